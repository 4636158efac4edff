/*
 * Converts objects to and from JSON through one shared Gson instance with default settings.
 */
package com.norbevan.baselib.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Json 解析
 */

public class JsonUtil {

    private static Gson sGson  = new Gson();

    /**
     * 得到json字符串
     */
    public static <T> String toJson(T t) {
        return sGson.toJson(t);
    }

    /**
     * 得到json字符串
     */
    public static <T> String toJson(T t, String key) {
        // Wraps the value under a single key, so toJson(5, "id") yields {"id":5}.
        Map map = new HashMap();
        map.put(key, t);
        return sGson.toJson(map);
    }

    /**
     * 从json字符串中获取Object
     */
    public static <T> T fromJsonToObject(String jsonStr, Class<T> cls) {
        T t = sGson.fromJson(jsonStr, cls);
        return t;
    }

    /**
     * 从json字符串中获取Object
     */
    public static <T> T fromJsonToObject(String jsonStr, Type type) {
        // Use this overload with a Type, for example one from a Gson TypeToken, for generic
        // targets such as lists, which a Class cannot describe.
        T t = sGson.fromJson(jsonStr, type);
        return t;
    }

}
