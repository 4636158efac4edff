/*
 * Plain data holder for one entry of the paged list that OtherFollowModel returns and
 * OtherFollowPresenter hands to its view. It has only fields with matching getters and setters,
 * with no validation and no derived values.
 */
package com.norbevan.zhixin.module.questionanswer.topscore.model;

public class OthersBeen {

    private String majorName;

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    /**
     * Every field stays null or 0 until its setter assigns it.
     */
    private String id;
    private String followId;
    private String coverFollowId;
    /**
     * Kept as a raw long; nothing here converts or formats it.
     */
    private long followDate;
    /**
     * A plain int that accepts any value, so callers decide what each number means.
     */
    private int isFollow;
    private String coverFollowNickName;
    private String coverFollowIdHeadUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFollowId() {
        return followId;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public String getCoverFollowId() {
        return coverFollowId;
    }

    public void setCoverFollowId(String coverFollowId) {
        this.coverFollowId = coverFollowId;
    }

    public long getFollowDate() {
        return followDate;
    }

    public void setFollowDate(long followDate) {
        this.followDate = followDate;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getCoverFollowNickName() {
        return coverFollowNickName;
    }

    public void setCoverFollowNickName(String coverFollowNickName) {
        this.coverFollowNickName = coverFollowNickName;
    }

    public String getCoverFollowIdHeadUrl() {
        return coverFollowIdHeadUrl;
    }

    public void setCoverFollowIdHeadUrl(String coverFollowIdHeadUrl) {
        this.coverFollowIdHeadUrl = coverFollowIdHeadUrl;
    }
}
