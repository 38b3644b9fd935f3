package com.tencent.qqlive.mediaad.view.anchor.data;

import com.tencent.qqlive.ona.protocol.jce.AdRichMediaItem;

/** Stand-in (the ad SDK's data of a rich-media anchor view, missing from the tree): the anchor data with its rich-media item. */
public class QAdAnchorRichMediaInfo extends QAdAnchorInfo {
    public AdRichMediaItem adRichMediaItem;
}
