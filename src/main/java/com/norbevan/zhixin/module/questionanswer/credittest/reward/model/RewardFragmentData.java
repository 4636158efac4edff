package com.norbevan.zhixin.module.questionanswer.credittest.reward.model;

/**
 * One reward given or received, filled from the server response by field name. The reward
 * fragment also adds empty instances as placeholders.
 */
public class RewardFragmentData {

    /**
     * The title of the rewarded article or answer.
     */
    private String title;
    /**
     * The points paid; the list shows "-" for given and "+" for received.
     */
    private int payNumber;
    /**
     * Epoch milliseconds.
     */
    private long createDate;

    /**
     * A placeholder instance returns a null title and 0 for both points and date. Readers must
     * allow for that.
     */
    public String getTitle() {
        return title;
    }

    public int getPayNumber() {
        return payNumber;
    }

    public long getCreateDate() {
        return createDate;
    }
}
