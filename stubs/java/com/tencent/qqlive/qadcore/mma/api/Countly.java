package com.tencent.qqlive.qadcore.mma.api;

import android.content.Context;

/**
 * Stand-in for the third-party ad-monitoring (MMA) SDK the ad code reports through. Written from
 * its callers; no monitoring service is contacted: init keeps the config url, and getReportUrl
 * gives the url back without monitoring parameters.
 */
public class Countly {
    private static final Countly INSTANCE = new Countly();
    private String configUrl;

    public static Countly sharedInstance() {
        return INSTANCE;
    }

    public void init(Context context, String configUrl) {
        this.configUrl = configUrl;
    }

    public String getReportUrl(String url) {
        return url;
    }
}
