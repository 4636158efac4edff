/*
 * Carries one entry of a shop's release list: id, a name, a type id, a release time, a picture
 * path, a delivery value and a yield. It has getters and setters only.
 */
package com.norbevan.zhixin.bean;

public class ShopReleaseListBeen {
    /**
     * id : 90daf05d8ea34494afe3b67b8881b1eb
     * nName : 1
     * releaseTypeId : null
     * releaseDate : 1500363745029
     * pictureUrl : xk/userid/file_90fbfa2339ee4e40bf8df4e4b65e1f2a.jpg
     * deliveryDate : 0
     * yield : 0
     */

    private String id;
    /**
     * The accessors for this field are named getNName and setNName.
     */
    private String nName;
    /**
     * Typed as Object, matching the null shown in the sample, so callers must cast or convert it
     * before using it as a String or a number.
     */
    private Object releaseTypeId;
    private long releaseDate;
    private String pictureUrl;
    /**
     * deliveryDate is an int while releaseDate is a long, and neither is converted here.
     */
    private int deliveryDate;
    private int yield;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNName() {
        return nName;
    }

    public void setNName(String nName) {
        this.nName = nName;
    }

    public Object getReleaseTypeId() {
        return releaseTypeId;
    }

    public void setReleaseTypeId(Object releaseTypeId) {
        this.releaseTypeId = releaseTypeId;
    }

    public long getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(long releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public int getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(int deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public int getYield() {
        return yield;
    }

    public void setYield(int yield) {
        this.yield = yield;
    }
}
