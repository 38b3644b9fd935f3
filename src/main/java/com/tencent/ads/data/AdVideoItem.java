package com.tencent.ads.data;

import java.io.Serializable;
import java.util.ArrayList;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// The video file of an ad: vid and format, where it is saved, its urls, and if it is cached.
public class AdVideoItem implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String vid;
    private final String fmt;
    private String savePath;
    private int duration;
    private ArrayList<String> urlList;
    private boolean isCache;

    public AdVideoItem(String vid, String fmt) {
        this.vid = vid;
        this.fmt = fmt;
    }

    public String getVid() {
        return vid;
    }

    public String getFmt() {
        return fmt;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public void setUrlList(ArrayList<String> urlList) {
        this.urlList = urlList;
    }

    public ArrayList<String> getUrlList() {
        return urlList;
    }

    public void setIsCache(boolean isCache) {
        this.isCache = isCache;
    }

    public boolean isCache() {
        return isCache;
    }
}
