/*
 * Routes tagged log messages at debug, info, verbose and warning levels to a process-wide Logger2
 * sink once one is installed, or to android.util.Log otherwise. Every method prefixes the tag with
 * "[HLAcc]" using a builder obtained from StringOptimizer. setSink may be called at any time;
 * calls made before it, or after passing null, go to Log.
 */
package com.tencent.wns.env.impl.log;

import android.util.Log;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.env.Logger2;

public class HlAccLogger {
    /**
     * Shared by all the static methods; null until setSink runs, which selects the
     * android.util.Log fallback.
     */
    private static Logger2 sink = null;

    /**
     * Replaces the sink for later calls; passing null returns logging to android.util.Log.
     */
    public static void setSink(Logger2 logger2) {
        sink = logger2;
    }

    public static void debug(String tag, String str) {
        // Reading the field once into a local keeps the null check and the call on the same sink
        // even if setSink runs on another thread in between.
        Logger2 logger2 = sink;
        if (logger2 != null) {
            // Tag "Net" becomes "[HLAcc]Net"; the message text is passed through unchanged.
            StringBuilder stringBuilderObtainStringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilderObtainStringBuilder.append("[HLAcc]");
            stringBuilderObtainStringBuilder.append(tag);
            StringOptimizer.recycleStringBuilder(stringBuilderObtainStringBuilder);
            logger2.debug(stringBuilderObtainStringBuilder.toString(), str);
            return;
        }
        // Without a sink the same prefixed tag goes to logcat at debug priority.
        StringBuilder stringBuilderObtainStringBuilder2 = StringOptimizer.obtainStringBuilder();
        stringBuilderObtainStringBuilder2.append("[HLAcc]");
        stringBuilderObtainStringBuilder2.append(tag);
        StringOptimizer.recycleStringBuilder(stringBuilderObtainStringBuilder2);
        Log.d(stringBuilderObtainStringBuilder2.toString(), str);
    }

    /**
     * Same flow as debug, ending in the sink's info or Log.i.
     */
    public static void info(String tag, String str) {
        Logger2 logger2 = sink;
        if (logger2 != null) {
            StringBuilder stringBuilderObtainStringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilderObtainStringBuilder.append("[HLAcc]");
            stringBuilderObtainStringBuilder.append(tag);
            StringOptimizer.recycleStringBuilder(stringBuilderObtainStringBuilder);
            logger2.info(stringBuilderObtainStringBuilder.toString(), str);
            return;
        }
        StringBuilder stringBuilderObtainStringBuilder2 = StringOptimizer.obtainStringBuilder();
        stringBuilderObtainStringBuilder2.append("[HLAcc]");
        stringBuilderObtainStringBuilder2.append(tag);
        StringOptimizer.recycleStringBuilder(stringBuilderObtainStringBuilder2);
        Log.i(stringBuilderObtainStringBuilder2.toString(), str);
    }

    /**
     * Same flow as debug, ending in the sink's verbose or Log.v.
     */
    public static void verbose(String tag, String str) {
        Logger2 logger2 = sink;
        if (logger2 != null) {
            StringBuilder stringBuilderObtainStringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilderObtainStringBuilder.append("[HLAcc]");
            stringBuilderObtainStringBuilder.append(tag);
            StringOptimizer.recycleStringBuilder(stringBuilderObtainStringBuilder);
            logger2.verbose(stringBuilderObtainStringBuilder.toString(), str);
            return;
        }
        StringBuilder stringBuilderObtainStringBuilder2 = StringOptimizer.obtainStringBuilder();
        stringBuilderObtainStringBuilder2.append("[HLAcc]");
        stringBuilderObtainStringBuilder2.append(tag);
        StringOptimizer.recycleStringBuilder(stringBuilderObtainStringBuilder2);
        Log.v(stringBuilderObtainStringBuilder2.toString(), str);
    }

    /**
     * Same flow as debug, ending in the sink's warn or Log.w.
     */
    public static void warn(String tag, String str) {
        Logger2 logger2 = sink;
        if (logger2 != null) {
            StringBuilder stringBuilderObtainStringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilderObtainStringBuilder.append("[HLAcc]");
            stringBuilderObtainStringBuilder.append(tag);
            StringOptimizer.recycleStringBuilder(stringBuilderObtainStringBuilder);
            logger2.warn(stringBuilderObtainStringBuilder.toString(), str);
            return;
        }
        StringBuilder stringBuilderObtainStringBuilder2 = StringOptimizer.obtainStringBuilder();
        stringBuilderObtainStringBuilder2.append("[HLAcc]");
        stringBuilderObtainStringBuilder2.append(tag);
        StringOptimizer.recycleStringBuilder(stringBuilderObtainStringBuilder2);
        Log.w(stringBuilderObtainStringBuilder2.toString(), str);
    }

    /**
     * The throwable travels with the message: a sink receives it through its error method, while
     * the fallback logs it with Log.w, which appends the stack trace.
     */
    public static void warnThrowable(String tag, String str, Throwable th) {
        Logger2 logger2 = sink;
        if (logger2 != null) {
            StringBuilder stringBuilderObtainStringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilderObtainStringBuilder.append("[HLAcc]");
            stringBuilderObtainStringBuilder.append(tag);
            StringOptimizer.recycleStringBuilder(stringBuilderObtainStringBuilder);
            logger2.error(stringBuilderObtainStringBuilder.toString(), str, th);
            return;
        }
        StringBuilder stringBuilderObtainStringBuilder2 = StringOptimizer.obtainStringBuilder();
        stringBuilderObtainStringBuilder2.append("[HLAcc]");
        stringBuilderObtainStringBuilder2.append(tag);
        StringOptimizer.recycleStringBuilder(stringBuilderObtainStringBuilder2);
        Log.w(stringBuilderObtainStringBuilder2.toString(), str, th);
    }
}
