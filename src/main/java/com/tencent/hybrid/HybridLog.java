package com.tencent.hybrid;

/**
 * Static log calls of the hybrid classes, passed to the reporter set in HybridManager's config
 * (logcat by default).
 */
public class HybridLog {

    public static void d(String tag, String msg) {
        HybridManagerAccess.getLogger().reportTip(tag, msg);
    }

    public static void i(String tag, String msg) {
        HybridManagerAccess.getLogger().reportTip(tag, msg);
    }

    public static void w(String tag, String msg) {
        HybridManagerAccess.getLogger().reportWarning(tag, msg);
    }

    public static void e(String tag, String msg) {
        HybridManagerAccess.getLogger().reportError(tag, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        w(tag, msg);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }
}
