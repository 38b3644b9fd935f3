package com.tencent.ads.data;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// Whether the video of one ad (vid, format) was found in the cache.
public class CacheHit {
    private final String vid;
    private final String fmt;
    private final boolean hit;

    public CacheHit(String vid, String fmt, boolean hit) {
        this.vid = vid;
        this.fmt = fmt;
        this.hit = hit;
    }

    public String getVid() {
        return vid;
    }

    public String getFmt() {
        return fmt;
    }

    public boolean isHit() {
        return hit;
    }
}
