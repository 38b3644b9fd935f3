package com.tencent.qqlive.qadconfig.adInfo;

/**
 * Stand-in for the ad SDK's config holder, missing from the tree: the fields that QAdCommonConfigModel
 * fills from storage and its callers read.
 */
public class QAdFeedAdConfig {
    public int adDetailRequestMaxPageCount;
    public boolean enableDeepLinkOpenAppAd;
    public int freshDataListMaxCount;
    public boolean enableNewExposureReport;
}
