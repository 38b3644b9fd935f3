package com.tencent.ads.service;

import com.tencent.ads.data.LoadAdItem;
import com.tencent.qqlive.qadcore.service.AdCoreStore;

import java.util.List;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// The ad SDK's user values. Those the ad core also keeps (uin, login cookie, guid, mid, intercept
// list) are read from and written to AdCoreStore; pu is kept here.
public class AdStore {
    private static final AdStore INSTANCE = new AdStore();
    private int pu;
    private LoadAdItem loadAdItem;

    public static AdStore getInstance() {
        return INSTANCE;
    }

    public String getUin() {
        return AdCoreStore.getInstance().getUin();
    }

    public String getLoginCookie() {
        return AdCoreStore.getInstance().getLoginCookie();
    }

    public String getGuid() {
        return AdCoreStore.getInstance().getGuid();
    }

    public String getMid() {
        return AdCoreStore.getInstance().getMid();
    }

    public int getPu() {
        return pu;
    }

    public void setPu(int pu) {
        this.pu = pu;
    }

    // Outside-of-stream flag as the ad core keeps it (no play-frequency limits then).
    public boolean isOS() {
        return AdCoreStore.getInstance().isOS();
    }

    // The ad loaded ahead of playback (PreloadAdView), kept until the player asks for it.
    public void setPreLoadAd(LoadAdItem loadAdItem) {
        this.loadAdItem = loadAdItem;
    }

    public void setInterceptList(List<String> list, boolean isWhite) {
        AdCoreStore.getInstance().setInterceptList(list, isWhite);
    }
}
