package com.tencent.stat.api;

import android.util.Log;

/** A log sink for the player analytics SDK's lines (OdkLog hands them over when one is set). */
public class StatLogger2 {
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    public void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }

    public void infoWithThrowable(String tag, String message, Throwable throwable) {
        Log.i(tag, message, throwable);
    }

    public void debugWithThrowable(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }
}
