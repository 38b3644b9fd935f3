package com.tencent.ttpic.baseutils.log;

import android.util.Log;

/** Stand-in for the AEKit/ttpic camera-effects SDK (not served): only the members the app calls. The SDK's log switch; debug lines go to android.util.Log while enabled. */
public final class LogUtils {
    private static volatile boolean enable = false;

    private LogUtils() {
    }

    public static void setEnable(boolean enabled) {
        enable = enabled;
    }

    public static void d(String tag, String msg) {
        if (enable) {
            Log.d(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (enable) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (enable) {
            Log.e(tag, msg);
        }
    }
}
