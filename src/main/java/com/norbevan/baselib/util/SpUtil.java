/*
 * Reads and writes strings, booleans and ints in one private preferences file, looked up on each
 * call from the given context.
 */
package com.norbevan.baselib.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具
 * All values live in one preferences file.
 */
public class SpUtil {

    private static final String FILE_NAME = "config";

    private static SharedPreferences getSp(Context context) {
        // MODE_PRIVATE makes the file readable only by this app.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        // The default is returned only when the key is absent; a key stored with another type
        // throws ClassCastException.
        return getSp(context).getString(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getSp(context).getInt(key, defValue);
    }
}
