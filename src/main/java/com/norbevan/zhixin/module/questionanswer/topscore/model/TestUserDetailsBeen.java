package com.norbevan.zhixin.module.questionanswer.topscore.model;

/**
 * Fixed sample row of a user's posts, built on the device by the user detail fragments.
 */
public class TestUserDetailsBeen {

    /**
     * All four values are kept exactly as passed, nulls included. Nothing in the class changes
     * them afterwards.
     */
    private String name;
    private String title;
    private String content;
    private String fraction;

    /**
     * Arguments are stored in order: name, title, content and fraction.
     */
    public TestUserDetailsBeen(String name, String title, String content, String fraction) {
        this.name = name;
        this.title = title;
        this.content = content;
        this.fraction = fraction;
    }
}
