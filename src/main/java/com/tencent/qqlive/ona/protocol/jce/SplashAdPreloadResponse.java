package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Response to a splash preload, with tags 0 to 7 in constructor order. errCode, timestamp and
 * isResetPlayround are always written, and the rest only when non-null.
 */
public final class SplashAdPreloadResponse extends O0000Oo0 {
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
        // Each list cache holds exactly one empty element of its own type. Because of erasure,
        // that element is the only sign the reads of tags 2, 3 and 4 get of SplashAdPreloadIndex,
        // SplashAdOrderInfo or SplashAdPreloadAdProperty.
        cache_splashAdPreloadIndices.add(new SplashAdPreloadIndex());
        // This is created here rather than at the declaration. It is still ready before any read,
        // since class initialization finishes before readFrom can run.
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
    public final void writeTo(O0000OOo baseAdapterPlugin) {
        // errCode is written even when 0, so its tag is always present.
        baseAdapterPlugin.O000000o(this.errCode, 0);
        if (this.sdkResponseInfo != null) {
            baseAdapterPlugin.O000000o(this.sdkResponseInfo, 1);
        }
        if (this.splashAdPreloadIndices != null) {
            baseAdapterPlugin.O000000o(this.splashAdPreloadIndices, 2);
        }
        if (this.splashAdPreloadOrderInfo != null) {
            baseAdapterPlugin.O000000o(this.splashAdPreloadOrderInfo, 3);
        }
        if (this.longTermOrders != null) {
            baseAdapterPlugin.O000000o(this.longTermOrders, 4);
        }
        baseAdapterPlugin.O000000o(this.timestamp, 5);
        if (this.preRequestId != null) {
            baseAdapterPlugin.O000000o(this.preRequestId, 6);
        }
        baseAdapterPlugin.O000000o(this.isResetPlayround, 7);
    }

    @Override
    public final void readFrom(O0000O0o_2 baseData) {
        this.errCode = baseData.O000000o(this.errCode, 0, false);
        this.sdkResponseInfo = (AdSdkResponseInfo) baseData.O000000o(cache_sdkResponseInfo, 1, false);
        this.splashAdPreloadIndices = (ArrayList) baseData.O000000o((Object) cache_splashAdPreloadIndices, 2, false);
        this.splashAdPreloadOrderInfo = (ArrayList) baseData.O000000o((Object) cache_splashAdPreloadOrderInfo, 3, false);
        this.longTermOrders = (ArrayList) baseData.O000000o((Object) cache_longTermOrders, 4, false);
        this.timestamp = baseData.O000000o(this.timestamp, 5, false);
        // preRequestId is read without a current value, unlike the int, long and boolean fields.
        this.preRequestId = baseData.O000000o(6, false);
        this.isResetPlayround = baseData.O000000o(this.isResetPlayround, 7, false);
    }
}
