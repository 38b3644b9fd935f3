package com.tencent.qqlive.mediaad.data;

import com.tencent.qqlive.mediaad.view.anchor.data.QAdAnchorInfo;
import com.tencent.qqlive.mediaad.view.anchor.data.QAdCornerPlayerInfo;

/** Stand-in (the ad SDK's data of a corner ad view, missing from the tree): the anchor data with the corner's player settings. */
public class QAdAnchorCornerInfo extends QAdAnchorInfo {
    public QAdCornerPlayerInfo adCornerPlayerInfo;
}
