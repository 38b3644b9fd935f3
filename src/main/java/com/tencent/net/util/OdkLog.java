/*
 * Writes log lines under the tag "PLAYER_ODK" to Android Logcat and mirrors each one to a Logger2
 * whenever the static logger field is non-null. Info and error lines always reach Logcat. Warning
 * and debug lines reach Logcat only when StatConfig2 reports debug mode, while the mirror is
 * called regardless of that mode.
 */
package com.tencent.net.util;

import android.util.Log;

import com.tencent.core.StatConfig2;
import com.tencent.core.Logger2;

public class OdkLog {
    private static Logger2 logger = null;

    public static void logInfo(String content) {
        Log.i("PLAYER_ODK", content);
        if (logger != null) {
            logger.d("PLAYER_ODK", content);
        }
    }

    public static void logErrorThrowable(String content, Throwable e) {
        Log.e("PLAYER_ODK", content, e);
        if (logger != null) {
            logger.e("PLAYER_ODK", content, e);
        }
    }

    public static void logError(String content) {
        Log.e("PLAYER_ODK", content);
        if (logger != null) {
            logger.i("PLAYER_ODK", content);
        }
    }

    public static void logWarn(String content) {
        if (StatConfig2.isDebugMode()) {
            Log.w("PLAYER_ODK", content);
        }
        if (logger != null) {
            logger.w("PLAYER_ODK", content);
        }
    }

    public static void logWarnThrowable(String content, Throwable e) {
        if (StatConfig2.isDebugMode()) {
            Log.w("PLAYER_ODK", content, e);
        }
        if (logger != null) {
            logger.d("PLAYER_ODK", content, e);
        }
    }

    public static void logDebug(String content) {
        if (StatConfig2.isDebugMode()) {
            Log.d("PLAYER_ODK", content);
        }
        if (logger != null) {
            logger.e("PLAYER_ODK", content);
        }
    }
}
