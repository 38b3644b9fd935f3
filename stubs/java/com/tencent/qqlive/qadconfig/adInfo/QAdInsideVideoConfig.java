package com.tencent.qqlive.qadconfig.adInfo;

/**
 * Stand-in for the ad SDK's config holder, missing from the tree: the fields that QAdCommonConfigModel
 * fills from storage and its callers read.
 */
public class QAdInsideVideoConfig {
    public int crashFreeAdInterval;
    public int liveVidFreeAdInterval;
    public int vidFreeAdInterval;
    public int maxCacheResponseListTimes;
    public boolean enableVideoCache;
    public int maxVideoCacheExpirtedTime;
    public int maxVideoCacheCount;
    public int maxCanvasPreloadPageCount;
    public String warnerAlertViewMessage;
    public int anchorAdPreUpdateInterval;
    public int anchorAdBatchUpdateStepInterval;
    public int anchorAdUpdateTimeOutInterval;
    public int anchorAdCacheExpireTime;
    public int prerollPreloadAdInterval;
    public int postrollLoadAdInterval;
    public int midrollCountDownDuration;
    public int loadAdTimeoutInterval;
    public int offlineLoadAdTimeoutInterval;
    public int prerollOfflineAdVideoMiniDuration;
    public int preloadImageAdUpdateRequestInterval;
    public int prerollofflineAdVideoRequestInterval;
    public int interactAdVideoMaxShowInterval;
    public int adVideoPreLoadInterval;
    public boolean enableInteractVideoAd;
    public boolean enableMaxView;
    public boolean enableMaxViewPreload;
    public int maxViewPreloadDelayDuration;
    public int maxViewPreloadMaxNumber;
    public int maxViewScaleAnimDelay;
}
