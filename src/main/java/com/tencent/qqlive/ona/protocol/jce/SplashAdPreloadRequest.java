/*
 * Builds the request that asks for splash ads to preload. It carries ad, SDK and platform info,
 * the screen width and height, the playround value and the list of SplashAdPreloadIndex entries
 * already loaded. All of this is serialized under Jce tags 0 to 6, in the same order as the
 * constructor parameters.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SplashAdPreloadRequest extends JceStruct {
    /**
     * Static templates shared by every instance; readFrom passes them in so the stream knows which
     * struct type to build for tags 0, 1, 2 and 6.
     */
    static AdRequestInfo cache_adRequestInfo = new AdRequestInfo();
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
        // Seeds the loadedOrderSet template with one empty SplashAdPreloadIndex; this runs at
        // class initialization, before any readFrom call can use it.
        cache_loadedOrderSet.add(new SplashAdPreloadIndex());
    }

    @Override
    public final void writeTo(JceOutputStream baseAdapterPlugin) {
        if (this.adRequestInfo != null) {
            baseAdapterPlugin.write(this.adRequestInfo, 0);
        }
        if (this.sdkRequestInfo != null) {
            baseAdapterPlugin.write(this.sdkRequestInfo, 1);
        }
        if (this.platformInfo != null) {
            baseAdapterPlugin.write(this.platformInfo, 2);
        }
        // screenWidth, screenHeight and playround are primitives with no null state, so they are
        // always written, even when zero.
        baseAdapterPlugin.write(this.screenWidth, 3);
        baseAdapterPlugin.write(this.screenHeight, 4);
        baseAdapterPlugin.write(this.playround, 5);
        if (this.loadedOrderSet != null) {
            baseAdapterPlugin.write(this.loadedOrderSet, 6);
        }
    }

    @Override
    public final void readFrom(JceInputStream baseData) {
        this.adRequestInfo = (AdRequestInfo) baseData.read(cache_adRequestInfo, 0, false);
        this.sdkRequestInfo = (AdSdkRequestInfo) baseData.read(cache_sdkRequestInfo, 1, false);
        this.platformInfo = (AdVideoPlatformInfo) baseData.read(cache_platformInfo, 2, false);
        // A missing int tag falls back to the current field value; for example, a fresh object
        // with no tag 3 keeps screenWidth at 0.
        this.screenWidth = baseData.read(this.screenWidth, 3, false);
        this.screenHeight = baseData.read(this.screenHeight, 4, false);
        this.playround = baseData.read(this.playround, 5, false);
        // Each decoded SplashAdPreloadIndex element then reads its own tags 0 to 3 through its
        // readFrom.
        this.loadedOrderSet = (ArrayList) baseData.read((Object) cache_loadedOrderSet, 6, false);
    }
}
