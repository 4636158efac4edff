package com.norbevan.zhixin.bean;

/**
 * One purchase found by the home search; the rows have the AllServiceMaterialBean shape.
 */
public class HomeSearchBeen {

    /**
     * The purchase id; tapping the row opens the purchase.
     */
    private String id;
    /**
     * These fields are the same as the purchase rows of GetByNew (index 4), without the fields of
     * the other row kinds.
     */
    private String releaseName;
    private String describes;
    /**
     * The publisher's company.
     */
    private String comName;
    /**
     * Epoch milliseconds.
     */
    private long purchaseDate;

    public String getId() {
        return id;
    }

    public String getReleaseName() {
        return releaseName;
    }

    public String getDescribes() {
        return describes;
    }

    public String getComName() {
        return comName;
    }

    public long getPurchaseDate() {
        return purchaseDate;
    }
}
