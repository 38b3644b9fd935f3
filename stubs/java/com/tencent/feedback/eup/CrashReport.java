package com.tencent.feedback.eup;

import android.content.Context;

/**
 * Stand-in for the crash-report SDK (not served): only the member this project calls.
 * It records the user id in memory; nothing is collected or uploaded.
 */
public final class CrashReport {
    private static volatile String userId;

    private CrashReport() {
    }

    public static void setUserId(Context context, String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }
}
