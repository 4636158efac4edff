/*
 * Plain holder for one comment record: id, user id, publisher nick name and head URL, content
 * text, an int isPraise flag and an int countNice count, each with a getter and setter.
 */
package com.norbevan.zhixin.bean;

public class InformationCommentBean {

    /**
     * id : 2e103e338baf4fb88f10010202c15d65
     * userId : 36a011ec9cbb442ca9d46e761debbd56
     * publisherHeadUrl :
     * content : asdf
     * isPraise : 1
     * countNice : 1
     */

    private String id;
    private String userId;
    /**
     * Not in the sample above; stays null until set.
     */
    private String publisherNickName;
    private String publisherHeadUrl;
    private String content;
    /**
     * isPraise and countNice are independent ints. Setting the flag does not change the count
     * here, so callers must update both.
     */
    private int isPraise;
    private int countNice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPublisherNickName() {
        return publisherNickName;
    }

    public void setPublisherNickName(String publisherNickName) {
        this.publisherNickName = publisherNickName;
    }

    public String getPublisherHeadUrl() {
        return publisherHeadUrl;
    }

    public void setPublisherHeadUrl(String publisherHeadUrl) {
        this.publisherHeadUrl = publisherHeadUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getCountNice() {
        return countNice;
    }

    public void setCountNice(int countNice) {
        this.countNice = countNice;
    }
}
