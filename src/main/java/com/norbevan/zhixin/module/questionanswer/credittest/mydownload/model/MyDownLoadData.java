package com.norbevan.zhixin.module.questionanswer.credittest.mydownload.model;

/**
 * One article the current user downloaded, filled from the server response by field name.
 */
public class MyDownLoadData {

    /**
     * The downloaded article's id; tapping the row opens it.
     */
    private String articleId;
    /**
     * No field has a setter, so values arrive only through the by-name fill. Renaming a field
     * loses its value.
     */
    private String title;
    private String contentText;
    /**
     * Epoch milliseconds.
     */
    private long downloadDate;

    public String getArticleId() {
        return articleId;
    }

    public String getTitle() {
        return title;
    }

    public String getContentText() {
        return contentText;
    }

    public long getDownloadDate() {
        return downloadDate;
    }
}
