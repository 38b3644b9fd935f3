package com.tencent.qqlive.qaduikit.feed.model;

import com.tencent.qqlive.qaduikit.common.mark.AdMarkLabelInfo;

import java.util.ArrayList;

/**
 * Data of the poster of an ad feed card.
 */
public class QAdPosterItem implements IQAdItem {
    public String mPosterImgUrl;
    public String mPosterTitle;
    /** mark labels drawn over the poster */
    public ArrayList<AdMarkLabelInfo> mLabelInfos;
}
