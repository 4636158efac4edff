package com.norbevan.zhixin.module.questionanswer.topscore.model;

/**
 * Placeholder ranking row shown by TestAdapter.
 */
public class TestBeen {

    /**
     * There is no constructor and there are no setters, so the fields are set only by reflection
     * or stay null.
     */
    private String name;
    private String content;
    /**
     * Shown as is, so it is text.
     */
    private String fraction;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getFraction() {
        return fraction;
    }
}
