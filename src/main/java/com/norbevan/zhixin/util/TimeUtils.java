/*
 * Formats an epoch-millisecond timestamp as text in three patterns: date only, year with the 年
 * suffix, or full date and time. Each call builds its own SimpleDateFormat, which uses the
 * device's default time zone and locale.
 */
package com.norbevan.zhixin.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    public static String longToDate(long time) {
        Date dat = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(dat);
    }

    //获取年份
    public static String YearDate(long time) {
        Date date = new Date(time);
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年");
        return sdf2.format(date);
    }

    public static String YearDateDetails(long time) {
        Date date = new Date(time);
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf2.format(date);
    }
}
