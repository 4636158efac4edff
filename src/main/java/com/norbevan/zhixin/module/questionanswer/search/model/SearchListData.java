package com.norbevan.zhixin.module.questionanswer.search.model;

/**
 * One question or article found by the Q&A search, filled from the server response by field name.
 * The rows come from the same list as GetArticleList.
 */
public class SearchListData {

    private String id;
    /**
     * Kept under the server's key name. The search screen switches on it to pick the screen to
     * open.
     */
    private int indexs;
    private String title;
    /**
     * Plain text of the content.
     */
    private String contentText;
    /**
     * Epoch milliseconds.
     */
    private long publisherDate;
    /**
     * There are no setters. Keys missing from the response leave the ints at 0 and the strings
     * null.
     */
    private int countNice;
    private int countComment;

    public String getId() {
        return id;
    }

    public int getIndexs() {
        return indexs;
    }

    public String getTitle() {
        return title;
    }

    public String getContentText() {
        return contentText;
    }

    /**
     * Passed unchanged to TimeUtils.longToDate by the search list.
     */
    public long getPublisherDate() {
        return publisherDate;
    }

    public int getCountNice() {
        return countNice;
    }

    public int getCountComment() {
        return countComment;
    }
}
