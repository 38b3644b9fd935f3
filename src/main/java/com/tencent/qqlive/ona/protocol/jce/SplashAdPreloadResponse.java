/*
 * Carries the preload response: an error code, SDK response info, a list of SplashAdPreloadIndex
 * entries, a list of SplashAdOrderInfo, long-term orders, a timestamp, a pre-request id and a
 * reset flag. writeTo emits tags 0 to 7 in ascending order and skips null objects. readFrom reads
 * the same tags back, using the static list and struct templates built when the class loads.
 * Fields left absent in the stream decode as null objects, or keep their current primitive values.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SplashAdPreloadResponse extends JceStruct {
    /**
     * Declared without a value; the static block below creates it, so it is non-null before
     * readFrom can run.
     */
    static ArrayList<SplashAdOrderInfo> cache_splashAdPreloadOrderInfo;
    static ArrayList<SplashAdPreloadIndex> cache_splashAdPreloadIndices = new ArrayList<>();
    static AdSdkResponseInfo cache_sdkResponseInfo = new AdSdkResponseInfo();
    static ArrayList<SplashAdPreloadAdProperty> cache_longTermOrders;
    public int errCode = 0;
    public AdSdkResponseInfo sdkResponseInfo = null;
    public ArrayList<SplashAdPreloadIndex> splashAdPreloadIndices = null;
    public ArrayList<SplashAdOrderInfo> splashAdPreloadOrderInfo = null;
    public ArrayList<SplashAdPreloadAdProperty> longTermOrders = null;
    public long timestamp = 0;
    public String preRequestId = "";
    public boolean isResetPlayround = false;

    static {
        // Each list template gets one default element of its element type; these are the only
        // writes to the templates, and readFrom passes them in as type hints.
        cache_splashAdPreloadIndices.add(new SplashAdPreloadIndex());
        cache_splashAdPreloadOrderInfo = new ArrayList<>();
        cache_splashAdPreloadOrderInfo.add(new SplashAdOrderInfo());
        cache_longTermOrders = new ArrayList<>();
        cache_longTermOrders.add(new SplashAdPreloadAdProperty());
    }

    public SplashAdPreloadResponse() {
    }

    public SplashAdPreloadResponse(int errCode, AdSdkResponseInfo sdkResponseInfo, ArrayList<SplashAdPreloadIndex> splashAdPreloadIndices, ArrayList<SplashAdOrderInfo> splashAdPreloadOrderInfo, ArrayList<SplashAdPreloadAdProperty> longTermOrders, long timestamp, String preRequestId, boolean isResetPlayround) {
        this.errCode = errCode;
        this.sdkResponseInfo = sdkResponseInfo;
        this.splashAdPreloadIndices = splashAdPreloadIndices;
        this.splashAdPreloadOrderInfo = splashAdPreloadOrderInfo;
        this.longTermOrders = longTermOrders;
        this.timestamp = timestamp;
        this.preRequestId = preRequestId;
        this.isResetPlayround = isResetPlayround;
    }

    @Override
    public final void writeTo(JceOutputStream baseAdapterPlugin) {
        // errCode goes first, under tag 0 and without a null check, so it is present in every
        // encoded response.
        baseAdapterPlugin.write(this.errCode, 0);
        if (this.sdkResponseInfo != null) {
            baseAdapterPlugin.write(this.sdkResponseInfo, 1);
        }
        if (this.splashAdPreloadIndices != null) {
            baseAdapterPlugin.write(this.splashAdPreloadIndices, 2);
        }
        if (this.splashAdPreloadOrderInfo != null) {
            baseAdapterPlugin.write(this.splashAdPreloadOrderInfo, 3);
        }
        if (this.longTermOrders != null) {
            baseAdapterPlugin.write(this.longTermOrders, 4);
        }
        // timestamp is a long and isResetPlayround is a boolean, so both are written
        // unconditionally at tags 5 and 7.
        baseAdapterPlugin.write(this.timestamp, 5);
        if (this.preRequestId != null) {
            baseAdapterPlugin.write(this.preRequestId, 6);
        }
        baseAdapterPlugin.write(this.isResetPlayround, 7);
    }

    @Override
    public final void readFrom(JceInputStream baseData) {
        // Reading into the existing value means a missing tag leaves errCode as it was, which is 0
        // on a new instance and looks the same as an explicit 0.
        this.errCode = baseData.read(this.errCode, 0, false);
        this.sdkResponseInfo = (AdSdkResponseInfo) baseData.read(cache_sdkResponseInfo, 1, false);
        this.splashAdPreloadIndices = (ArrayList) baseData.read((Object) cache_splashAdPreloadIndices, 2, false);
        this.splashAdPreloadOrderInfo = (ArrayList) baseData.read((Object) cache_splashAdPreloadOrderInfo, 3, false);
        // longTermOrders decodes its elements as SplashAdPreloadAdProperty, the same element type
        // the realtime poll request sends back in its longTermOrderSet.
        this.longTermOrders = (ArrayList) baseData.read((Object) cache_longTermOrders, 4, false);
        this.timestamp = baseData.read(this.timestamp, 5, false);
        // preRequestId becomes null, not an empty string, when tag 6 is absent.
        this.preRequestId = baseData.readString(6, false);
        this.isResetPlayround = baseData.read(this.isResetPlayround, 7, false);
    }
}
