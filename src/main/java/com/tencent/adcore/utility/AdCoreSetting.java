package com.tencent.adcore.utility;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// Which host app the ad SDK runs in, its channel id and domain, and the SDK's version.
public class AdCoreSetting {
    public enum APP {
        VIDEO, TV, NEWS, MUSIC, SUKAN, WUTUOBANG
    }

    // Version of this ad SDK build (sent with reports).
    public static final String SDK_VERSION = "1.0.0";

    // The host's own domain (TV builds); null keeps the default domains.
    public static String CLIENT_DOMAIN = null;

    private static int chid;

    // This build runs in the video app.
    public static APP getApp() {
        return APP.VIDEO;
    }

    public static int getChid() {
        return chid;
    }

    public static void setChid(int value) {
        chid = value;
    }
}
