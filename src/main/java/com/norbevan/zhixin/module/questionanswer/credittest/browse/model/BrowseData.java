package com.norbevan.zhixin.module.questionanswer.credittest.browse.model;

/**
 * One row of the local browse history, read from the SQLite history table.
 */
public class BrowseData {

    /**
     * The id of the viewed question or article.
     */
    private String id;
    private String title;
    private String context;
    /**
     * Holds the history row's tab value, not an image URL: "1" is a question (opened in the
     * answer details) and "3" an article. It picks both the row icon and the screen to open.
     */
    private String headurl;

    /**
     * Kept as a string, as read from the history table.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    /**
     * Compare it as a string ("1" or "3"), not as a number or a URL.
     */
    public String getHeadurl() {
        return headurl;
    }

    /**
     * Store the history row's tab value here, not an image address.
     */
    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }
}
