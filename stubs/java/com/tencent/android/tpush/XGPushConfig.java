// Stand-in for the XG push SDK (outside code, not served). No push service is reached: no message
// arrives unless a test's own call delivers one. Written from the app's calls only.
package com.tencent.android.tpush;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Keeps the settings in memory. No token is issued, as no push service is reached. */
public final class XGPushConfig {
    private static final Map<String, Object> settings = new HashMap<>();

    private XGPushConfig() {
    }

    private static synchronized void put(String key, Object value) {
        settings.put(key, value);
    }

    public static synchronized Object get(String key) {
        return settings.get(key);
    }

    public static void enableDebug(Context context, boolean debug) {
        put("debug", debug);
    }

    public static void setMiPushAppId(Context context, String appId) {
        put("miAppId", appId);
    }

    public static void setMiPushAppKey(Context context, String appKey) {
        put("miAppKey", appKey);
    }

    public static void setOppoPushAppId(Context context, String appId) {
        put("oppoAppId", appId);
    }

    public static void setOppoPushAppKey(Context context, String appKey) {
        put("oppoAppKey", appKey);
    }

    public static void enableOtherPush(Context context, boolean enable) {
        put("otherPush", enable);
    }

    public static void enablePullUpOtherApp(Context context, boolean enable) {
        put("pullUpOtherApp", enable);
    }

    public static String getToken(Context context) {
        return "";
    }

    public static String getOtherPushToken(Context context) {
        return "";
    }
}
