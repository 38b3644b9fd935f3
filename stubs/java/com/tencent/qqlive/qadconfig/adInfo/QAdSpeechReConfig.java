package com.tencent.qqlive.qadconfig.adInfo;

/**
 * Stand-in for the ad SDK's config holder, missing from the tree: the fields that QAdCommonConfigModel
 * fills from storage and its callers read.
 */
public class QAdSpeechReConfig {
    public String voiceAdAppKeys;
    public String voiceAdRecognizeUrl;
    public String voiceAdTokenUrl;
    public String voiceAdConfig;
}
