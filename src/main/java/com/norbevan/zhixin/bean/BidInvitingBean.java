package com.norbevan.zhixin.bean;

/**
 * One tender published by the current user (我的招标).
 */
public class BidInvitingBean {

    /**
     * The purchase id.
     */
    private String id;
    private String releaseName;
    /**
     * 2 = 未完成 (still open), 3 = 已完成 (closed).
     */
    private int state;
    /**
     * 开标时间, epoch milliseconds; only meaningful once closed.
     */
    private long endPurchaseDate;
    /**
     * The winning company, shown when a closed tender is tapped.
     */
    private String companyTitle;

    public String getId() {
        return id;
    }

    public String getReleaseName() {
        return releaseName;
    }

    /**
     * This returns the raw code; values other than 2 and 3 pass through unchanged.
     */
    public int getState() {
        return state;
    }

    /**
     * It is a primitive long, so it is never null, and an open tender still returns a number.
     */
    public long getEndPurchaseDate() {
        return endPurchaseDate;
    }

    public String getCompanyTitle() {
        return companyTitle;
    }
}
