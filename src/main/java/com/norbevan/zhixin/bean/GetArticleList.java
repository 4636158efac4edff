/*
 * Plain holder for one article list entry: string ids and text, a semicolon-packed picture string,
 * a long time value and int counters, each with a getter and setter and no parsing.
 */
package com.norbevan.zhixin.bean;

public class GetArticleList {

    /**
     * id : c57fb9e559834f688c59456c8e6e8cbb
     * title : 121231312
     * contentText : <p>12312312</p>
     * pictureUrl : ab55ecd721e847bfb942d245ba1e9459WechatIMG7.png;4bd61e3476c34f7cbbf5b299cf8c6087WechatIMG19.jpeg;
     * indexs : 1
     * publisherDate : 1553863542000
     * countNice : 0
     * countComment : 0
     * answerCount : 0
     */

    private String id;
    private String title;
    /**
     * May carry HTML markup, as the sample's <p>…</p> shows; it is stored and returned exactly as
     * given.
     */
    private String contentText;
    /**
     * Semicolon-separated names ending in a separator, as in the sample; unlike
     * BiddingDetailsBean, this class has no helper that splits it.
     */
    private String pictureUrl;
    private int indexs;
    /**
     * A long because sample values such as 1553863542000 exceed the int range.
     */
    private long publisherDate;
    /**
     * countNice, countComment and answerCount are primitive ints, so each reads 0 until set.
     */
    private int countNice;
    private int countComment;
    private int answerCount;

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

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

}
