/*
 * Writes performance and other warning messages to logcat at warn level, but only when
 * AppContext.isDebug() is true; otherwise calls do nothing.
 */
package com.tencent.base.log;

import android.util.Log;

import com.tencent.base.AppContext;

public class PerfLog{

    private static final PerfLog instance = new PerfLog();

    public static void logWarn(String tag, String msg, Throwable tr) {
        if (AppContext.isDebug()) {
            Log.w(tag, msg, tr);
        }
    }

    public static void logPerf(String info){
        logWarn("wnsPerf", info, null);
    }
}
