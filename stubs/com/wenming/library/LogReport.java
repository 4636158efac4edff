/*
 * Stand-in for LogReport 1.0.x (com.wenming.library.LogReport): keeps the configuration the app
 * sets. It collects and uploads nothing and installs NO UncaughtExceptionHandler.
 */
package com.wenming.library;

import android.content.Context;

import com.wenming.library.save.ISave;

public class LogReport {

    private static final LogReport sInstance = new LogReport();

    private long mCacheSize;
    private String mLogDir;
    private boolean mWifiOnly;
    private ISave mLogSaver;
    private Context mContext;

    private LogReport() {
    }

    public static LogReport getInstance() {
        return sInstance;
    }

    public LogReport setCacheSize(long cacheSize) {
        mCacheSize = cacheSize;
        return this;
    }

    public LogReport setLogDir(Context context, String logDir) {
        mLogDir = logDir;
        return this;
    }

    public LogReport setWifiOnly(boolean wifiOnly) {
        mWifiOnly = wifiOnly;
        return this;
    }

    public LogReport setLogSaver(ISave logSaver) {
        mLogSaver = logSaver;
        return this;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }
}
