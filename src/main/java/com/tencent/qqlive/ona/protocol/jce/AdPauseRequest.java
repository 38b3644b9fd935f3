package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdPauseRequest extends JceStruct {
    static AdVideoInfo cache_adVideoInfo = new AdVideoInfo();
    static AdPageInfo cache_adPageInfo = new AdPageInfo();
    static AdVideoPlatformInfo cache_adVideoPlatformInfo = new AdVideoPlatformInfo();
    static AdSdkRequestInfo cache_adSdkRequestInfo = new AdSdkRequestInfo();
    static AdOfflineInfo cache_adOfflineInfo = new AdOfflineInfo();
    static ArrayList<String> cache_requestAdHistory = new ArrayList<>();
    static {
        cache_requestAdHistory.add("");
    }
    public AdVideoInfo adVideoInfo = null;
    public AdPageInfo adPageInfo = null;
    public AdVideoPlatformInfo adVideoPlatformInfo = null;
    public AdSdkRequestInfo adSdkRequestInfo = null;
    public AdOfflineInfo adOfflineInfo = null;
    public int adVipState = 0;
    public int screenMode = 0;
    public ArrayList<String> requestAdHistory = null;

    public AdPauseRequest() {
    }

    public AdPauseRequest(AdVideoInfo adVideoInfo, AdPageInfo adPageInfo, AdVideoPlatformInfo adVideoPlatformInfo, AdSdkRequestInfo adSdkRequestInfo, AdOfflineInfo adOfflineInfo, int adVipState, int screenMode, ArrayList<String> requestAdHistory) {
        this.adVideoInfo = adVideoInfo;
        this.adPageInfo = adPageInfo;
        this.adVideoPlatformInfo = adVideoPlatformInfo;
        this.adSdkRequestInfo = adSdkRequestInfo;
        this.adOfflineInfo = adOfflineInfo;
        this.adVipState = adVipState;
        this.screenMode = screenMode;
        this.requestAdHistory = requestAdHistory;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (adVideoInfo != null) {
            os.write(adVideoInfo, 0);
        }
        if (adPageInfo != null) {
            os.write(adPageInfo, 1);
        }
        if (adVideoPlatformInfo != null) {
            os.write(adVideoPlatformInfo, 2);
        }
        if (adSdkRequestInfo != null) {
            os.write(adSdkRequestInfo, 3);
        }
        if (adOfflineInfo != null) {
            os.write(adOfflineInfo, 4);
        }
        os.write(adVipState, 5);
        os.write(screenMode, 6);
        if (requestAdHistory != null) {
            os.write(requestAdHistory, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        adVideoInfo = (AdVideoInfo) is.read((JceStruct) cache_adVideoInfo, 0, false);
        adPageInfo = (AdPageInfo) is.read((JceStruct) cache_adPageInfo, 1, false);
        adVideoPlatformInfo = (AdVideoPlatformInfo) is.read((JceStruct) cache_adVideoPlatformInfo, 2, false);
        adSdkRequestInfo = (AdSdkRequestInfo) is.read((JceStruct) cache_adSdkRequestInfo, 3, false);
        adOfflineInfo = (AdOfflineInfo) is.read((JceStruct) cache_adOfflineInfo, 4, false);
        adVipState = is.read(adVipState, 5, false);
        screenMode = is.read(screenMode, 6, false);
        requestAdHistory = (ArrayList<String>) is.read(cache_requestAdHistory, 7, false);
    }
}
