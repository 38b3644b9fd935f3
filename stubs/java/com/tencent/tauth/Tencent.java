package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Stand-in for the QQ connect SDK (not served here), with the members the app calls. There is no
 * QQ to talk to: a share is received (kept in shared, with the target) and answered as sent, and sign-in answers
 * as QQ does for the stand-in user whose open id and access token are the system properties qq.standin.openid
 * and qq.standin.token (defaults below; the stand-in backend signs any open id in). With qq.standin.cancel set to
 * true the user leaves QQ's sign-in page: the listener gets onCancel.
 */
public class Tencent {
    public static final String OPENID_PROPERTY = "qq.standin.openid";
    public static final String TOKEN_PROPERTY = "qq.standin.token";
    public static final String CANCEL_PROPERTY = "qq.standin.cancel";
    static final String DEFAULT_OPENID = "qq-standin-user";
    static final String DEFAULT_TOKEN = "qq-standin-token";
    /** How long QQ's access token lasts, in seconds (90 days). */
    static final long EXPIRES_IN = 7776000;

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
        if (listener == null) {
            return 0;
        }
        if (Boolean.getBoolean(CANCEL_PROPERTY)) {
            listener.onCancel();
            return 0;
        }
        String openId = System.getProperty(OPENID_PROPERTY, DEFAULT_OPENID);
        JSONObject reply = new JSONObject();
        try {
            reply.put("ret", 0).put("openid", openId)
                    .put("access_token", System.getProperty(TOKEN_PROPERTY, DEFAULT_TOKEN))
                    // pf: what the app keeps as the account's open id (it signs in to the backend with it).
                    .put("expires_in", EXPIRES_IN).put("pf", openId);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onComplete(reply);
        return 0;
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
}
