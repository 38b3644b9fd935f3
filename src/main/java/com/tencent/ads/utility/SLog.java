package com.tencent.ads.utility;

import android.util.Log;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
public class SLog {
    private static boolean debug = false;

    public static boolean isDebug() {
        return debug;
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable t) {
        Log.e(tag, String.valueOf(t), t);
    }
}
