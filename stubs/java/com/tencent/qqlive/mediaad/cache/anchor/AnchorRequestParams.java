package com.tencent.qqlive.mediaad.cache.anchor;

/**
 * Stand-in (the ad SDK's stored anchor-ad request, missing from the tree): the video and cover ids
 * that a cached anchor file was asked with, kept to ask again.
 */
public class AnchorRequestParams {
    private String vid;
    private String cid;

    public AnchorRequestParams(String vid, String cid) {
        this.vid = vid;
        this.cid = cid;
    }

    public String getCid() {
        return cid;
    }
}
