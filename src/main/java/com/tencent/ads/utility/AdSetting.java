package com.tencent.ads.utility;

import com.tencent.adcore.utility.AdCoreSetting;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// The ad SDK's settings: the host's channel id (shared with the ad core), the app kind, and the
// host's own domain.
public class AdSetting {
    // The host's own domain (TV builds); null keeps the default domains.
    public static String CLIENT_DOMAIN = null;

    public static AdCoreSetting.APP getApp() {
        return AdCoreSetting.getApp();
    }

    public static int getChid() {
        return AdCoreSetting.getChid();
    }

    // A chid that is not a number is kept as 0.
    public static void initAdSetting(String chid) {
        int value = 0;
        try {
            value = Integer.parseInt(chid == null ? "" : chid.trim());
        } catch (NumberFormatException ignored) {
        }
        AdCoreSetting.setChid(value);
    }
}
