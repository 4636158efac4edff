package com.norbevan.zhixin.module.questionanswer.credittest.credit.model;

/**
 * One points (积分) or credit (学分) flow row, filled from the server response by field name. The
 * credit screens also add empty instances as placeholders.
 */
public class CreditFragmentData {

    /**
     * What the points were spent or earned on.
     */
    private String content;
    /**
     * Epoch milliseconds.
     */
    private long createTime;
    /**
     * 1 = spent, shown with "-"; 2 = earned, shown with "+".
     */
    private int entryExit;
    /**
     * The points or credits moved.
     */
    private int number;
    /**
     * The quiz score behind a credit row, shown as "N分".
     */
    private int subNumber;

    /**
     * No field has a setter, so renaming a field breaks the by-name fill. A placeholder instance
     * returns null here and 0 from every number getter, so its entryExit is neither 1 nor 2.
     */
    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getEntryExit() {
        return entryExit;
    }

    public int getNumber() {
        return number;
    }

    public int getSubNumber() {
        return subNumber;
    }
}
