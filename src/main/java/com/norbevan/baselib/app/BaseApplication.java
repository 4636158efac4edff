package com.norbevan.baselib.app;

import android.app.Application;
import android.content.Context;

/**
 * 基础Application
 * Keeps the application context in a static field, so utilities can reach it without a context
 * argument.
 */
public class BaseApplication extends Application {

    private static Context sAppContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Null until this runs. The application context lives as long as the process, so keeping
        // it holds no screen.
        sAppContext = getApplicationContext();
    }

    /**
     * 获取全局上下文
     */
    public static Context getAppContext() {
        return sAppContext;
    }
}
