package com.norbevan.zhixin.bean;

/**
 * One worker assigned to a maintenance plan.
 */
public class TenderingBean {

    /**
     * The worker's user id.
     */
    private String id;
    private String nickName;
    private String headurl;

    /**
     * Getters only, so a worker's fields never change once read.
     */
    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadurl() {
        return headurl;
    }
}
