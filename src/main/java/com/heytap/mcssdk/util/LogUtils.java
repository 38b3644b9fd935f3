/*
 * Writes messages to the Android log at five levels, each gated by its own static flag and, except
 * in logException and logErrorWithThrowable, also by allEnabled. Message methods prefix the text
 * with logName and separator, so with the defaults logDebug("x") writes "MCS-->x" under TAG, while
 * the WithTag variants use the caller's tag instead. All state is static and shared by every
 * caller, and the setters can change it at any time.
 */
package com.heytap.mcssdk.util;

import android.util.Log;

import com.tencent.caster.lib.StringOptimizer;

public class LogUtils {
    public static final String TAG = "mcssdk---";
    /**
     * Prefix written before the separator in every message-style log line; setLogName replaces it.
     */
    private static String logName = "MCS";
    /**
     * Default levels: verbose and info start off, while debug, warn and error start on.
     */
    private static boolean verboseEnabled = false;
    private static boolean infoEnabled = false;
    private static boolean debugEnabled = true;
    private static boolean warnEnabled = true;
    private static boolean errorEnabled = true;
    private static String separator = "-->";
    /**
     * Master switch that every message method checks together with its level flag; setAllEnabled
     * also rewrites each level flag.
     */
    private static boolean allEnabled = true;

    public static String getLogName() {
        return logName;
    }

    /**
     * Checks only errorEnabled, not allEnabled, and writes the bare exception message without the
     * logName prefix; String.valueOf turns a null message into the text "null", and a null
     * exception is ignored.
     */
    public static void logException(Exception exception) {
        if (errorEnabled && exception != null) {
            Log.e(TAG, String.valueOf(exception.getMessage()));
        }
    }

    public static void logVerbose(String message) {
        if (verboseEnabled && allEnabled) {
            // Joins logName, separator and message into one string; a null message appends as
            // "null".
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append(logName);
            builder.append(separator);
            builder.append(message);
            StringOptimizer.recycleStringBuilder(builder);
            Log.v(TAG, builder.toString());
        }
    }

    /**
     * Same as logVerbose but logs under the given tag; the logName prefix is still added.
     */
    public static void logVerboseWithTag(String tag, String message) {
        if (verboseEnabled && allEnabled) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append(logName);
            builder.append(separator);
            builder.append(message);
            StringOptimizer.recycleStringBuilder(builder);
            Log.v(tag, builder.toString());
        }
    }

    /**
     * Also ignores allEnabled; it calls toString on throwable, so the caller must pass a non-null
     * one.
     */
    public static void logErrorWithThrowable(String tag, Throwable throwable) {
        if (errorEnabled) {
            Log.e(tag, throwable.toString());
        }
    }

    /**
     * Switching a single level on has no effect on the message methods while allEnabled is false.
     */
    public static void setVerboseEnabled(boolean enabled) {
        verboseEnabled = enabled;
    }

    public static void logDebug(String message) {
        if (debugEnabled && allEnabled) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append(logName);
            builder.append(separator);
            builder.append(message);
            StringOptimizer.recycleStringBuilder(builder);
            Log.d(TAG, builder.toString());
        }
    }

    public static void logDebugWithTag(String tag, String message) {
        if (debugEnabled && allEnabled) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append(logName);
            builder.append(separator);
            builder.append(message);
            StringOptimizer.recycleStringBuilder(builder);
            Log.d(tag, builder.toString());
        }
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static boolean isVerboseEnabled() {
        return verboseEnabled;
    }

    public static void logInfo(String message) {
        if (infoEnabled && allEnabled) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append(logName);
            builder.append(separator);
            builder.append(message);
            StringOptimizer.recycleStringBuilder(builder);
            Log.i(TAG, builder.toString());
        }
    }

    public static void logInfoWithTag(String tag, String message) {
        if (infoEnabled && allEnabled) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append(logName);
            builder.append(separator);
            builder.append(message);
            StringOptimizer.recycleStringBuilder(builder);
            Log.i(tag, builder.toString());
        }
    }

    public static void setInfoEnabled(boolean enabled) {
        infoEnabled = enabled;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void logWarn(String message) {
        if (warnEnabled && allEnabled) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append(logName);
            builder.append(separator);
            builder.append(message);
            StringOptimizer.recycleStringBuilder(builder);
            Log.w(TAG, builder.toString());
        }
    }

    public static void logWarnWithTag(String tag, String message) {
        if (warnEnabled && allEnabled) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append(logName);
            builder.append(separator);
            builder.append(message);
            StringOptimizer.recycleStringBuilder(builder);
            Log.w(tag, builder.toString());
        }
    }

    public static void setWarnEnabled(boolean enabled) {
        warnEnabled = enabled;
    }

    public static boolean isInfoEnabled() {
        return infoEnabled;
    }

    /**
     * Used by CryptoUtils.desDecrypt to report decryption failures.
     */
    public static void logError(String message) {
        if (errorEnabled && allEnabled) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append(logName);
            builder.append(separator);
            builder.append(message);
            StringOptimizer.recycleStringBuilder(builder);
            Log.e(TAG, builder.toString());
        }
    }

    public static void logErrorWithTag(String tag, String message) {
        if (errorEnabled && allEnabled) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append(logName);
            builder.append(separator);
            builder.append(message);
            StringOptimizer.recycleStringBuilder(builder);
            Log.e(tag, builder.toString());
        }
    }

    public static void setErrorEnabled(boolean enabled) {
        errorEnabled = enabled;
    }

    public static boolean isWarnEnabled() {
        return warnEnabled;
    }

    /**
     * A null name appends as "null" in every later message.
     */
    public static void setLogName(String name) {
        logName = name;
    }

    // Switches every log level on or off together.
    public static void setAllEnabled(boolean enabled) {
        allEnabled = enabled;
        // Turning everything on also enables verbose and info, which start off, and overrides any
        // level switched off earlier; turning it off clears each level flag as well, which also
        // silences logException and logErrorWithThrowable.
        if (allEnabled) {
            verboseEnabled = true;
            debugEnabled = true;
            infoEnabled = true;
            warnEnabled = true;
            errorEnabled = true;
            return;
        }
        verboseEnabled = false;
        debugEnabled = false;
        infoEnabled = false;
        warnEnabled = false;
        errorEnabled = false;
    }

    public static boolean isErrorEnabled() {
        return errorEnabled;
    }

    /**
     * An empty separator joins logName and message directly, so "x" would log as "MCSx".
     */
    public static void setSeparator(String newSeparator) {
        separator = newSeparator;
    }

    public static boolean isAllEnabled() {
        return allEnabled;
    }

    public static String getSeparator() {
        return separator;
    }
}
