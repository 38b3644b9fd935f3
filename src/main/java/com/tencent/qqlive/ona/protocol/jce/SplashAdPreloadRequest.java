package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Request body for a splash preload. Tags 0 to 6 follow the constructor argument order.
 */
public final class SplashAdPreloadRequest extends O0000Oo0 {
    static AdRequestInfo cache_adRequestInfo = new AdRequestInfo();
    /**
     * Gets one empty SplashAdPreloadIndex in the static block, so the read of tag 6 has an element
     * of the right type. An empty list would carry none.
     */
    static ArrayList<SplashAdPreloadIndex> cache_loadedOrderSet = new ArrayList<>();
    static AdVideoPlatformInfo cache_platformInfo = new AdVideoPlatformInfo();
    static AdSdkRequestInfo cache_sdkRequestInfo = new AdSdkRequestInfo();
    public AdRequestInfo adRequestInfo = null;
    public ArrayList<SplashAdPreloadIndex> loadedOrderSet = null;
    public int playround = 0;
    public AdVideoPlatformInfo platformInfo = null;
    public int screenHeight = 0;
    public int screenWidth = 0;
    public AdSdkRequestInfo sdkRequestInfo = null;

    public SplashAdPreloadRequest() {
    }

    public SplashAdPreloadRequest(AdRequestInfo adRequestInfo, AdSdkRequestInfo sdkRequestInfo, AdVideoPlatformInfo platformInfo, int screenWidth, int screenHeight, int playround, ArrayList<SplashAdPreloadIndex> loadedOrderSet) {
        this.adRequestInfo = adRequestInfo;
        this.sdkRequestInfo = sdkRequestInfo;
        this.platformInfo = platformInfo;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.playround = playround;
        this.loadedOrderSet = loadedOrderSet;
    }

    static {
        cache_loadedOrderSet.add(new SplashAdPreloadIndex());
    }

    @Override
    public final void writeTo(O0000OOo baseAdapterPlugin) {
        if (this.adRequestInfo != null) {
            baseAdapterPlugin.O000000o(this.adRequestInfo, 0);
        }
        if (this.sdkRequestInfo != null) {
            baseAdapterPlugin.O000000o(this.sdkRequestInfo, 1);
        }
        if (this.platformInfo != null) {
            baseAdapterPlugin.O000000o(this.platformInfo, 2);
        }
        // Width, height and playround are always written, so 0 is sent rather than left out.
        baseAdapterPlugin.O000000o(this.screenWidth, 3);
        baseAdapterPlugin.O000000o(this.screenHeight, 4);
        baseAdapterPlugin.O000000o(this.playround, 5);
        // A null loadedOrderSet omits tag 6. An empty list is still written.
        if (this.loadedOrderSet != null) {
            baseAdapterPlugin.O000000o(this.loadedOrderSet, 6);
        }
    }

    @Override
    public final void readFrom(O0000O0o_2 baseData) {
        // All instances share the static cache_ objects passed to these reads, so those objects
        // must stay unmodified.
        this.adRequestInfo = (AdRequestInfo) baseData.O000000o(cache_adRequestInfo, 0, false);
        this.sdkRequestInfo = (AdSdkRequestInfo) baseData.O000000o(cache_sdkRequestInfo, 1, false);
        this.platformInfo = (AdVideoPlatformInfo) baseData.O000000o(cache_platformInfo, 2, false);
        this.screenWidth = baseData.O000000o(this.screenWidth, 3, false);
        this.screenHeight = baseData.O000000o(this.screenHeight, 4, false);
        this.playround = baseData.O000000o(this.playround, 5, false);
        this.loadedOrderSet = (ArrayList) baseData.O000000o((Object) cache_loadedOrderSet, 6, false);
    }
}
