package com.tencent.qqlive.qadconfig.adInfo;

import java.util.ArrayList;

/**
 * Stand-in for the ad SDK's config holder, missing from the tree: the fields that QAdCommonConfigModel
 * fills from storage and its callers read.
 */
public class QAdLoadingViewConfig {
    public ArrayList<String> appLinkRegexList;
    public boolean enableLandingViewAllShare;
    public boolean browserShouldLeaveApplication;
    public boolean shouldUseInAppstore;
    public boolean enableLandingViewBlockAppJump;
    public ArrayList<String> landingViewAppWhitelist;
    public boolean enablewkwebview;
    public boolean useX5;
    public ArrayList<String> landingPagePreloadDomainWhiteList;
    public ArrayList<String> domainWhitelistCanCallAppStoreJsapi;
    public boolean useAppStore;
}
