package com.norbevan.zhixin.bean;

/**
 * One education entry of a resume. The resume keeps these as text, entries joined by ';' and the
 * fields of an entry by ',' in this order: name, education, major, time, curriculum. The resume
 * screen splits that text into these beans for display.
 */
public class EducationBackgroundBeenTest {

    /**
     * The five fields follow the ',' order of an entry in the resume text. A ',' typed inside any
     * field makes an extra piece and shifts every field after it.
     */
    private String name;//学校名称
    private String education;//学历
    private String major;//专业
    private String time;//在校时间
    private String curriculum;//主修课程

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCurriculum() {
        return curriculum;
    }

    public void setCurriculum(String curriculum) {
        this.curriculum = curriculum;
    }
}
