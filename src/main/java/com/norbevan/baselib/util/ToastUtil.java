/*
 * Shows short toasts through the application context.
 */
package com.norbevan.baselib.util;

import android.widget.Toast;

import com.norbevan.baselib.app.BaseApplication;

/**
 * Toast 工具
 */
public class ToastUtil {

    /**
     * 短时间显示
     */
    public static void showToast(String msg) {
        // The application context keeps the toast from holding an activity; Toast needs a Looper
        // thread, normally the main thread.
        Toast.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
