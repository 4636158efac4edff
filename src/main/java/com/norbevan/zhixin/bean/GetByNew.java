package com.norbevan.zhixin.bean;

/**
 * One row of the home "more" lists. The same bean carries three kinds of rows, chosen by the
 * request's index: 1 new products (releaseName, pictureUrl, deliveryDate, releaseDate, yield),
 * 2 and 3 information articles (title, url, countNice, countComment) and 4 purchases
 * (releaseName, describes, comName, purchaseDate). id is always present.
 */
public class GetByNew {

    private String id;
    private String releaseName;
    /**
     * A single picture URL, loaded directly into the row image.
     */
    private String pictureUrl;
    /**
     * 1 to 3, shown as "N天内发货".
     */
    private int deliveryDate;
    /**
     * Epoch milliseconds.
     */
    private long releaseDate;
    /**
     * Set only on new-product rows (index 1).
     */
    private int yield;
    private String title;
    /**
     * Cover image of an information article.
     */
    private String url;
    /**
     * countNice and countComment are set only on article rows (index 2 and 3).
     */
    private int countNice;
    private int countComment;
    /**
     * describes, purchaseDate and comName are set only on purchase rows (index 4). On the other
     * kinds they keep their field defaults.
     */
    private String describes;
    /**
     * Epoch milliseconds.
     */
    private long purchaseDate;
    private String comName;

    public String getId() {
        return id;
    }

    public String getReleaseName() {
        return releaseName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public int getDeliveryDate() {
        return deliveryDate;
    }

    public long getReleaseDate() {
        return releaseDate;
    }

    public int getYield() {
        return yield;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getCountNice() {
        return countNice;
    }

    public int getCountComment() {
        return countComment;
    }

    public String getDescribes() {
        return describes;
    }

    public long getPurchaseDate() {
        return purchaseDate;
    }

    public String getComName() {
        return comName;
    }
}
