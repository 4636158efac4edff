/*
 * Static helpers for the application context, hiding the soft keyboard and sharing text through
 * the system chooser.
 */
package com.norbevan.baselib.util;

import android.content.Context;
import android.content.Intent;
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
        // Null until BaseApplication.onCreate has run.
        return BaseApplication.getAppContext();
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(View view) {
        // The view's window token tells the input method which window's keyboard to close; flags
        // are 0.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 系统分享：标题和正文（可为空）以纯文本交给分享面板
     */
    public static void shareText(Context context, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Example: title "A" with text "B" sends "A\nB"; null or empty text sends just "A".
        intent.putExtra(Intent.EXTRA_TEXT, text == null || text.isEmpty() ? title : title + "\n" + text);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }
}
