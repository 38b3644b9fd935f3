// Stand-in for the MTA statistics SDK (not served; its statistics server can't be had): the SDK's settings, as
// the app sets them at its start. The install channel is kept per process.
package com.tencent.stat;

import android.content.Context;

public final class StatConfig {
    private static volatile String appKey;
    private static volatile String installChannel;
    private static volatile String customUserId;

    private StatConfig() {
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static void setInstallChannel(Context context, String channel) {
        installChannel = channel;
    }

    public static String getInstallChannel(Context context) {
        return installChannel;
    }

    public static void setCustomUserId(Context context, String userId) {
        customUserId = userId;
    }

    public static void setAutoExceptionCaught(boolean enabled) {
    }

    public static void setEnableSmartReporting(boolean enabled) {
    }

    public static void setEnableConcurrentProcess(boolean enabled) {
    }

    public static void setDebugEnable(boolean enabled) {
    }
}
