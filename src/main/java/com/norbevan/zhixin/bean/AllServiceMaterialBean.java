/*
 * Plain data holder for one service material record: id, company name, publisher name and id,
 * purchase date and description, each reached through a getter/setter pair that stores values as
 * given, without checks.
 */
package com.norbevan.zhixin.bean;

/**
 * 物件服务物料实体类
 */
public class AllServiceMaterialBean {

    /**
     * id
     */
    private String id;
    private String comName;
    /**
     * 发布名字
     */
    private String releaseName;
    /**
     *发布人id
     */
    private String  releaseUserId;
    /**
     * 购买日期
     */
    private long purchaseDate;
    /**
     * 物件描述
     */
    private Object describes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReleaseName() {
        return releaseName;
    }

    public void setReleaseName(String releaseName) {
        this.releaseName = releaseName;
    }

    /**
     * Returns 0 if the date was never set, because purchaseDate is a primitive long.
     */
    public long getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(long purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    /**
     * The value is typed Object, so callers must check its runtime type before casting.
     */
    public Object getDescribes() {
        return describes;
    }

    public void setDescribes(Object describes) {
        this.describes = describes;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getReleaseUserId() {
        return releaseUserId;
    }

    public void setReleaseUserId(String releaseUserId) {
        this.releaseUserId = releaseUserId;
    }
}
