/*
 * Describes one project's progress with its name, the customer served, a start time, two counters
 * and a linked purchase id, using only fields with getters and setters.
 */
package com.norbevan.zhixin.bean;

public class ProjectProgressBean {
    /**
     * id : ebd75e2e69a14cdcbeaf2bfd5435f972
     * projectName : 商业服务业成长项目
     * startDate : 1495608911000
     * countNumber : 0
     * countOkNumber : 0
     */

    private String id;
    private String projectName;
    /**
     * This field is not in the sample above, so it stays null when the source data omits it.
     */
    private String serviceCustomer;
    /**
     * Held as a long, matching the 13-digit sample value, which exceeds the int range.
     */
    private long startDate;
    /**
     * countNumber and countOkNumber are separate ints. Nothing here keeps countOkNumber at or
     * below countNumber, and nothing derives a ratio from them.
     */
    private int countNumber;
    private int countOkNumber;
    private String purId;//采购id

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

    public String getServiceCustomer() {
        return serviceCustomer;
    }

    public void setServiceCustomer(String serviceCustomer) {
        this.serviceCustomer = serviceCustomer;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public int getCountNumber() {
        return countNumber;
    }

    public void setCountNumber(int countNumber) {
        this.countNumber = countNumber;
    }

    public int getCountOkNumber() {
        return countOkNumber;
    }

    public void setCountOkNumber(int countOkNumber) {
        this.countOkNumber = countOkNumber;
    }

    public String getPurId() {
        return purId;
    }

    public void setPurId(String purId) {
        this.purId = purId;
    }
}
