package com.tencent.tads.util;

import com.tencent.adcore.utility.SLog;

/**
 * Stand-in (the ad SDK's splash timing log, missing from the tree): the splash's step times, each
 * step's cost logged as it is measured, and the times logged together at the end.
 */
public class SplashTimeRecorder {
    public static long decodeStartTime;
    public static long decodeEndTime;
    public static long preAnimCallTime;
    public static long preAnimFinishTime;
    public static long splashShownTime;

    public static long now() {
        return System.currentTimeMillis();
    }

    public static void logCost(String step, long cost) {
        SLog.d("SplashTimeRecorder", step + " cost: " + cost);
    }

    public static void printReport() {
        SLog.d("SplashTimeRecorder", "decode: " + (decodeEndTime - decodeStartTime) + ", preAnim: "
                + (preAnimFinishTime - preAnimCallTime) + ", shown at: " + splashShownTime);
    }
}
