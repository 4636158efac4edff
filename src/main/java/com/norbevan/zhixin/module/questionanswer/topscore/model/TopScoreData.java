package com.norbevan.zhixin.module.questionanswer.topscore.model;

/**
 * One row of the monthly, yearly or expert leaderboard, filled from the server response by field
 * name.
 */
public class TopScoreData {

    /**
     * The ranked user's id; the company details of each row are looked up by it.
     */
    private String userId;
    /**
     * There are no setters: a key missing from the response leaves number at 0 and the strings
     * null.
     */
    private String headurl;
    private String nickName;
    /**
     * The score, shown as "N分".
     */
    private int number;
    /**
     * May be null or empty, both of which hide the major tag.
     */
    private String majorTypeName;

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

    public String getMajorTypeName() {
        return majorTypeName;
    }
}
