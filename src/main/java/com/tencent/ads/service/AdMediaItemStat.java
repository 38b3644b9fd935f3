package com.tencent.ads.service;

import org.json.JSONException;
import org.json.JSONObject;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// The play figures of one ad video for the monitor report.
public class AdMediaItemStat {
    private String vid;
    private String cdnip;
    private long videott;
    private long videopt;
    private long pageViewCost;

    public AdMediaItemStat(String vid) {
        this.vid = vid;
    }

    public String getVid() {
        return vid;
    }

    public String getCdnip() {
        return cdnip;
    }

    public void setCdnip(String cdnip) {
        this.cdnip = cdnip;
    }

    // Total time of the video (ms).
    public long getVideott() {
        return videott;
    }

    public void setVideott(long videott) {
        this.videott = videott;
    }

    // Time it played (ms).
    public long getVideopt() {
        return videopt;
    }

    public void setVideopt(long videopt) {
        this.videopt = videopt;
    }

    public long getPageViewCost() {
        return pageViewCost;
    }

    public void setPageViewCost(long pageViewCost) {
        this.pageViewCost = pageViewCost;
    }

    public JSONObject toJsonObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("vid", vid);
        json.put("cdnip", cdnip);
        json.put("videott", videott);
        json.put("videopt", videopt);
        json.put("pageviewcost", pageViewCost);
        return json;
    }
}
