package com.tencent.qqlive.mediaad.view.anchor.data;

import com.tencent.qqlive.adInfo.QAdRequestInfo;

/** Stand-in (the ad SDK's data of an anchor ad view, missing from the tree): the ad request the anchor ad came with. */
public class QAdAnchorInfo {
    public QAdRequestInfo adRequestInfo;
}
