/*
 * Plain data holder for one follow-list entry, with a getter and setter for each field and no
 * other logic.
 */
package com.norbevan.zhixin.bean;

public class FollowListUser {

    /**
     * id : 886bc93b313b43ac911851589a3a6f03
     * followId : ef8b36a4758549e49d4088abe38bd65f
     * coverFollowId : 09e06cf4714f4829afe9e8182a8451ef
     * followDate : 1553853889000
     * isFollow : 1
     */

    private String id;
    private String followId;
    private String coverFollowId;
    /**
     * Held as a long because sample values such as 1553853889000 exceed the int range.
     */
    private long followDate;
    /**
     * An int flag: the sample shows 1, and nothing here limits it to 0 or 1.
     */
    private int isFollow;
    /**
     * This field and the one below do not appear in the sample above; both stay null until they
     * are set.
     */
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
