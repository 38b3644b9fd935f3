package com.tencent.vas.weex;

import com.tencent.hybrid.HybridManagerAccess;

/**
 * Static log calls of the Weex classes, passed to the hybrid reporter (logcat by default).
 */
public class WeexLog {

    public static void v(String tag, String msg) {
        HybridManagerAccess.getLogger().reportTip(tag, msg);
    }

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
}
