package com.norbevan.zhixin.bean;

/**
 * One comment on an article, question or answer, with its publisher's display data and the
 * current user's like state.
 */
public class CommentBeen {

    /**
     * This is the comment's own id, not the publisher's; that is userId.
     */
    private String id;
    /**
     * The publisher's user id; tapping the head opens that user.
     */
    private String userId;
    private String content;
    /**
     * Like count. The screens change it locally by one after a like or unlike succeeds.
     */
    private int countNice;
    /**
     * 0 = not liked by the current user, 1 = liked.
     */
    private int isPraise;
    private String publisherNickName;
    private String publisherHeadUrl;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getContent() {
        return content;
    }

    public int getCountNice() {
        return countNice;
    }

    public void setCountNice(int countNice) {
        this.countNice = countNice;
    }

    /**
     * This is an int flag, so compare it with 1 for liked.
     */
    public int getIsPraise() {
        return isPraise;
    }

    /**
     * Set this together with countNice so the flag and the count stay consistent.
     */
    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public String getPublisherNickName() {
        return publisherNickName;
    }

    public String getPublisherHeadUrl() {
        return publisherHeadUrl;
    }
}
