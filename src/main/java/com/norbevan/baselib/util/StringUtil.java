/*
 * Null-or-empty check for text.
 */
package com.norbevan.baselib.util;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * null 或长度为0
     */
    public static boolean isEmpty(CharSequence str) {
        // Whitespace is not empty: " " returns false.
        return str == null || str.length() == 0;
    }
}
