package com.norbevan.zhixin.bean;

/**
 * One choice of a DynamicItemDialog: an id with the text shown for it.
 */
public class DynamicItemBean {

    private String id;
    private String name;

    /**
     * There are no setters, so the pair is fixed once constructed.
     */
    public DynamicItemBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
