package com.norbevan.zhixin.bean;

/**
 * One campus entry of a resume. The resume keeps these as text, entries joined by ';' and the
 * fields of an entry by ',' in this order: name, startTime, endTime, context. The resume screen
 * splits that text into these beans for display.
 */
public class SchoolExperienceBeenTest {

    private String name;//学校名称
    /**
     * The start and end times stay as the text written into the resume; they are not parsed into
     * dates.
     */
    private String startTime;//开始时间
    private String endTime;//结束时间
    /**
     * This is the last field of the entry, so a ',' or ';' typed in the description splits it into
     * extra pieces.
     */
    private String context;//校园经历描述

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
