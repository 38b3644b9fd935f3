// Stand-in for the download SDK's network core (not in the tree): who the reports are for (app id and key,
// device, channel: the SDK's start, which would set them, is missing, so they stay unset) and the one thread
// the reports run on.
package com.tencent.network.core;

import android.os.Handler;
import android.os.HandlerThread;

public final class AppContext {
    public static int appId = 0;
    static String appKey = "";
    static String deviceId = "";
    static String channelId = "";
    private static Handler handler;

    private AppContext() {
    }

    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("network_core_report");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public static int getAppId() {
        return appId;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static String getChannelId() {
        return channelId;
    }
}
