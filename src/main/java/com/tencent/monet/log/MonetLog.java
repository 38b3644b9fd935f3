package com.tencent.monet.log;

import android.util.Log;

import java.util.MissingFormatArgumentException;

/**
 * Monet log.
 */
public class MonetLog {

    /**
     * Log with VERBOSE level.
     *
     * @param tag tag
     * @param msg message
     */
    public static void v(String tag, String msg) {
        log(LEVEL_VERBOSE, tag, msg);
    }

    /**
     * Log with DEBUG level.
     *
     * @param tag tag
     * @param msg message
     */
    public static void d(String tag, String msg) {
        log(LEVEL_DEBUG, tag, msg);
    }

    /**
     * Log with INFO level.
     *
     * @param tag tag
     * @param msg message
     */
    public static void i(String tag, String msg) {
        log(LEVEL_INFO, tag, msg);
    }

    /**
     * Log with WARN level.
     *
     * @param tag tag
     * @param msg message
     */
    public static void w(String tag, String msg) {
        log(LEVEL_WARN, tag, msg);
    }

    /**
     * Log with ERROR level.
     *
     * @param tag tag
     * @param msg message
     */
    public static void e(String tag, String msg) {
        log(LEVEL_ERROR, tag, msg);
    }

    /**
     * Set log delegate.
     *
     * @param delegate LogDelegate
     */
    public static void setDelegate(LogDelegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Log api.
     *
     * @param level  LEVEL_*
     * @param tag    tag
     * @param msg    msg
     * @param params format params
     */
    private static void log(int level, String tag, String msg, Object... params) {
        // Verbose and debug messages are dropped while verboseEnabled is false.
        if ((level == LEVEL_VERBOSE || level == LEVEL_DEBUG) && !verboseEnabled) {
            return;
        }

        // WARN is raised to ERROR, so the WARN branches in dispatch and toAndroidPriority are
        // never reached from here.
        if (level == LEVEL_WARN) {
            level = LEVEL_ERROR;
        }
        // Any Exception or OutOfMemoryError thrown while formatting or writing is caught and
        // printed, so logging never throws into the caller.
        try {
            // The public level methods pass no params, so their msg is written unchanged and a '%'
            // in it is not treated as a format code.
            if (params != null && params.length != 0) {
                msg = String.format(msg, params);
            }
            // When a delegate is set, it replaces Android logging completely.
            if (mDelegate != null) {
                // dispatch
                dispatch(level, tag, msg);
            } else {
                Log.println(toAndroidPriority(level), tag, msg);
            }
        } catch (MissingFormatArgumentException missingException) {
            // Parameter mismatch.
            missingException.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        }
    }

    /**
     * to android priority.
     *
     * @param level level
     * @return android priority.
     */
    private static int toAndroidPriority(int level) {
        // An unknown level maps to priority 0.
        int priority = 0;
        switch (level) {
            case LEVEL_VERBOSE:
                priority = Log.VERBOSE;
                break;
            case LEVEL_DEBUG:
                priority = Log.DEBUG;
                break;
            case LEVEL_INFO:
                priority = Log.INFO;
                break;
            case LEVEL_WARN:
                priority = Log.WARN;
                break;
            case LEVEL_ERROR:
                priority = Log.ERROR;
                break;
            default:
                break;
        }
        return priority;

    }

    /**
     * dispatch log.
     *
     * @param level level
     * @param tag   tag
     * @param msg   msg
     */
    private static void dispatch(int level, String tag, String msg) {
        switch (level) {
            case LEVEL_VERBOSE:
                mDelegate.v(tag, msg);
                break;
            case LEVEL_DEBUG:
                mDelegate.d(tag, msg);
                break;
            case LEVEL_INFO:
                mDelegate.i(tag, msg);
                break;
            case LEVEL_ERROR:
                mDelegate.e(tag, msg);
                break;
            case LEVEL_WARN:
                mDelegate.w(tag, msg);
                break;
            default:
                break;
        }
    }

    // Is verbose enabled.
    private static boolean verboseEnabled = false;
    // Log delegate.
    private static LogDelegate mDelegate = null;

    // Log level VERBOSE.
    private static final int LEVEL_VERBOSE = 60;
    // Log level DEBUG.
    private static final int LEVEL_DEBUG = 50;
    // Log level INFO.
    private static final int LEVEL_INFO = 40;
    // Log level WARN.
    private static final int LEVEL_WARN = 20;
    // Log level ERROR.
    private static final int LEVEL_ERROR = 10;
}
