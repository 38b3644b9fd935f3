package com.tencent.ads.service;

import com.tencent.qqlive.mediaad.controller.PrerollConfigController;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// Play-time rules of the ad SDK set by the configuration; the ad selector is on unless disabled.
public class AppConfigController {
    private static final AppConfigController INSTANCE = new AppConfigController();
    private boolean adSelectorDisabled;

    public static AppConfigController getInstance() {
        return INSTANCE;
    }

    // The day's played ads and the last play time, as the newer SDK's preroll config keeps them.
    public int getAdPlayedAmount() {
        return PrerollConfigController.getInstance().getAdPlayedAmount();
    }

    public long getAdPlayedLastTime() {
        return PrerollConfigController.getInstance().getAdPlayedLastTime();
    }

    public boolean isAdSelectorDisabled() {
        return adSelectorDisabled;
    }

    public void setAdSelectorDisabled(boolean adSelectorDisabled) {
        this.adSelectorDisabled = adSelectorDisabled;
    }
}
