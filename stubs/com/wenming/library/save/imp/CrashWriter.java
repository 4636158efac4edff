/*
 * Stand-in for LogReport 1.0.x (com.wenming.library.save.imp.CrashWriter): the crash-log saver the
 * app configures; it only keeps its context.
 */
package com.wenming.library.save.imp;

import android.content.Context;

import com.wenming.library.save.ISave;

public class CrashWriter implements ISave {

    private final Context mContext;

    public CrashWriter(Context context) {
        mContext = context;
    }
}
