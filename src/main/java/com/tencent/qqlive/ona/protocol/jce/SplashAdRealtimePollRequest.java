package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Poll request, with tags 0 to 9 in constructor order. orderSet and longTermOrderSet share an
 * element type but keep separate cache lists and tags, 4 and 5.
 */
public final class SplashAdRealtimePollRequest extends O0000Oo0 {
    static AdRequestInfo cache_adRequestInfo = new AdRequestInfo();
    /**
     * Assigned in the static block. That block completes before any instance exists, so the read
     * of tag 5 never sees null here.
     */
    static ArrayList<SplashAdPreloadAdProperty> cache_longTermOrderSet;
    static ArrayList<SplashAdPreloadAdProperty> cache_orderSet = new ArrayList<>();
    static AdVideoPlatformInfo cache_platformInfo = new AdVideoPlatformInfo();
    static AdSdkRequestInfo cache_sdkRequestInfo = new AdSdkRequestInfo();
    public AdRequestInfo adRequestInfo = null;
    public String dateKey = "";
    public int launchType = 0;
    public ArrayList<SplashAdPreloadAdProperty> longTermOrderSet = null;
    public ArrayList<SplashAdPreloadAdProperty> orderSet = null;
    public int playround = 0;
    public AdVideoPlatformInfo platformInfo = null;
    public String preRequestId = "";
    public AdSdkRequestInfo sdkRequestInfo = null;
    public long timestamp = 0;

    public SplashAdRealtimePollRequest() {
    }

    public SplashAdRealtimePollRequest(AdRequestInfo adRequestInfo, AdSdkRequestInfo sdkRequestInfo, AdVideoPlatformInfo platformInfo, String dateKey, ArrayList<SplashAdPreloadAdProperty> orderSet, ArrayList<SplashAdPreloadAdProperty> longTermOrderSet, int playround, long timestamp, String preRequestId, int launchType) {
        this.adRequestInfo = adRequestInfo;
        this.sdkRequestInfo = sdkRequestInfo;
        this.platformInfo = platformInfo;
        this.dateKey = dateKey;
        this.orderSet = orderSet;
        this.longTermOrderSet = longTermOrderSet;
        this.playround = playround;
        this.timestamp = timestamp;
        this.preRequestId = preRequestId;
        this.launchType = launchType;
    }

    static {
        // Each list gets one empty property so its read has an element of the type, which erasure
        // hides from the ArrayList alone.
        cache_orderSet.add(new SplashAdPreloadAdProperty());
        cache_longTermOrderSet = new ArrayList<>();
        cache_longTermOrderSet.add(new SplashAdPreloadAdProperty());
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
        // A null dateKey or preRequestId leaves tag 3 or 8 out. An empty string is still written.
        if (this.dateKey != null) {
            baseAdapterPlugin.O000000o(this.dateKey, 3);
        }
        if (this.orderSet != null) {
            baseAdapterPlugin.O000000o(this.orderSet, 4);
        }
        if (this.longTermOrderSet != null) {
            baseAdapterPlugin.O000000o(this.longTermOrderSet, 5);
        }
        // playround, timestamp and launchType go out on every write, zero included.
        baseAdapterPlugin.O000000o(this.playround, 6);
        baseAdapterPlugin.O000000o(this.timestamp, 7);
        if (this.preRequestId != null) {
            baseAdapterPlugin.O000000o(this.preRequestId, 8);
        }
        baseAdapterPlugin.O000000o(this.launchType, 9);
    }

    /**
     * Every read passes false, the same as in the other classes here. Field order matches writeTo
     * tag for tag.
     */
    @Override
    public final void readFrom(O0000O0o_2 baseData) {
        this.adRequestInfo = (AdRequestInfo) baseData.O000000o(cache_adRequestInfo, 0, false);
        this.sdkRequestInfo = (AdSdkRequestInfo) baseData.O000000o(cache_sdkRequestInfo, 1, false);
        this.platformInfo = (AdVideoPlatformInfo) baseData.O000000o(cache_platformInfo, 2, false);
        this.dateKey = baseData.O000000o(3, false);
        this.orderSet = (ArrayList) baseData.O000000o((Object) cache_orderSet, 4, false);
        this.longTermOrderSet = (ArrayList) baseData.O000000o((Object) cache_longTermOrderSet, 5, false);
        this.playround = baseData.O000000o(this.playround, 6, false);
        this.timestamp = baseData.O000000o(this.timestamp, 7, false);
        this.preRequestId = baseData.O000000o(8, false);
        this.launchType = baseData.O000000o(this.launchType, 9, false);
    }
}
