package com.tencent.qqlive.mediaad.data;

import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoItem;

/**
 * Stand-in (the ad SDK's holder of one video ad in a pre-roll list, missing from the tree): the ad,
 * its place in the server's list, the definition asked for and where its cached file is.
 */
public class AdVideoItemWrapper {
    public AdInsideVideoItem adItem;
    public int originalIndex;
    public String definition;
    public boolean isCache;
    public String cachePath;

    public AdVideoItemWrapper(AdInsideVideoItem adItem) {
        this.adItem = adItem;
    }
}
