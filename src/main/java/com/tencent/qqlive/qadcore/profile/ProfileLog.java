package com.tencent.qqlive.qadcore.profile;

import com.tencent.qqlive.qadutils.QAdLog;

/**
 * Log of the landing-page profile preload, written through the ad SDK's log.
 */
public class ProfileLog {
    private static final String PREFIX = "[Profile]";

    public static void d(String tag, String msg) {
        QAdLog.d(tag, PREFIX + msg);
    }

    public static void i(String tag, String msg) {
        QAdLog.i(tag, PREFIX + msg);
    }

    public static void w(String tag, String msg) {
        QAdLog.w(tag, PREFIX + msg);
    }

    public static void w(String tag, Throwable e, String msg) {
        QAdLog.w(tag, e, PREFIX + msg);
    }

    public static void e(String tag, Throwable e, String msg) {
        QAdLog.e(tag, e, PREFIX + msg);
    }
}
