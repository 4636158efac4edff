/*
 * Plain data holder for one entry in the paged list of the user's published posts, carried inside
 * BasePage by the release-list request. It has no logic: each private field has a getter and a
 * setter, so the object can be filled and read field by field.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.release.model;

public class ReleaseFragmentData {

    /**
     * Kept as a String, the same type the model's delete request takes for its id.
     */
    private String id;
    private int indexs;
    private String publisher;
    private String title;
    private String sourceType;
    private String content;
    private int offerReward;
    /**
     * Typed as Object, like download, publisherNotice and pid, so any value shape is accepted;
     * readers must check the runtime type before casting.
     */
    private Object fullTexts;
    private Object download;
    /**
     * Int flags such as this one, isDelete and isNice read as 0 when never set, because Java int
     * fields default to 0.
     */
    private int isAnonymous;
    /**
     * Stored as a raw long; this class neither formats nor interprets it.
     */
    private long publisherDate;
    private Object publisherNotice;
    private int isDelete;
    private int shareNumber;
    private String pictureUrl;
    /**
     * Held separately from content; nothing here derives one from the other.
     */
    private String contentText;
    private Object pid;
    private int isNice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getOfferReward() {
        return offerReward;
    }

    public void setOfferReward(int offerReward) {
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

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public Object getPid() {
        return pid;
    }

    public void setPid(Object pid) {
        this.pid = pid;
    }

    public int getIsNice() {
        return isNice;
    }

    public void setIsNice(int isNice) {
        this.isNice = isNice;
    }
}
