package com.norbevan.zhixin.bean;

/**
 * One logistics row. No endpoint serves logistics yet, so the presenter fills these in itself.
 */
public class LogisticsBean {

    /**
     * Every field has a setter because the presenter builds these objects itself. If sendTime is
     * never set, it stays 0, which is the epoch start.
     */
    private String id;
    private String projectName;
    /**
     * 发货时间, epoch milliseconds.
     */
    private long sendTime;
    /**
     * Status text shown as is, for example "未完成".
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
