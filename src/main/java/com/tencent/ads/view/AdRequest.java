package com.tencent.ads.view;

import com.tencent.ads.service.AdMonitor;
import com.tencent.ads.service.AdResponse;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// One ad request of the player: the video, who asks, how it plays, and once answered its response.
public class AdRequest {
    // Play modes; 2 is offline play (the callers' "offline play mode").
    public static final int PLAY_MODE_NORMAL = 1;
    public static final int PLAY_MODE_OFFLINE = 2;
    public static final int PLAY_MODE_CONTROL = 3;

    private String vid;
    private String cid;
    private int adType;
    private String requestId;
    private String uin;
    private String loginCookie;
    private String fmt;
    private String mid;
    private String sdtfrom;
    private String platform;
    private String guid;
    private String dtype;
    private String aid;
    private int pu;
    private int live;
    private int offline;
    private int zcIndex;
    private int videoDura;
    private int playMode = PLAY_MODE_NORMAL;
    private boolean cached;
    private String appPlayStrategy = "NORMAL";
    private AdListener adListener;
    private boolean preload;
    private boolean lviewRequested;
    private Map<String, String> requestInfoMap;
    private Map<String, String> appInfoMap;
    private Map<String, String> reportInfoMap;
    private AdMonitor adMonitor;
    private AdResponse adResponse;

    public AdRequest(String vid, String cid, int adType) {
        this.vid = vid;
        this.cid = cid;
        this.adType = adType;
    }

    public String getVid() {
        return vid;
    }

    public String getCid() {
        return cid;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getUin() {
        return uin;
    }

    public void setUin(String uin) {
        this.uin = uin;
    }

    public String getLoginCookie() {
        return loginCookie;
    }

    public void setLoginCookie(String loginCookie) {
        this.loginCookie = loginCookie;
    }

    public String getFmt() {
        return fmt;
    }

    public void setFmt(String fmt) {
        this.fmt = fmt;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getSdtfrom() {
        return sdtfrom;
    }

    public void setSdtfrom(String sdtfrom) {
        this.sdtfrom = sdtfrom;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getDtype() {
        return dtype;
    }

    public void setDtype(String dtype) {
        this.dtype = dtype;
    }

    // The real ad id the request was answered for.
    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public int getPu() {
        return pu;
    }

    public void setPu(int pu) {
        this.pu = pu;
    }

    public int getLive() {
        return live;
    }

    public void setLive(int live) {
        this.live = live;
    }

    // In offline play mode: 1 wifi, 2 cellular, 3 no network.
    public int getOffline() {
        return offline;
    }

    public void setOffline(int offline) {
        this.offline = offline;
    }

    public int getZCIndex() {
        return zcIndex;
    }

    public void setZCIndex(int zcIndex) {
        this.zcIndex = zcIndex;
    }

    public int getVideoDura() {
        return videoDura;
    }

    public void setVideoDura(int videoDura) {
        this.videoDura = videoDura;
    }

    public int getPlayMode() {
        return playMode;
    }

    // "NORMAL", "OFFLINE" or "CONTROL"; anything else is normal play.
    public void setPlayMode(String playMode) {
        if ("OFFLINE".equals(playMode)) {
            this.playMode = PLAY_MODE_OFFLINE;
        } else if ("CONTROL".equals(playMode)) {
            this.playMode = PLAY_MODE_CONTROL;
        } else {
            this.playMode = PLAY_MODE_NORMAL;
        }
    }

    // Offline play on cellular: the ads come from cached (CPM) videos.
    public boolean isOfflineCPM() {
        return playMode == PLAY_MODE_OFFLINE && offline == 2;
    }

    // Offline play without network: the ads come from the stored (CPD) offline orders.
    public boolean isOfflineCPD() {
        return playMode == PLAY_MODE_OFFLINE && offline == 3;
    }

    // Offline play of either kind (cached CPM videos or stored CPD orders).
    public boolean isOfflineAd() {
        return isOfflineCPM() || isOfflineCPD();
    }

    // The video itself plays from the cache (offline play mode).
    public boolean isPlayCacheVideo() {
        return playMode == PLAY_MODE_OFFLINE;
    }

    // The app's play strategy for this video ("NORMAL", "NO_AD_REQUEST", "SHORT_VIDEO"...); normal unless set.
    public String getAppPlayStrategy() {
        return appPlayStrategy;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isCached() {
        return cached;
    }

    public void setCache(boolean cached) {
        this.cached = cached;
    }

    public boolean isPreload() {
        return preload;
    }

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    public boolean isLivewRequested() {
        return lviewRequested;
    }

    public void setLviewRequested(boolean lviewRequested) {
        this.lviewRequested = lviewRequested;
    }

    public Map<String, String> getRequestInfoMap() {
        return requestInfoMap;
    }

    public void setRequestInfoMap(Map<String, String> requestInfoMap) {
        this.requestInfoMap = requestInfoMap;
    }

    public void addRequestInfoMap(String key, String value) {
        if (requestInfoMap == null) {
            requestInfoMap = new HashMap<>();
        }
        requestInfoMap.put(key, value);
    }

    public String getSingleRequestInfo(String key) {
        return requestInfoMap == null ? null : requestInfoMap.get(key);
    }

    public Map<String, String> getAppInfoMap() {
        return appInfoMap;
    }

    public void setAppInfoMap(Map<String, String> appInfoMap) {
        this.appInfoMap = appInfoMap;
    }

    public Map<String, String> getReportInfoMap() {
        return reportInfoMap;
    }

    public void setReportInfoMap(Map<String, String> reportInfoMap) {
        this.reportInfoMap = reportInfoMap;
    }

    public AdMonitor getAdMonitor() {
        return adMonitor;
    }

    public void setAdMonitor(AdMonitor adMonitor) {
        this.adMonitor = adMonitor;
    }

    public AdResponse getAdResponse() {
        return adResponse;
    }

    public void setAdResponse(AdResponse adResponse) {
        this.adResponse = adResponse;
    }

    // The fields fromString restores (the request kept for offline ads).
    public String toJsonString() {
        try {
            JSONObject json = new JSONObject();
            json.put("vid", vid);
            json.put("cid", cid);
            json.put("adType", adType);
            json.put("uin", uin);
            json.put("loginCookie", loginCookie);
            json.put("fmt", fmt);
            json.put("mid", mid);
            json.put("sdtfrom", sdtfrom);
            json.put("platform", platform);
            json.put("guid", guid);
            json.put("pu", pu);
            json.put("cache", cached);
            return json.toString();
        } catch (Exception e) {
            return null;
        }
    }

    // null for null, empty or unreadable text.
    public static AdRequest fromString(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(str);
            AdRequest request = new AdRequest(json.optString("vid", null), json.optString("cid", null),
                    json.optInt("adType"));
            request.uin = json.optString("uin", null);
            request.loginCookie = json.optString("loginCookie", null);
            request.fmt = json.optString("fmt", null);
            request.mid = json.optString("mid", null);
            request.sdtfrom = json.optString("sdtfrom", null);
            request.platform = json.optString("platform", null);
            request.guid = json.optString("guid", null);
            request.pu = json.optInt("pu");
            request.cached = json.optBoolean("cache");
            return request;
        } catch (Exception e) {
            return null;
        }
    }
}
