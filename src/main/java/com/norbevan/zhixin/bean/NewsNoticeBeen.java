package com.norbevan.zhixin.bean;

/**
 * One notice for the current user.
 */
public class NewsNoticeBeen {

    /**
     * This is the notice's own id. It is not the id of the answer, question or user the notice
     * points to.
     */
    private String id;
    /**
     * 1 = someone answered your question (sourceId is the answer), 2 = someone @-mentioned you
     * (sourceId is the question), 3 = someone followed you (senderId is that user).
     */
    private int sourceType;
    /**
     * Check sourceType before opening this id, because the same field can name an answer or a
     * question.
     */
    private String sourceId;
    private String senderId;
    private String senderNickName;
    private String senderHeadUrl;
    private String sourceContent;
    /**
     * Epoch milliseconds.
     */
    private long notificationTime;

    public String getId() {
        return id;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderNickName() {
        return senderNickName;
    }

    public String getSenderHeadUrl() {
        return senderHeadUrl;
    }

    public String getSourceContent() {
        return sourceContent;
    }

    public long getNotificationTime() {
        return notificationTime;
    }
}
