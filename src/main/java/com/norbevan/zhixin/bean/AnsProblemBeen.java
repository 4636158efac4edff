/*
 * Holds one question with its answers: title, content, source label, publish time,
 * share/like/comment counters, int flags and a list of answer entries. Each member is a
 * getter/setter pair that stores and returns the exact value or reference given, with no
 * validation or copying. The answer list holds AnswerDetailsBeen.AnswerVosBean items, which is the
 * same element type AnswerDetailsBeen uses, so code that handles answers accepts lists from either
 * bean. The AnswerVosBean nested here declares the same fields but is a distinct class, so its
 * instances cannot be put into that list.
 */
package com.norbevan.zhixin.bean;

import java.util.List;

/**
 * 回答
 */
public class AnsProblemBeen {

    /**
     * id : 2c9286dd634ecc330163535a23650529
     * title : 测试2aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa
     * content : aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa
     * sourceType : 系统提问
     * publisherDate : 1538642027000
     * isAnonymous : 0
     * shareNumber : 0
     * isNice : 0
     * countNice : 0
     * isPraise : 0
     * countComment : 0
     * offerReward : 0
     * reminds : null
     * answerVos : []
     */

    private String id;
    private String title;
    private String content;
    private String sourceType;
    /**
     * Held as a long because values like the sample 1538642027000 exceed int's maximum of
     * 2,147,483,647 and would overflow an int.
     */
    private long publisherDate;
    /**
     * The flags are ints rather than booleans; the sample gives 0, and nothing limits them to 0 or
     * 1 when they are set.
     */
    private int isAnonymous;
    private int shareNumber;
    private int isNice;
    /**
     * publisher, publisherNickName and publisherHeadUrl are absent from the sample above; when
     * left unset they stay null, so display code must allow for that.
     */
    private String publisher;
    private String publisherNickName;
    private String publisherHeadUrl;
    /**
     * Counters default to 0 when unset, which cannot be told apart from a real zero count.
     */
    private int countNice;
    private int isPraise;
    private int countComment;
    /**
     * This is an int on the question, but the nested answer types keep offerReward as Object; the
     * sample gives 0 here and null for the answer.
     */
    private int offerReward;
    /**
     * Typed Object because the sample only shows null; callers must test the runtime type before
     * casting.
     */
    private Object reminds;
    /**
     * Null until set, and the sample shows an empty array, so readers should handle both null and
     * empty.
     */
    private List<AnswerDetailsBeen.AnswerVosBean> answerVos;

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

    /**
     * Returns the raw int; nothing here converts it to a boolean, so callers decide what a nonzero
     * value means.
     */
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

    public int getOfferReward() {
        return offerReward;
    }

    public void setOfferReward(int offerReward) {
        this.offerReward = offerReward;
    }

    public Object getReminds() {
        return reminds;
    }

    public void setReminds(Object reminds) {
        this.reminds = reminds;
    }

    /**
     * Returns the stored list itself, so edits made by the caller change this bean's answers.
     */
    public List<AnswerDetailsBeen.AnswerVosBean> getAnswerVos() {
        return answerVos;
    }

    /**
     * Keeps the passed reference, so later changes to that list show through this bean.
     */
    public void setAnswerVos(List<AnswerDetailsBeen.AnswerVosBean> answerVos) {
        this.answerVos = answerVos;
    }

    /**
     * One answer entry, the same field for field as AnswerDetailsBeen.AnswerVosBean, with Object
     * used wherever the sample value is null.
     */
    public static class AnswerVosBean {

        /**
         * id : 2c9286dd634ecc330163536052da0532
         * indexs : 0
         * title : null
         * sourceType : null
         * pid : 2c9286dd634ecc330163535a23650529
         * isNice : 1
         * content : 测试回答2aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa
         * offerReward : null
         * fullTexts : null
         * download : null
         * contentText : <p>测试回答2aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa</p >
         * isAnonymous : 0
         * publisherDate : 1538644447000
         * publisherNotice : null
         * isDelete : 0
         * shareNumber : 0
         * pictureUrl : null
         * countNice : 0
         * isPraise : 0
         * countComment : 0
         */

        private String id;
        private int indexs;
        private Object title;
        private Object sourceType;
        /**
         * In the sample, pid equals the parent question's id, which is what ties an answer to its
         * question.
         */
        private String pid;
        /**
         * isNice belongs to each item: the sample answer has 1 while its question has 0.
         */
        private int isNice;
        private String content;
        private Object offerReward;
        private Object fullTexts;
        private Object download;
        /**
         * The sample shows the answer text wrapped in a <p> tag here, while content holds it
         * without markup.
         */
        private String contentText;
        private int isAnonymous;
        /**
         * A long for the same overflow reason as the question's date: 1538644447000 is far above
         * int's maximum.
         */
        private long publisherDate;
        private Object publisherNotice;
        /**
         * isDelete is an int flag, 0 in the sample; the bean only stores it.
         */
        private int isDelete;
        private int shareNumber;
        /**
         * pictureUrl is typed Object because the sample shows null, so a non-null value needs a
         * type check before it is used as a URL string.
         */
        private Object pictureUrl;
        /**
         * The publisher fields are missing from this answer's sample too and default to null.
         */
        private String publisher;
        private String publisherNickName;
        private String publisherHeadUrl;
        private int countNice;
        private int isPraise;
        private int countComment;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns 0 when indexs was never set, which matches the sample's value, so an unset index
         * and index 0 look the same.
         */
        public int getIndexs() {
            return indexs;
        }

        public void setIndexs(int indexs) {
            this.indexs = indexs;
        }

        public String getPublisher() {
            return publisher;
        }

        public void setPublisher(String publisher) {
            this.publisher = publisher;
        }

        public Object getTitle() {
            return title;
        }

        public void setTitle(Object title) {
            this.title = title;
        }

        public Object getSourceType() {
            return sourceType;
        }

        public void setSourceType(Object sourceType) {
            this.sourceType = sourceType;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Object getOfferReward() {
            return offerReward;
        }

        public void setOfferReward(Object offerReward) {
            this.offerReward = offerReward;
        }

        public Object getFullTexts() {
            return fullTexts;
        }

        public void setFullTexts(Object fullTexts) {
            this.fullTexts = fullTexts;
        }

        public Object getDownload() {
            return download;
        }

        public void setDownload(Object download) {
            this.download = download;
        }

        public int getIsAnonymous() {
            return isAnonymous;
        }

        public void setIsAnonymous(int isAnonymous) {
            this.isAnonymous = isAnonymous;
        }

        public long getPublisherDate() {
            return publisherDate;
        }

        public void setPublisherDate(long publisherDate) {
            this.publisherDate = publisherDate;
        }

        public Object getPublisherNotice() {
            return publisherNotice;
        }

        public void setPublisherNotice(Object publisherNotice) {
            this.publisherNotice = publisherNotice;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public int getShareNumber() {
            return shareNumber;
        }

        public void setShareNumber(int shareNumber) {
            this.shareNumber = shareNumber;
        }

        public Object getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(Object pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getContentText() {
            return contentText;
        }

        public void setContentText(String contentText) {
            this.contentText = contentText;
        }

        /**
         * Returns the parent question's id as stored, or null if no pid was set.
         */
        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public int getIsNice() {
            return isNice;
        }

        public void setIsNice(int isNice) {
            this.isNice = isNice;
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
    }
}
