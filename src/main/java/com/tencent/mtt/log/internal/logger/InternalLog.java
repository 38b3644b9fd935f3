/*
 * Static facade for the SDK's own diagnostic logging. Each level method passes its tag and message
 * through Preconditions.checkNotEmpty and then delegates to the current LogPrinter, an
 * AndroidLogPrinter that is gated by the enabled flag. The throwable variants turn a stack trace
 * into text with Log.getStackTraceString and route it through error.
 */
package com.tencent.mtt.log.internal.logger;

import android.util.Log;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mtt.log.util.Preconditions;

public final class InternalLog {

    /**
     * Off by default; volatile so a change made by setDebugEnabled on one thread is seen by
     * printers running on other threads.
     */
    volatile static boolean enabled = false;

    private volatile static LogPrinter logPrinter = new AndroidLogPrinter();

    public static void verbose(String tag, String msg) {
        logPrinter.verbose(Preconditions.checkNotEmpty(tag), Preconditions.checkNotEmpty(msg));
    }

    /**
     * The message is followed directly by the stack text, with no separator between them.
     */
    public static void errorWithStack(String tag, String msg, Throwable throwable) {
        String stack = Log.getStackTraceString(throwable);
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder();
        logBuilder.append(msg).append(stack);
        StringOptimizer.recycleStringBuilder(logBuilder);
        error(tag, logBuilder.toString());
    }


    public static void errorWithThrowable(String tag, Throwable throwable) {
        String stack = Log.getStackTraceString(throwable);
        error(tag, stack);
    }


    public static void setDebugEnabled(boolean enabled) {
        InternalLog.enabled = enabled;
    }

    public static void debug(String tag, String msg) {
        logPrinter.debug(Preconditions.checkNotEmpty(tag), Preconditions.checkNotEmpty(msg));
    }

    public static void info(String tag, String msg) {
        logPrinter.info(Preconditions.checkNotEmpty(tag), Preconditions.checkNotEmpty(msg));
    }

    public static void warn(String tag, String msg) {
        logPrinter.warn(Preconditions.checkNotEmpty(tag), Preconditions.checkNotEmpty(msg));
    }

    public static void error(String tag, String msg) {
        logPrinter.error(Preconditions.checkNotEmpty(tag), Preconditions.checkNotEmpty(msg));
    }

}
