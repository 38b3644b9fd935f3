package com.tencent.qqlive.qadconfig.adInfo;

/**
 * Stand-in for the ad SDK's config holder, missing from the tree: the fields that QAdCommonConfigModel
 * fills from storage and its callers read.
 */
public class QAdServerInfoConfig {
    public String prerollAdDomain;
    public String adServerDomain;
    public String dp3ServerUrl;
    public String wisdomServerUrl;
    public String emptyReportUrl;
}
