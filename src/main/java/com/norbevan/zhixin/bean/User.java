package com.norbevan.zhixin.bean;

import java.util.List;

/**
 * Login reply: the logged-in user and the article categories, which are cached on the device after
 * login.
 */
public class User {

    /**
     * Saved whole in SharedPreferences after login; its loginToken becomes the request token.
     */
    private AdminUserBean adminUser;
    /**
     * Question and article categories, cached as a list and offered as tags when publishing.
     */
    private List<ArticleTypeBean> articleType;

    /**
     * Returned as stored; null when the reply carries no adminUser.
     */
    public AdminUserBean getAdminUser() {
        return adminUser;
    }

    /**
     * The list itself is returned, not a copy, so changes to it reach this bean.
     */
    public List<ArticleTypeBean> getArticleType() {
        return articleType;
    }
}
