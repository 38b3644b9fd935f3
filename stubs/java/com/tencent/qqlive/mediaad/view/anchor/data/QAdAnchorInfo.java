package com.tencent.qqlive.mediaad.view.anchor.data;

import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;

/** Stand-in (the ad SDK's data of an anchor ad view, missing from the tree): the ad request and order the anchor ad came with. */
public class QAdAnchorInfo {
    public AdOrderItem adOrderItem;
    public QAdRequestInfo adRequestInfo;
}
