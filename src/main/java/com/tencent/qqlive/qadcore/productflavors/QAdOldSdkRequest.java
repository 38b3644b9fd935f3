package com.tencent.qqlive.qadcore.productflavors;

import java.util.HashMap;

// Written from its callers in this project (class missing from the tree); only the members they use.
// The values of a player ad request handed to the legacy ad SDK (SdkDependency.updateOfflineAd).
public class QAdOldSdkRequest {
    public String vid;
    public String cid;
    public String uin;
    public String loginCookie;
    public String fmt;
    public String mid;
    public String sdtform;
    public String platform;
    public String guid;
    public HashMap<String, String> requestInfoParamMap;
    public HashMap<String, String> appInfoMap;
    public HashMap<String, String> reportInfoMap;
    // 1 is the player's control mode; any other value is normal play.
    public int playMode;
    public int live;
    public boolean isCached;
    public int vDura;
    public int pu;
}
