package com.norbevan.zhixin.bean;

/**
 * One worker shown in a maintenance plan's worker list. Built on the device from the plan's
 * workers.
 */
public class OperationsUserBean {

    /**
     * One bean is filled through the setters for each worker. userId is what ties a row back to
     * its worker.
     */
    private String userId;
    private String userName;
    private String userImgUrl;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }
}
