/*
 * Wraps android.util.Log for the debug, error, info, verbose and warn levels, prefixing every tag
 * with a fixed string and dropping all output while a static switch is off. Each level has a form
 * without a tag, which logs under the bare prefix, and a form with a tag, which logs under the
 * prefix joined to that tag. Every message is concatenated with an empty string, so a null message
 * is written as the text "null". Calling setDebug flips the switch for all later calls in the
 * process.
 */
package com.tencent.qqlive.qadcore.canvasad.legonative.utils;

import com.tencent.caster.lib.StringOptimizer;

public class Log {

    /**
     * Prefix put before every tag, so output from these widgets can be filtered by one tag start.
     */
    private static final String AD_TAG = "LegoNative_";
    /**
     * Shared by every method; it starts true, so logging is on until setDebug(false) is called.
     */
    private static boolean enableLog = true;

    public static void setDebug(boolean debuggable) {
        enableLog = debuggable;
    }

    public static void d(String msg) {
        if (enableLog) {
            android.util.Log.d(AD_TAG, msg + "");
        }
    }

    public static void d(String tag, String msg) {
        if (enableLog) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            // For example, tag "Utils" is logged as "LegoNative_Utils".
            sb.append(AD_TAG).append(tag);
            StringOptimizer.recycleStringBuilder(sb);
            tag = sb.toString();
            android.util.Log.d(tag, msg + "");
        }
    }

    public static void e(String msg) {
        if (enableLog) {
            android.util.Log.e(AD_TAG, msg + "");
        }
    }

    public static void e(String tag, String msg) {
        if (enableLog) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(AD_TAG).append(tag);
            StringOptimizer.recycleStringBuilder(sb);
            tag = sb.toString();

            android.util.Log.e(tag, msg + "");
        }
    }

    /**
     * Calls such as Log.e(TAG, e) elsewhere resolve to this overload, so the caller's tag becomes
     * the message text and the throwable's stack trace is logged under the bare prefix.
     */
    public static void e(String msg, Throwable tr) {
        if (enableLog) {
            android.util.Log.e(AD_TAG, msg + "", tr);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (enableLog) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(AD_TAG).append(tag);
            StringOptimizer.recycleStringBuilder(sb);
            tag = sb.toString();

            android.util.Log.e(tag, msg + "", tr);
        }
    }

    public static void i(String tag, String msg) {
        if (enableLog) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(AD_TAG).append(tag);
            StringOptimizer.recycleStringBuilder(sb);
            tag = sb.toString();

            android.util.Log.i(tag, msg + "");
        }
    }

    public static void i(String msg) {
        if (enableLog) {
            android.util.Log.i(AD_TAG, msg + "");
        }
    }

    public static void v(String tag, String msg) {
        if (enableLog) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(AD_TAG).append(tag);
            StringOptimizer.recycleStringBuilder(sb);
            tag = sb.toString();

            android.util.Log.v(tag, msg + "");
        }
    }

    public static void v(String msg) {
        if (enableLog) {
            android.util.Log.v(AD_TAG, msg + "");
        }
    }

    public static void w(String tag, String msg) {
        if (enableLog) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(AD_TAG).append(tag);
            StringOptimizer.recycleStringBuilder(sb);
            tag = sb.toString();

            android.util.Log.w(tag, msg + "");
        }
    }

    public static void w(String msg) {
        if (enableLog) {
            android.util.Log.w(AD_TAG, msg + "");
        }
    }

}
