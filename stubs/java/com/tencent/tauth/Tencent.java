package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Stand-in for the QQ connect SDK (not served here), with the members the app calls. There is no
 * QQ to talk to: a share is received (kept in shared, with the target) and answered as sent, and sign-in only
 * gives the reply set in loginReply; otherwise sign-in answers its listener with an error.
 */
public class Tencent {
    /** The error code this stand-in answers with. */
    public static final int ERROR_UNAVAILABLE = -6;

    /**
     * The reply QQ would give the next sign-in, as its user chose it (set by whoever plays that user);
     * taken once. Without one, sign-in answers with an error as before.
     */
    public static JSONObject loginReply;

    /** What the app shared, in order: the share's parameters, with "target" set to "qq" or "qzone". */
    public static final java.util.List<Bundle> shared = new java.util.ArrayList<>();

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public String getAppId() {
        return appId;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        JSONObject reply = loginReply;
        loginReply = null;
        if (reply != null && listener != null) {
            listener.onComplete(reply);
            return 0;
        }
        unavailable(listener);
        return ERROR_UNAVAILABLE;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        receive("qq", params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        receive("qzone", params, listener);
    }

    private static void receive(String target, Bundle params, IUiListener listener) {
        Bundle share = new Bundle(params);
        share.putString("target", target);
        shared.add(share);
        if (listener != null) {
            listener.onComplete(new JSONObject());
        }
    }

    /** No QQ activity was started, so no result is ever handled here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private static void unavailable(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_UNAVAILABLE, "QQ is not available", null));
        }
    }
}
