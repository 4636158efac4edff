package com.norbevan.zhixin.bean;

/**
 * One information type; each becomes a tab, in reply order.
 */
public class InformationTabBean {

    /**
     * This is the key of the tab. typeName is only its label.
     */
    private String id;
    private String typeName;

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }
}
