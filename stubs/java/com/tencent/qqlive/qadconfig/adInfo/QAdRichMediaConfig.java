package com.tencent.qqlive.qadconfig.adInfo;

import java.util.HashMap;

/**
 * Stand-in for the ad SDK's config holder, missing from the tree: the fields that QAdCommonConfigModel
 * fills from storage and its callers read.
 */
public class QAdRichMediaConfig {
    public int insideVideoRichAdTimeOutInterval;
    public int insideVideoMaxRichMediaFiles;
    public int anchorRichAdTimeOutInterval;
    public int splashRichAdTimeoutInterval;
    public boolean enableBlockWebviewAlert;
    public String shareScript;
    public HashMap<String, String> h5Resource = new HashMap<>();
}
