package com.tencent.qqlive.utils;

import android.util.Log;

public class UtilsDebug {
    private static final String TAG = "UtilsDebug";

    public static void message(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void addDebugMsg(String msg) {
        Log.d(TAG, msg);
    }

    public static void warning(String tag, String msg, Throwable e) {
        Log.w(tag, msg, e);
    }
}
