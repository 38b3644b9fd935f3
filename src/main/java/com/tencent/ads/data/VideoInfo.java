package com.tencent.ads.data;

import java.io.Serializable;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// What the ad server answered for one video: its ads, media items and rules.
public class VideoInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    // One rotation index of a media item for a date.
    public static class IndexItem implements Serializable {
        private static final long serialVersionUID = 1L;
        public String date;
        public String wvlRot;
        public String wdfRot;
        public String wpbRot;
    }

    // One ad media slot (mediaId) with its adid, type and rotation indexes.
    public static class MediaItem implements Serializable {
        private static final long serialVersionUID = 1L;
        public String mediaId;
        public String adid;
        public String mediaType;
        public IndexItem[] indexItems = new IndexItem[0];
    }

    private AdItem[] adItem;
    private MediaItem[] mediaItems;
    private AnchorRuleItem[] anchorRuleItems;
    private String aid;
    private String oaid;
    private String tpid;
    private String vid2aid;
    private long videoDuration;
    private long oid2url;
    private int merged;
    private int adFlag;
    private boolean vip;
    private boolean adSelector;

    public AdItem[] getAdItem() {
        return adItem;
    }

    public void setAdItem(AdItem[] adItem) {
        this.adItem = adItem;
    }

    public MediaItem[] getMediaItems() {
        return mediaItems;
    }

    public void setMediaItems(MediaItem[] mediaItems) {
        this.mediaItems = mediaItems;
    }

    public AnchorRuleItem[] getAnchorRuleItems() {
        return anchorRuleItems;
    }

    public void setAnchorRuleItems(AnchorRuleItem[] anchorRuleItems) {
        this.anchorRuleItems = anchorRuleItems;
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

    public String getVid2aid() {
        return vid2aid;
    }

    public void setVid2aid(String vid2aid) {
        this.vid2aid = vid2aid;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public long getOid2url() {
        return oid2url;
    }

    public void setOid2url(long oid2url) {
        this.oid2url = oid2url;
    }

    public int getMerged() {
        return merged;
    }

    public void setMerged(int merged) {
        this.merged = merged;
    }

    public int getAdFlag() {
        return adFlag;
    }

    public void setAdFlag(int adFlag) {
        this.adFlag = adFlag;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isAdSlector() {
        return adSelector;
    }

    public void setAdSelector(boolean adSelector) {
        this.adSelector = adSelector;
    }
}
