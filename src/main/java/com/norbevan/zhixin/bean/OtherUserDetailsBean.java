package com.norbevan.zhixin.bean;

/**
 * Another user's public profile. It has the fields of MineInfoBean plus whether the current user
 * follows this user.
 */
public class OtherUserDetailsBean {

    private String id;
    private String nickName;
    private String headurl;
    /**
     * 关注数: how many users this user follows.
     */
    private int follow;
    /**
     * 粉丝数: how many users follow this user.
     */
    private int coverFollow;
    private String majorTypeName;
    /**
     * 积分.
     */
    private int fraction;
    /**
     * May be null when the user has set no company.
     */
    private String comName;
    private int userType;
    /**
     * 是否隐藏公司, 0 不隐藏, 1 是隐藏.
     */
    private int isHide;
    /**
     * The self introduction.
     */
    private String strengths;
    /**
     * 是否隐藏真实姓名, 0 不隐藏, 1 是隐藏.
     */
    private int isHideName;
    /**
     * 1 when the current user follows this user.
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

    public int getFollow() {
        return follow;
    }

    public int getCoverFollow() {
        return coverFollow;
    }

    public String getMajorTypeName() {
        return majorTypeName;
    }

    public int getFraction() {
        return fraction;
    }

    public String getComName() {
        return comName;
    }

    public int getUserType() {
        return userType;
    }

    /**
     * Check this before showing comName. The bean keeps both values, and nothing here clears
     * comName when the company is hidden.
     */
    public int getIsHide() {
        return isHide;
    }

    public String getStrengths() {
        return strengths;
    }

    public int getIsHideName() {
        return isHideName;
    }

    /**
     * Unlike SelByNickNameOrNumber, there is no setter here. After a follow or unfollow, the
     * profile must be fetched again, or the state kept elsewhere.
     */
    public int getIsFollow() {
        return isFollow;
    }
}
