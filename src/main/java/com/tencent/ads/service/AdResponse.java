package com.tencent.ads.service;

import com.tencent.ads.data.AdItem;
import com.tencent.ads.data.AnchorRuleItem;
import com.tencent.ads.view.AdRequest;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// The answer to an AdRequest: its ad items and what the server said about the video.
public class AdResponse {
    private final AdRequest adRequest;
    private final String seq;
    private final String ext;
    private final int type;
    private AdItem[] adItemArray;
    private AnchorRuleItem[] anchorRuleItems;
    private String vid;
    private String cid;
    private String aid;
    private String oaid;
    private String tpid;
    private long videoDuration;
    private int adFlag;
    private boolean isVip;
    private boolean adSelector;
    private boolean preload;

    public AdResponse(AdRequest adRequest, String seq, String ext, int type) {
        this.adRequest = adRequest;
        this.seq = seq;
        this.ext = ext;
        this.type = type;
    }

    public AdRequest getAdRequest() {
        return adRequest;
    }

    public String getRequestId() {
        return adRequest == null ? null : adRequest.getRequestId();
    }

    public int getType() {
        return type;
    }

    public AdItem[] getAdItemArray() {
        return adItemArray;
    }

    public void setAdItemArray(AdItem[] adItemArray) {
        this.adItemArray = adItemArray;
    }

    public AnchorRuleItem[] getAnchorRuleItems() {
        return anchorRuleItems;
    }

    public void setAnchorRuleItems(AnchorRuleItem[] anchorRuleItems) {
        this.anchorRuleItems = anchorRuleItems;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getTpid() {
        return tpid;
    }

    public void setTpid(String tpid) {
        this.tpid = tpid;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public int getAdFlag() {
        return adFlag;
    }

    public void setAdFlag(int adFlag) {
        this.adFlag = adFlag;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    public boolean isAdSelector() {
        return adSelector;
    }

    public void setAdSelector(boolean adSelector) {
        this.adSelector = adSelector;
    }

    public boolean isPreload() {
        return preload;
    }

    public void setPreload(boolean preload) {
        this.preload = preload;
    }
}
