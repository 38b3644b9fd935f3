// Stand-in for the MTA statistics SDK (not served; its statistics server can't be had): the SDK's service. It
// keeps whether it was started; the events the app tracks have no server to go to and are dropped.
package com.tencent.stat;

import android.app.Application;
import android.content.Context;

import java.util.Properties;

public final class StatService {
    private static volatile boolean started;

    private StatService() {
    }

    public static void setContext(Context context) {
    }

    public static void registerActivityLifecycleCallbacks(Application application) {
    }

    public static boolean startStatService(Context context, String appKey, String sdkVersion) {
        started = true;
        return true;
    }

    public static boolean isStarted() {
        return started;
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void trackCustomEvent(Context context, String event, String... args) {
    }

    public static void trackCustomKVEvent(Context context, String event, Properties properties) {
    }

    public static void trackCustomBeginEvent(Context context, String event, String... args) {
    }

    public static void trackCustomBeginKVEvent(Context context, String event, Properties properties) {
    }

    public static void trackCustomEndEvent(Context context, String event, String... args) {
    }

    public static void trackCustomEndKVEvent(Context context, String event, Properties properties) {
    }

    public static void reportQQ(Context context, String qq) {
    }
}
