package com.norbevan.zhixin.bean;

/**
 * A user to @-mention in a question, picked from the follow list or the user search.
 */
public class RemindPerson {

    /**
     * The user id; the chosen ids are sent comma-joined as remind.
     */
    private String id;
    private String name;
    private String headurl;

    /**
     * The picker builds these from either a follow-list row or a user-search row, so both sources
     * must supply all three values.
     */
    public RemindPerson(String id, String name, String headurl) {
        this.id = id;
        this.name = name;
        this.headurl = headurl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
