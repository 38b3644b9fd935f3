// Stand-in for the XG push SDK (outside code, not served). No push service is reached: no message
// arrives unless a test's own call delivers one. Written from the app's calls only.
package com.tencent.android.tpush;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/** Keeps the bound account, tags and builders in memory; operations answer at once. */
public final class XGPushManager {
    private static boolean registered;
    private static String account;
    private static final Set<String> tags = new HashSet<>();
    private static XGPushNotifactionCallback notifactionCallback;
    private static final java.util.Map<Integer, XGPushNotificationBuilder> builders = new java.util.HashMap<>();

    private XGPushManager() {
    }

    public static synchronized void registerPush(Context context) {
        registered = true;
    }

    public static synchronized boolean isRegistered() {
        return registered;
    }

    public static synchronized void bindAccount(Context context, String newAccount, XGIOperateCallback callback) {
        account = newAccount;
        if (callback != null) {
            callback.onSuccess(newAccount, 0);
        }
    }

    public static synchronized void delAllAccount(Context context, XGIOperateCallback callback) {
        account = null;
        if (callback != null) {
            callback.onSuccess(null, 0);
        }
    }

    public static synchronized String getAccount() {
        return account;
    }

    public static synchronized void setTag(Context context, String tag) {
        tags.add(tag);
    }

    public static synchronized void setPushNotificationBuilder(Context context, int id, XGPushNotificationBuilder builder) {
        builders.put(id, builder);
    }

    public static synchronized void setNotifactionCallback(XGPushNotifactionCallback callback) {
        notifactionCallback = callback;
    }

    /** Hands a notification to the app's callback, as the service would when one arrives. */
    public static void deliverNotification(XGNotifaction notifaction) {
        XGPushNotifactionCallback callback;
        synchronized (XGPushManager.class) {
            callback = notifactionCallback;
        }
        if (callback != null) {
            callback.handleNotify(notifaction);
        } else {
            notifaction.doNotify();
        }
    }
}
