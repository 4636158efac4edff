package com.norbevan.zhixin.bean;

/**
 * One work entry of a resume. The resume keeps these as text, entries joined by ';' and the fields
 * of an entry by ',' in this order: company, startTime, endTime, position, context. The resume
 * screen splits that text into these beans for display.
 */
public class WorkExperienceBeenTest {

    /**
     * The order company, startTime, endTime, position, context follows the stored text. A ',' or
     * ';' inside a value would shift every later field when the text is split.
     */
    private String company;//公司名称
    private String startTime;//开始时间
    private String endTime;//结束时间
    private String position;//职务
    private String context;//工作描述

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * Times stay text as stored; nothing here parses them.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
