/*
 * Static front end that stamps each message with a priority code, the calling thread and the
 * current wall-clock time, then hands it to one shared appender. The codes are 1 verbose, 2 debug,
 * 4 info, 8 warn and 16 error, matching the cases in LogcatAppender. Each two-argument overload
 * passes a null throwable.
 */
package com.tencent.base.log;

public class Tracer {

    /**
     * Shared by all threads; volatile makes a write to it visible to later reads on other threads,
     * and each method skips logging while it is null.
     */
    private volatile static LogAppender appender = new LogcatAppender();

    public static void verbose(String tag, String content) {
        verbose(tag, content, null);
    }

    public static void verbose(String tag, String content, Throwable throwable) {
        if (appender != null) {
            appender.append(1, Thread.currentThread(), System.currentTimeMillis(), tag, content, throwable);
        }
    }

    public static void debug(String tag, String content) {
        debug(tag, content, null);
    }

    public static void debug(String tag, String content, Throwable throwable) {
        if (appender != null) {
            appender.append(2, Thread.currentThread(), System.currentTimeMillis(), tag, content, throwable);
        }
    }

    public static void info(String tag, String content) {
        info(tag, content, null);
    }

    public static void info(String tag, String content, Throwable throwable) {
        if (appender != null) {
            appender.append(4, Thread.currentThread(), System.currentTimeMillis(), tag, content, throwable);
        }
    }

    public static void warn(String tag, String content) {
        warn(tag, content, null);
    }

    public static void warn(String tag, String content, Throwable throwable) {
        if (appender != null) {
            appender.append(8, Thread.currentThread(), System.currentTimeMillis(), tag, content, throwable);
        }
    }

    public static void error(String tag, String content) {
        error(tag, content, null);
    }

    public static void error(String tag, String content, Throwable throwable) {
        if (appender != null) {
            appender.append(16, Thread.currentThread(), System.currentTimeMillis(), tag, content, throwable);
        }
    }
}
