// Stand-in for the GDT ad SDK (com.qq.e, not served): the SDK's entry for web pages' ads, started once with the
// app's id. There is no ad server here: it only keeps that it was started.
package com.qq.e.ads.tangram;

import android.content.Context;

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
}
