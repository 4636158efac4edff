/*
 * Writes debug and error logs under one fixed tag.
 */
package com.norbevan.baselib.util;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

    private static final String TAG = "zhixin";

    public static void d(String msg) {
        // String.valueOf turns a null message into "null", so Log never receives null.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(Throwable tr) {
        // The throwable's toString is the message and its stack trace follows.
        Log.e(TAG, String.valueOf(tr), tr);
    }
}
