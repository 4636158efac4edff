/*
 * Formats epoch milliseconds with fixed patterns in the device's default time zone.
 */
package com.norbevan.baselib.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 * The arguments are epoch milliseconds.
 */
public class DateUtil {

    /**
     * yyyy-MM-dd
     */
    public static String getDay(long time) {
        // A new formatter per call, since SimpleDateFormat holds mutable state and is not safe to
        // share across threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String formatDateToMinute(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
