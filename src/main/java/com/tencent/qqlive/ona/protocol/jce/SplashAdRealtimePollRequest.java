/*
 * Builds a realtime poll request that sends a dateKey and the orders held, split into a regular
 * orderSet and a longTermOrderSet. It also carries ad, SDK and platform info, the playround, a
 * timestamp, a pre-request id and a launch type. Both order lists hold SplashAdPreloadAdProperty
 * elements, so each entry is encoded as a nested struct with that type's tags 0 to 10. The
 * top-level tags 0 to 9 follow the constructor's parameter order.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SplashAdRealtimePollRequest extends JceStruct {
    static AdRequestInfo cache_adRequestInfo = new AdRequestInfo();
    /**
     * Declared without a value and filled only in the static block below, so it is non-null by the
     * time readFrom can run.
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

    /**
     * Lists and structs are stored by reference, so later changes to the caller's lists show up in
     * what writeTo encodes.
     */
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
        // One default element per list template tells the stream which struct to build for each
        // entry of tags 4 and 5.
        cache_orderSet.add(new SplashAdPreloadAdProperty());
        cache_longTermOrderSet = new ArrayList<>();
        cache_longTermOrderSet.add(new SplashAdPreloadAdProperty());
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
        // Strings and collections are skipped when null; the reader then finds those tags absent.
        if (this.dateKey != null) {
            baseAdapterPlugin.write(this.dateKey, 3);
        }
        if (this.orderSet != null) {
            baseAdapterPlugin.write(this.orderSet, 4);
        }
        if (this.longTermOrderSet != null) {
            baseAdapterPlugin.write(this.longTermOrderSet, 5);
        }
        // playround, timestamp and launchType are primitives and always written, at tags 6, 7 and
        // 9.
        baseAdapterPlugin.write(this.playround, 6);
        baseAdapterPlugin.write(this.timestamp, 7);
        if (this.preRequestId != null) {
            baseAdapterPlugin.write(this.preRequestId, 8);
        }
        baseAdapterPlugin.write(this.launchType, 9);
    }

    @Override
    public final void readFrom(JceInputStream baseData) {
        // Struct reads return null when their tag is absent, so adRequestInfo, sdkRequestInfo and
        // platformInfo may all be null after decoding.
        this.adRequestInfo = (AdRequestInfo) baseData.read(cache_adRequestInfo, 0, false);
        this.sdkRequestInfo = (AdSdkRequestInfo) baseData.read(cache_sdkRequestInfo, 1, false);
        this.platformInfo = (AdVideoPlatformInfo) baseData.read(cache_platformInfo, 2, false);
        this.dateKey = baseData.readString(3, false);
        // Both list reads pass a one-element template so the stream decodes each entry as a
        // SplashAdPreloadAdProperty.
        this.orderSet = (ArrayList) baseData.read((Object) cache_orderSet, 4, false);
        this.longTermOrderSet = (ArrayList) baseData.read((Object) cache_longTermOrderSet, 5, false);
        this.playround = baseData.read(this.playround, 6, false);
        this.timestamp = baseData.read(this.timestamp, 7, false);
        this.preRequestId = baseData.readString(8, false);
        // launchType is the last tag, 9; any new field needs a matching tag in writeTo so the two
        // methods stay in step.
        this.launchType = baseData.read(this.launchType, 9, false);
    }
}
