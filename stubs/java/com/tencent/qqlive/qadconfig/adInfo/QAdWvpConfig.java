package com.tencent.qqlive.qadconfig.adInfo;

/**
 * Stand-in for the ad SDK's config holder, missing from the tree: the fields that QAdCommonConfigModel
 * fills from storage and its callers read.
 */
public class QAdWvpConfig {
    public boolean enableLandingPagePreload;
    public String landingPagePreloadType;
    public int landingPagePreloadMaterialValidTime;
    public boolean onlyWifi;
    public boolean enforceSysWebview;
}
