/*
 * Shared compile-time constants: the app name, request codes 100 for camera and 200 for album
 * picks (these must differ so the two results can be told apart), and the string keys under which
 * user, login and article-type values are saved.
 */
package com.norbevan.zhixin.app;

public class Constant {
    public final static String APP_NAME = "zhixin";            //app的名字
    public final static int CAMERA_REQUEST_CODE = 100; //相机拍照code码
    public final static int ALBUM_REQUEST_CODE = 200;  //相册选择照片code码


    /**用户信息*/
    public static final String KEY_SAVE_USER = "key_save_user";
    /**登录账号*/
    public static final String KEY_LOGIN_ACCOUNT = "key_login_account";
    /**登录密码*/
    public static final String KEY_LOGIN_PASSWORD = "key_login_password";
    /**用户是否登录*/
    public static final String KEY_IS_LOGIN = "key_is_login";
    /**用户积分*/
    public static final String KEY_USER_INTEGRAL = "key_user_integral";
    /**后台回传过来的文章类型 key:后台传递过来的文章类型*/
    public static final String KEY_ARTICLE_TYPE = "key_article_type";
}
