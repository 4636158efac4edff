/*
 * Resolves colors and strings through the application context.
 */
package com.norbevan.baselib.util;

import android.support.v4.content.ContextCompat;

/**
 * 资源工具
 */
public class ResourceUtil {

    public static int getColor(int colorId) {
        // ContextCompat picks the color lookup that fits the running API level.
        return ContextCompat.getColor(AppUtil.getContext(), colorId);
    }

    public static String getString(int stringId) {
        return AppUtil.getContext().getString(stringId);
    }
}
