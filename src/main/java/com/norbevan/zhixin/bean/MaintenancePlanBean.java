/*
 * Plain holder for one plan record: an id, project name, customer, a long start time, two int
 * counts and a purId string, with no derived values.
 */
package com.norbevan.zhixin.bean;

public class MaintenancePlanBean {

    /**
     * id : 0d8b46d737b14d59b0a62921a6e7fb05
     * startDate : 1553619867000
     * countNumber : 5
     * countOkNumber : 0
     */

    private String id;
    private String projectName;
    private String serviceCustomer;
    /**
     * A long because sample values such as 1553619867000 exceed the int range.
     */
    private long startDate;
    /**
     * countNumber and countOkNumber are independent ints, 5 and 0 in the sample; nothing here ties
     * one to the other.
     */
    private int countNumber;
    private int countOkNumber;
    /**
     * Not in the sample above; stays null until set.
     */
    private String purId;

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
