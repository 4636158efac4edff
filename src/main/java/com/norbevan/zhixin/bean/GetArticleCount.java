/*
 * Plain holder for ten int counters and one name string, each with its own getter and setter and
 * no checks or derived values. All the counters are primitive ints, so a counter that was never
 * set reads 0, not null.
 */
package com.norbevan.zhixin.bean;

public class GetArticleCount {
    /**
     * followCount : 0
     * credit : 0
     * integral : 0
     * release : 2
     * answer : 0
     * download : 0
     * reward : 0
     * majorTypeTop : 0
     * monthTop : 0
     * yearTop : 0
     * majorTypeName :
     */

    private int followCount;
    private int credit;
    /**
     * credit and integral are separate fields, and nothing here links one to the other.
     */
    private int integral;
    private int release;
    private int answer;
    private int download;
    private int reward;
    /**
     * majorTypeTop, monthTop and yearTop default to 0, so a value that was never set looks the
     * same as a stored 0.
     */
    private int majorTypeTop;
    private int monthTop;
    private int yearTop;
    /**
     * The only reference field: it stays null until set, while the sample shows it empty.
     */
    private String majorTypeName;

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getRelease() {
        return release;
    }

    public void setRelease(int release) {
        this.release = release;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public int getDownload() {
        return download;
    }

    public void setDownload(int download) {
        this.download = download;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public int getMajorTypeTop() {
        return majorTypeTop;
    }

    public void setMajorTypeTop(int majorTypeTop) {
        this.majorTypeTop = majorTypeTop;
    }

    public int getMonthTop() {
        return monthTop;
    }

    public void setMonthTop(int monthTop) {
        this.monthTop = monthTop;
    }

    public int getYearTop() {
        return yearTop;
    }

    public void setYearTop(int yearTop) {
        this.yearTop = yearTop;
    }

    public String getMajorTypeName() {
        return majorTypeName;
    }

    public void setMajorTypeName(String majorTypeName) {
        this.majorTypeName = majorTypeName;
    }
}
