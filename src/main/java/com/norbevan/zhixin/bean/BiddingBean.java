package com.norbevan.zhixin.bean;

/**
 * One purchase the current user bid on (我的投标).
 */
public class BiddingBean {

    /**
     * The purchase id.
     */
    private String id;
    /**
     * The user's bid on the purchase; needed to create a maintenance plan after winning.
     */
    private String cooperationId;
    private String releaseName;
    /**
     * 服务客户: the buyer.
     */
    private String customerName;
    /**
     * 投标时间, epoch milliseconds.
     */
    private long purchaseDate;
    /**
     * 开标时间, epoch milliseconds; only meaningful once the tender is closed.
     */
    private long endPurchaseDate;
    /**
     * 1 = 未开标, 2 = 未中标, 3 = 已中标.
     */
    private int state;

    public String getId() {
        return id;
    }

    /**
     * This is kept apart from id: id names the purchase, this names the user's bid on it.
     */
    public String getCooperationId() {
        return cooperationId;
    }

    public String getReleaseName() {
        return releaseName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public long getPurchaseDate() {
        return purchaseDate;
    }

    /**
     * It is a primitive long, so it still holds a number while the tender is unopened.
     */
    public long getEndPurchaseDate() {
        return endPurchaseDate;
    }

    /**
     * This is the raw state code, compared as an int rather than mapped to an enum.
     */
    public int getState() {
        return state;
    }
}
