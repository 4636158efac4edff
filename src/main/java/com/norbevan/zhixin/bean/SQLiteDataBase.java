/*
 * Holds one browse record as five strings: an ID plus the browsed item's id, tab, title and
 * content. It is built either empty and filled by setters, or all at once through the
 * five-argument constructor.
 */
package com.norbevan.zhixin.bean;

public class SQLiteDataBase {
    private String ID;
    private String BROWSE_ID;
    private String BROWSE_TAB;
    private String BROWSE_TITLE;
    private String BROWSE_CONTENT;

    /**
     * Leaves all five fields null until the setters are called.
     */
    public SQLiteDataBase(){}

    /**
     * Arguments are assigned in declared field order. Swapping two of them at a call site stores
     * each value in the other's field with no error.
     */
    public SQLiteDataBase(String ID, String BROWSE_ID, String BROWSE_TAB, String BROWSE_TITLE, String BROWSE_CONTENT){
        this.ID = ID;
        this.BROWSE_ID = BROWSE_ID;
        this.BROWSE_TAB = BROWSE_TAB;
        this.BROWSE_TITLE = BROWSE_TITLE;
        this.BROWSE_CONTENT = BROWSE_CONTENT;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getBROWSE_ID() {
        return BROWSE_ID;
    }

    public void setBROWSE_ID(String BROWSE_ID) {
        this.BROWSE_ID = BROWSE_ID;
    }

    public String getBROWSE_TAB() {
        return BROWSE_TAB;
    }

    public void setBROWSE_TAB(String BROWSE_TAB) {
        this.BROWSE_TAB = BROWSE_TAB;
    }

    public String getBROWSE_TITLE() {
        return BROWSE_TITLE;
    }

    public void setBROWSE_TITLE(String BROWSE_TITLE) {
        this.BROWSE_TITLE = BROWSE_TITLE;
    }

    public String getBROWSE_CONTENT() {
        return BROWSE_CONTENT;
    }

    public void setBROWSE_CONTENT(String BROWSE_CONTENT) {
        this.BROWSE_CONTENT = BROWSE_CONTENT;
    }
}
