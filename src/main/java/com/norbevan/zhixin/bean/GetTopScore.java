package com.norbevan.zhixin.bean;

/**
 * One leaderboard row on the Q&A home page.
 */
public class GetTopScore {

    /**
     * This is the key of the row's user. nickName and headurl are only for display.
     */
    private String userId;
    private String headurl;
    private String nickName;
    /**
     * The score, shown as "N分".
     */
    private int number;

    public String getUserId() {
        return userId;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getNickName() {
        return nickName;
    }

    public int getNumber() {
        return number;
    }
}
