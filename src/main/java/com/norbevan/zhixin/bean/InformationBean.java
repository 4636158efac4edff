package com.norbevan.zhixin.bean;

/**
 * One information article in a type list or in the search results.
 */
public class InformationBean {

    /**
     * These are the same article fields that GetByNew carries on rows of index 2 and 3.
     */
    private String id;
    private String title;
    /**
     * Cover image URL.
     */
    private String url;
    /**
     * There are no setters, so a like or a comment does not change these counts in this object.
     */
    private int countNice;
    private int countComment;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getCountNice() {
        return countNice;
    }

    public int getCountComment() {
        return countComment;
    }
}
