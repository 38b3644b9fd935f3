package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdInsideVideoRequest extends JceStruct {
    static AdVideoInfo cache_adVideoInfo = new AdVideoInfo();
    static AdPageInfo cache_adPageInfo = new AdPageInfo();
    static AdVideoPlatformInfo cache_adVideoPlatformInfo = new AdVideoPlatformInfo();
    static AdSdkRequestInfo cache_adSdkRequestInfo = new AdSdkRequestInfo();
    static AdFreeFlowItem cache_freeFlowItem = new AdFreeFlowItem();
    static AdOfflineInfo cache_adOfflineInfo = new AdOfflineInfo();
    static AdCreativeProfileInfo cache_adCreativeProfileInfo = new AdCreativeProfileInfo();
    public int requestAdType = 0;
    public AdVideoInfo adVideoInfo = null;
    public AdPageInfo adPageInfo = null;
    public AdVideoPlatformInfo adVideoPlatformInfo = null;
    public AdSdkRequestInfo adSdkRequestInfo = null;
    public AdFreeFlowItem freeFlowItem = null;
    public AdOfflineInfo adOfflineInfo = null;
    public int adVipState = 0;
    public int screenMode = 0;
    public boolean isFirstOrderShowDay = false;
    public AdCreativeProfileInfo adCreativeProfileInfo = null;

    public AdInsideVideoRequest() {
    }

    public AdInsideVideoRequest(int requestAdType, AdVideoInfo adVideoInfo, AdPageInfo adPageInfo, AdVideoPlatformInfo adVideoPlatformInfo, AdSdkRequestInfo adSdkRequestInfo, AdFreeFlowItem freeFlowItem, AdOfflineInfo adOfflineInfo, int adVipState, int screenMode, boolean isFirstOrderShowDay, AdCreativeProfileInfo adCreativeProfileInfo) {
        this.requestAdType = requestAdType;
        this.adVideoInfo = adVideoInfo;
        this.adPageInfo = adPageInfo;
        this.adVideoPlatformInfo = adVideoPlatformInfo;
        this.adSdkRequestInfo = adSdkRequestInfo;
        this.freeFlowItem = freeFlowItem;
        this.adOfflineInfo = adOfflineInfo;
        this.adVipState = adVipState;
        this.screenMode = screenMode;
        this.isFirstOrderShowDay = isFirstOrderShowDay;
        this.adCreativeProfileInfo = adCreativeProfileInfo;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(requestAdType, 0);
        if (adVideoInfo != null) {
            os.write(adVideoInfo, 1);
        }
        if (adPageInfo != null) {
            os.write(adPageInfo, 2);
        }
        if (adVideoPlatformInfo != null) {
            os.write(adVideoPlatformInfo, 3);
        }
        if (adSdkRequestInfo != null) {
            os.write(adSdkRequestInfo, 4);
        }
        if (freeFlowItem != null) {
            os.write(freeFlowItem, 5);
        }
        if (adOfflineInfo != null) {
            os.write(adOfflineInfo, 6);
        }
        os.write(adVipState, 7);
        os.write(screenMode, 8);
        os.write(isFirstOrderShowDay, 9);
        if (adCreativeProfileInfo != null) {
            os.write(adCreativeProfileInfo, 10);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        requestAdType = is.read(requestAdType, 0, false);
        adVideoInfo = (AdVideoInfo) is.read((JceStruct) cache_adVideoInfo, 1, false);
        adPageInfo = (AdPageInfo) is.read((JceStruct) cache_adPageInfo, 2, false);
        adVideoPlatformInfo = (AdVideoPlatformInfo) is.read((JceStruct) cache_adVideoPlatformInfo, 3, false);
        adSdkRequestInfo = (AdSdkRequestInfo) is.read((JceStruct) cache_adSdkRequestInfo, 4, false);
        freeFlowItem = (AdFreeFlowItem) is.read((JceStruct) cache_freeFlowItem, 5, false);
        adOfflineInfo = (AdOfflineInfo) is.read((JceStruct) cache_adOfflineInfo, 6, false);
        adVipState = is.read(adVipState, 7, false);
        screenMode = is.read(screenMode, 8, false);
        isFirstOrderShowDay = is.read(isFirstOrderShowDay, 9, false);
        adCreativeProfileInfo = (AdCreativeProfileInfo) is.read((JceStruct) cache_adCreativeProfileInfo, 10, false);
    }
}
