package com.norbevan.zhixin.bean;

/**
 * Full text of one information article.
 */
public class InformationDetailsBean {

    /**
     * There is no id field, so the caller must keep the article id it used to fetch these details.
     */
    private String title;
    /**
     * 来源.
     */
    private String source;
    /**
     * Epoch milliseconds.
     */
    private long createTime;
    /**
     * 1 when the current user has liked the article.
     */
    private int isPraise;
    /**
     * HTML. The screen turns escaped quotes (\") back into plain quotes before showing it.
     */
    private String content;

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public String getContent() {
        return content;
    }
}
