// Stand-in for the GDT ad SDK (com.qq.e, not served): the SDK's entry for web pages' ads, started once with the
// app's id. There is no ad server here: it only keeps that it was started.
package com.qq.e.ads.tangram;

import android.content.Context;
import android.view.View;

import com.qq.e.comm.pi.JsCallback;

public class TangramAdManager {
    private static final TangramAdManager INSTANCE = new TangramAdManager();

    private String appId;

    public static TangramAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, Object config) {
        this.appId = appId;
    }

    public boolean isInitialized() {
        return appId != null;
    }

    public AdActionTrigger getAdActionTrigger() {
        return new AdActionTrigger();
    }

    /** A web page's ad calls: with no ad server, no call is answered (no ad). */
    public static class AdActionTrigger {
        public boolean handleJs(View webView, Object params, String message, JsCallback callback) {
            return false;
        }
    }
}
