package com.norbevan.baselib.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norbevan.baselib.app.BaseApplication;

/**
 * App 工具
 */
public class AppUtil {

    /**
     * 全局上下文
     */
    public static Context getContext() {
        return BaseApplication.getAppContext();
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
