/*
 * Plain holder for one company record. Three of its fields are typed Object because the sample
 * shows them only as null, so their getters return untyped values that callers must check or cast
 * before use.
 */
package com.norbevan.zhixin.bean;

public class MerchantBeen {

    /**
     * id : 1123814728ba45bdb4d97d1330931b9c
     * companyTitle : asd
     * companyUrl : null
     * remarks : null
     * scoreNumber : null
     * userId : 1fcdd7dc2bbf4881af8bb857e586ed7f
     */

    private String id;
    private String companyTitle;
    /**
     * companyUrl, remarks and scoreNumber accept any object through their setters, and no type is
     * enforced on them.
     */
    private Object companyUrl;
    private Object remarks;
    private Object scoreNumber;
    private String userId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyTitle() {
        return companyTitle;
    }

    public void setCompanyTitle(String companyTitle) {
        this.companyTitle = companyTitle;
    }

    public Object getCompanyUrl() {
        return companyUrl;
    }

    public void setCompanyUrl(Object companyUrl) {
        this.companyUrl = companyUrl;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public Object getScoreNumber() {
        return scoreNumber;
    }

    public void setScoreNumber(Object scoreNumber) {
        this.scoreNumber = scoreNumber;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
