package com.norbevan.zhixin.bean;

/**
 * One question/article category from the login reply. The name is what the publish screen sends
 * back as sourceType.
 */
public class ArticleTypeBean {

    private String articleName;
    /**
     * Client-side selection flag for the category tags. It is not sent by the server, so it starts
     * false, but it is stored along with the cached list.
     */
    private boolean select;

    public String getArticleName() {
        return articleName;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Selection lives on the bean itself, so every holder of this object sees the same flag.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
