/*
 * Persists login state, saved credentials, the current user, the article-type list and two integer
 * counters through SpUtil, each under its own fixed string key. Each value has a setter and a
 * getter that must use the same key. Objects and lists are stored as JSON strings made by JsonUtil
 * and parsed back on read. Getters supply defaults, so reading before any save gives false, an
 * empty string, zero, or a freshly constructed object or empty list.
 */
package com.norbevan.zhixin.util;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.norbevan.baselib.util.JsonUtil;
import com.norbevan.baselib.util.SpUtil;
import com.norbevan.zhixin.bean.AdminUserBean;
import com.norbevan.zhixin.bean.ArticleTypeBean;

import java.util.ArrayList;
import java.util.List;

public class SPAppUtil {
    public static void  setIsLogin(Context context,boolean isLogin){
        SpUtil.putBoolean(context,"key_is_login",isLogin);
    }
    public static boolean isLogin(Context mContext){
        return SpUtil.getBoolean(mContext,"key_is_login",false);
    }

    public static void setUserAccount(Context context,String account){
        SpUtil.putString(context,"key_login_account",account);
    }
    public static String getUserAccount(Context context){
        return SpUtil.getString(context,"key_login_account","");
    }
    public static void setUserPassword(Context context,String account){
        SpUtil.putString(context,"key_login_password",account);
    }
    public static String getUserPassword(Context context){
        return SpUtil.getString(context,"key_login_password","");
    }


    public static void saveUser(Context context,AdminUserBean adminUserBean){
        SpUtil.putString(context,"key_save_user",JsonUtil.toJson(adminUserBean));
    }
    /**
     * When no user was saved, the default is the JSON of a new AdminUserBean, so the result is
     * parsed from that rather than from a missing value.
     */
    public static AdminUserBean getUser(Context context){
        AdminUserBean adminUserBean=new AdminUserBean();
        return JsonUtil.fromJsonToObject(SpUtil.getString(context,"key_save_user",JsonUtil.toJson(adminUserBean)),AdminUserBean.class);
    }

    public static void saveArticleType(Context context, List<ArticleTypeBean> articleType){
        SpUtil.putString(context,"key_article_type",JsonUtil.toJson(articleType));
    }
    /**
     * The TypeToken carries the full List<ArticleTypeBean> type, which a plain class literal
     * cannot express because of erasure; the default is the serialized empty list.
     */
    public static List<ArticleTypeBean> getArticleType(Context context){
        List<ArticleTypeBean> data=new ArrayList<>();
        return JsonUtil.fromJsonToObject(SpUtil.getString(context,"key_article_type",JsonUtil.toJson(data)), new TypeToken<List<ArticleTypeBean>>() {}.getType());
    }

    public static void saveUserIntegral(Context context,int userIntegral){
        SpUtil.putInt(context,"key_user_integral",userIntegral);
    }
    public static void saveUserCredit(Context context,int userCredit){
        SpUtil.putInt(context,"key_user_credit",userCredit);
    }

    public static int getUserIntegral(Context context){
        return  SpUtil.getInt(context,"key_user_integral",0);
    }

    public static int getUserCredit(Context context){
        return  SpUtil.getInt(context,"key_user_credit",0);
    }



}
