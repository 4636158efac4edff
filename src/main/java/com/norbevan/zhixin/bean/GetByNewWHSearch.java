package com.norbevan.zhixin.bean;

/**
 * One encyclopedia entry found by title search.
 */
public class GetByNewWHSearch {

    /**
     * This class has the same two fields as GetByNewWH.AssistantBean.
     */
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
