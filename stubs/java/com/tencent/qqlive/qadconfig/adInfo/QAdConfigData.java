package com.tencent.qqlive.qadconfig.adInfo;

/**
 * Stand-in for the ad SDK's config snapshot, missing from the tree: one holder per section, as
 * QAdCommonConfigModel.loadFromCache fills it.
 */
public class QAdConfigData {
    public String configId;
    public QAdSplashConfig splashConfig;
    public QAdLoadingViewConfig loadingViewConfig;
    public QAdMindInfoConfig mindInfoConfig;
    public QAdRichMediaConfig richMediaConfig;
    public QAdSpeechReConfig speechReConfig;
    public QAdServerInfoConfig serverInfoConfig;
    public QAdInsideVideoConfig insideVideoConfig;
    public QAdAppConfig appConfig;
    public QAdFeedAdConfig feedAdConfig;
    public QAdWvpConfig wvpConfig;
}
