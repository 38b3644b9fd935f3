package com.tencent.qqlive.qadconfig.adInfo;

/**
 * Stand-in for the ad SDK's config holder, missing from the tree: the fields that QAdCommonConfigModel
 * fills from storage and its callers read.
 */
public class QAdMindInfoConfig {
    public int platForm;
    public String clientVersion;
    public String encryptVersion;
    public String mediaServer;
}
