/*
 * Gates Android logging behind one static switch and prefixes every tag with "LegoNative_".
 * Single-argument forms log under the bare prefix, and two-argument forms append the caller's tag
 * to it. setDebug changes the switch for all later calls, and logging starts enabled. Messages
 * pass through String.valueOf, so a null message is logged as the text "null".
 */
package com.tencent.ads.legonative.utils;

import com.tencent.caster.lib.StringOptimizer;

public class Log {
    private static final String AD_TAG = "LegoNative_";

    /**
     * Every method reads this first; when it is false, no tag is built and nothing reaches
     * android.util.Log.
     */
    private static boolean enableLog = true;

    public static void setDebug(boolean debug) {
        enableLog = debug;
    }

    public static void d(String message) {
        if (enableLog) {
            // String.valueOf turns a null message into the text "null" before it is handed to the
            // platform logger.
            android.util.Log.d(AD_TAG, String.valueOf(message));
        }
    }

    /**
     * The tag is the prefix plus the caller's tag, e.g. tag "Utils" gives "LegoNative_Utils"; a
     * null tag appends the text "null".
     */
    public static void d(String tag, String message) {
        if (enableLog) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(AD_TAG).append(tag);
            StringOptimizer.recycleStringBuilder(sb);
            String builderTag = sb.toString();
            android.util.Log.d(builderTag, String.valueOf(message));
        }
    }

    public static void e(String message) {
        if (enableLog) {
            android.util.Log.e(AD_TAG, String.valueOf(message));
        }
    }

    public static void e(String tag, String message) {
        if (enableLog) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(AD_TAG).append(tag);
            StringOptimizer.recycleStringBuilder(sb);
            String builderTag = sb.toString();
            android.util.Log.e(builderTag, String.valueOf(message));
        }
    }

    /**
     * Passing a String and a Throwable, as Utils does with Log.e(TAG, e), resolves to this
     * overload, so the caller's tag becomes the message under the bare prefix.
     */
    public static void e(String message, Throwable throwable) {
        if (enableLog) {
            android.util.Log.e(AD_TAG, String.valueOf(message), throwable);
        }
    }

    /**
     * The three-argument form keeps the caller's tag and still attaches the throwable's stack
     * trace.
     */
    public static void e(String tag, String message, Throwable throwable) {
        if (enableLog) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(AD_TAG).append(tag);
            StringOptimizer.recycleStringBuilder(sb);
            String builderTag = sb.toString();
            android.util.Log.e(builderTag, String.valueOf(message), throwable);
        }
    }

    public static void i(String tag, String message) {
        if (enableLog) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(AD_TAG).append(tag);
            StringOptimizer.recycleStringBuilder(sb);
            String builderTag = sb.toString();
            android.util.Log.i(builderTag, String.valueOf(message));
        }

    }

    public static void i(String message) {
        if (enableLog) {
            android.util.Log.i(AD_TAG, String.valueOf(message));
        }

    }

    public static void v(String tag, String message) {
        if (enableLog) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(AD_TAG).append(tag);
            StringOptimizer.recycleStringBuilder(sb);
            String builderTag = sb.toString();
            android.util.Log.v(builderTag, String.valueOf(message));
        }
    }

    public static void v(String message) {
        if (enableLog) {
            android.util.Log.v(AD_TAG, String.valueOf(message));
        }

    }

    public static void w(String tag, String message) {
        if (enableLog) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(AD_TAG).append(tag);
            StringOptimizer.recycleStringBuilder(sb);
            String builderTag = sb.toString();
            android.util.Log.w(builderTag, String.valueOf(message));
        }
    }

    public static void w(String message) {
        if (enableLog) {
            android.util.Log.w(AD_TAG, String.valueOf(message));
        }

    }
}
