/*
 * Carries one article with its text, source label, publish time, counters, int flags and a reminds
 * list of RemindsBean entries, each holding id, nickName, headurl, majorName and isFollow. Each
 * member is a getter/setter pair that stores values and references unchanged, with no checks.
 */
package com.norbevan.zhixin.bean;

import java.util.List;

public class ArticleDetailsBeen {

    /**
     * id : 2c9286ca635fcf1a01635fd58a9113e7
     * title : 最新发布
     * content : <p>fnkgnkdfkgjhfkgndngjsfhgn<br/></p>
     * sourceType : 益友圈
     * publisherDate : 1540211678000
     * isAnonymous : 1
     * shareNumber : 0
     * isNice : 0
     * countNice : 0
     * isPraise : 0
     * countComment : 0
     * fullTexts : 0
     * download : 0
     * isRead : 0
     * isDownload : 0
     * reminds : []
     */

    private String id;
    private String title;
    /**
     * In the sample, content holds HTML including <p> and <br/> tags, and it is returned as
     * stored.
     */
    private String content;
    private String sourceType;
    /**
     * A long, because the sample 1540211678000 exceeds int's maximum of 2,147,483,647.
     */
    private long publisherDate;
    /**
     * isAnonymous is 1 in the sample; like the other flags it is an int, and setters accept any
     * value.
     */
    private int isAnonymous;
    private int shareNumber;
    private int isNice;
    /**
     * The publisher fields are missing from the sample and stay null unless set.
     */
    private String publisher;
    private String publisherNickName;
    private String publisherHeadUrl;
    private int countNice;
    private int isPraise;
    private int countComment;
    /**
     * fullTexts and download are ints here, while the answer beans hold fields of those names as
     * Object; the sample gives 0 for both.
     */
    private int fullTexts;
    private int download;
    /**
     * isRead and isDownload are int flags, 0 in the sample, and are read back unchanged.
     */
    private int isRead;
    private int isDownload;
    /**
     * The sample shows an empty list, but the field itself stays null until set, so check for
     * both.
     */
    private List<RemindsBean> reminds;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public long getPublisherDate() {
        return publisherDate;
    }

    public void setPublisherDate(long publisherDate) {
        this.publisherDate = publisherDate;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public int getShareNumber() {
        return shareNumber;
    }

    public void setShareNumber(int shareNumber) {
        this.shareNumber = shareNumber;
    }

    public int getIsNice() {
        return isNice;
    }

    public void setIsNice(int isNice) {
        this.isNice = isNice;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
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

    public int getCountNice() {
        return countNice;
    }

    public void setCountNice(int countNice) {
        this.countNice = countNice;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getCountComment() {
        return countComment;
    }

    public void setCountComment(int countComment) {
        this.countComment = countComment;
    }

    public int getFullTexts() {
        return fullTexts;
    }

    public void setFullTexts(int fullTexts) {
        this.fullTexts = fullTexts;
    }

    public int getDownload() {
        return download;
    }

    public void setDownload(int download) {
        this.download = download;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this article's entries.
     */
    public List<RemindsBean> getReminds() {
        return reminds;
    }

    public void setReminds(List<RemindsBean> reminds) {
        this.reminds = reminds;
    }

    /**
     * One entry of reminds; the sample leaves id, nickName and headurl empty and sets majorName
     * and isFollow to null.
     */
    public static class RemindsBean {
        /**
         * id :
         * nickName :
         * headurl :
         * majorName : null
         * isFollow : null
         */

        private String id;
        private String nickName;
        private String headurl;
        /**
         * Typed Object because the sample only shows null; check its type before casting.
         */
        private Object majorName;
        /**
         * isFollow is Object, not a boolean, so a null value must be handled before any cast or
         * unboxing.
         */
        private Object isFollow;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadurl() {
            return headurl;
        }

        public void setHeadurl(String headurl) {
            this.headurl = headurl;
        }

        public Object getMajorName() {
            return majorName;
        }

        public void setMajorName(Object majorName) {
            this.majorName = majorName;
        }

        /**
         * Returns whatever was stored, which may be null.
         */
        public Object getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(Object isFollow) {
            this.isFollow = isFollow;
        }
    }
}
