/*
 * Stand-in for Tiny 1.1.x (com.zxy.tiny.Tiny): image compression entry point.
 * getInstance().init(app) once, then source(path).asFile().withOptions(options).compress(callback)
 * (see core.FileCompressEngine).
 */
package com.zxy.tiny;

import android.app.Application;

import com.zxy.tiny.core.CompressEngine;

public class Tiny {

    private static final Tiny sInstance = new Tiny();

    private Application mApplication;

    private Tiny() {
    }

    public static Tiny getInstance() {
        return sInstance;
    }

    public void init(Application application) {
        mApplication = application;
    }

    public Application getApplication() {
        return mApplication;
    }

    public CompressEngine source(String path) {
        return new CompressEngine(path);
    }

    /**
     * Options of a file compression; the app uses the defaults only.
     */
    public static class FileCompressOptions {
    }
}
