/*
 * Routes every logging call through one static, process-wide LogCallback that the host installs.
 * Until setLogCallback is given a non-null value, each int-returning method returns -1 and each
 * stack-printing method does nothing. The methods only forward their arguments, so any level
 * filtering, formatting or output happens inside the installed callback, and the int result is
 * whatever the callback returns.
 */
package com.tencent.qqlive.qadutils;

public class QAdLog {
    /**
     * Shared by all callers and read without locking. Replacing it affects every later call from
     * any thread, and setting it to null sends every call back down the -1 / do-nothing path.
     */
    private static LogCallback mLogCallback;

    public static void setLogCallback(LogCallback logCallback) {
        mLogCallback = logCallback;
    }

    public static int d(String tag, String msg) {
        return mLogCallback != null ? mLogCallback.d(tag, msg) : -1;
    }

    public static int e(String tag, String msg) {
        return mLogCallback != null ? mLogCallback.e(tag, msg) : -1;
    }

    /**
     * The varargs are handed on as the same array, so formatting msg with args is left to the
     * callback's ef.
     */
    public static int ef(String tagString, String msg, Object... args) {
        return mLogCallback != null ? mLogCallback.ef(tagString, msg, args) : -1;
    }

    public static int e(String tag, Throwable e) {
        return mLogCallback != null ? mLogCallback.e(tag, e) : -1;
    }

    public static int e(String tag, Throwable e, String msg) {
        return mLogCallback != null ? mLogCallback.e(tag, e, msg) : -1;
    }

    public static int v(String tag, Throwable e, String msg) {
        return mLogCallback != null ? mLogCallback.v(tag, e, msg) : -1;
    }

    public static int d(String tag, Throwable e, String msg) {
        return mLogCallback != null ? mLogCallback.d(tag, e, msg) : -1;
    }

    public static int i(String tag, Throwable e, String msg) {
        return mLogCallback != null ? mLogCallback.i(tag, e, msg) : -1;
    }

    public static int w(String tag, Throwable e, String msg) {
        return mLogCallback != null ? mLogCallback.w(tag, e, msg) : -1;
    }

    public static int v(String tag, String msg) {
        return mLogCallback != null ? mLogCallback.v(tag, msg) : -1;
    }

    public static int i(String tag, String msg) {
        return mLogCallback != null ? mLogCallback.i(tag, msg) : -1;
    }

    public static int w(String tag, String msg) {
        return mLogCallback != null ? mLogCallback.w(tag, msg) : -1;
    }

    public static int s(String tag, String msg) {
        return mLogCallback != null ? mLogCallback.s(tag, msg) : -1;
    }

    public static void printDebugStack(String tag) {
        if (mLogCallback != null) {
            mLogCallback.printDebugStack(tag);
        }
    }

    public static void printStackInfo(String tag) {
        if (mLogCallback != null) {
            mLogCallback.printStackInfo(tag);
        }
    }

    /**
     * stackLayer is passed through unchanged, and its meaning is defined by the callback
     * implementation.
     */
    public static void printStackInfo(String tag, int stackLayer) {
        if (mLogCallback != null) {
            mLogCallback.printStackInfo(tag, stackLayer);
        }
    }

    /**
     * Contract the host implements to receive log output. Its methods match the static ones above
     * one for one, including the overloads that take a Throwable.
     */
    public interface LogCallback {
        int d(String tag, String msg);

        int ef(String tagString, String msg, Object... args);

        int e(String tag, String msg);

        int e(String tag, Throwable e);

        int e(String tag, Throwable e, String msg);

        int v(String tag, Throwable e, String msg);

        int d(String tag, Throwable e, String msg);

        int i(String tag, Throwable e, String msg);

        int w(String tag, Throwable e, String msg);

        int v(String tag, String msg);

        int i(String tag, String msg);

        int w(String tag, String msg);

        int s(String tag, String msg);

        void printDebugStack(String tag);

        void printStackInfo(String tag);

        void printStackInfo(String tag, int stackLayer);
    }
}
