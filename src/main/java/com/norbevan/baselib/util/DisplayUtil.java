/*
 * Reads screen size and density from the application context's display metrics, and measures views
 * without size limits.
 */
package com.norbevan.baselib.util;

import android.util.DisplayMetrics;
import android.view.View;

/**
 * 屏幕尺寸工具
 */
public class DisplayUtil {

    /**
     * 屏幕宽度（px）
     */
    public static int getWindowWidth() {
        return getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（px）
     */
    public static int getWindowHeight() {
        return getDisplayMetrics().heightPixels;
    }

    /**
     * 测量view，之后可读取 getMeasuredWidth / getMeasuredHeight
     */
    public static void measureWidthAndHeight(View view) {
        // UNSPECIFIED with size 0 lets the view report its own preferred size, with no limit from
        // a parent.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * dp 转 px
     */
    public static int dp2px(int dp) {
        // Adding 0.5f rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, plus 0.5 gives
        // 28.
        return (int) (dp * getDisplayMetrics().density + 0.5f);
    }

    private static DisplayMetrics getDisplayMetrics() {
        return AppUtil.getContext().getResources().getDisplayMetrics();
    }
}
