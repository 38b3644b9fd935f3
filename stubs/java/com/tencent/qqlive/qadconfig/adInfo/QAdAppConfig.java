package com.tencent.qqlive.qadconfig.adInfo;

import java.util.ArrayList;

/**
 * Stand-in for the ad SDK's config holder, missing from the tree: the fields that QAdCommonConfigModel
 * fills from storage and its callers read.
 */
public class QAdAppConfig {
    public ArrayList<String> appJumpNativeAppConformWhiteList;
    public boolean teensModeEnable;
    public int numUnInstallApp;
    public boolean turingDIDSDKEnable;
    public boolean enableMiniProgramPreload;
}
