package com.tencent.qqlive.qaduikit.feed.model;

/**
 * All the data of one ad feed card, one item per part.
 */
public class QAdFeedDataInfo implements IQAdItem {
    public QAdTitleItem mTitleItem;
    public QAdPosterItem mPosterItem;
    public QAdBottomItem mBottomItem;
    public QAdRemarktingItem mRemarktingItem;
    public QAdPendantItem mPendantItem;
    public QAdFeedProperty mFeedPropertyItem;
}
