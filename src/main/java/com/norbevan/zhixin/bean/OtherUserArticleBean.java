/*
 * Carries one article by another user: title, text, picture path, an ordering value, a publish
 * time, and like and comment counts. It has settable fields with matching getters and no logic of
 * its own.
 */
package com.norbevan.zhixin.bean;

public class OtherUserArticleBean {


    /**
     * id : 449afcc6e8d645c4b4fd8bbac246d54b
     * title : 您好
     * contentText : 哇哈哈
     * pictureUrl : xk/usericorn/trwen/file_499dc77f5c944ef096b8dd3ccd6a4ada.jpg
     * indexs : 1
     * publisherDate : 1500427947467
     * countNice : 0
     * countComment : 0
     */

    private String id;
    private String title;
    private String contentText;
    private String pictureUrl;
    /**
     * The int value is kept as given, and the class does no sorting by it.
     */
    private int indexs;
    /**
     * Held as a long, because the sample above is a 13-digit value that would overflow an int.
     */
    private long publisherDate;
    /**
     * countNice and countComment are plain ints set from outside, and nothing here increments them
     * or bounds them at zero.
     */
    private int countNice;
    private int countComment;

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

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public int getIndexs() {
        return indexs;
    }

    public void setIndexs(int indexs) {
        this.indexs = indexs;
    }

    public long getPublisherDate() {
        return publisherDate;
    }

    public void setPublisherDate(long publisherDate) {
        this.publisherDate = publisherDate;
    }

    public int getCountNice() {
        return countNice;
    }

    public void setCountNice(int countNice) {
        this.countNice = countNice;
    }

    public int getCountComment() {
        return countComment;
    }

    public void setCountComment(int countComment) {
        this.countComment = countComment;
    }
}
