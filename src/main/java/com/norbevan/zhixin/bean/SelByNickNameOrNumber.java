package com.norbevan.zhixin.bean;

/**
 * One user found by nickname or phone number, or listed in the expert list.
 */
public class SelByNickNameOrNumber {

    private String id;
    private String nickName;
    private String headurl;
    /**
     * This is a major name, not an id, so it is only for display.
     */
    private String majorName;
    /**
     * 1 when the current user follows this user. The screens flip it locally after a follow or
     * unfollow succeeds.
     */
    private int isFollow;

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getMajorName() {
        return majorName;
    }

    public int getIsFollow() {
        return isFollow;
    }

    /**
     * This changes only this in-memory copy. A later reload replaces it with the server's value.
     */
    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }
}
