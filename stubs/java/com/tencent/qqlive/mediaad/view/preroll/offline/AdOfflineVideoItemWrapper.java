package com.tencent.qqlive.mediaad.view.preroll.offline;

import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoItem;
import com.tencent.qqlive.ona.protocol.jce.AdTempletItem;

/**
 * Stand-in (the ad SDK's holder of one offline pre-roll order, missing from the tree): the order id,
 * its view type, the video ad (none for an empty order) and the template it came in.
 */
public class AdOfflineVideoItemWrapper {
    public String orderId;
    public int viewType;
    public AdInsideVideoItem adItem;
    public AdTempletItem adTempletItem;

    public AdOfflineVideoItemWrapper(String orderId, int viewType, AdInsideVideoItem adItem, AdTempletItem adTempletItem) {
        this.orderId = orderId;
        this.viewType = viewType;
        this.adItem = adItem;
        this.adTempletItem = adTempletItem;
    }
}
