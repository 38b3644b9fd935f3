/*
 * Builds a top-image, bottom-text card whose poster has a fixed width taken from the caller's
 * physical card width. The superclass constructor runs the init hooks first, so the poster built
 * there cannot see that width. The constructor then stores the width and rebuilds the poster
 * params from scratch, replacing whatever the inherited poster hook produced. The card itself gets
 * only an H3 top margin. The bottom section sits at view position 3 with up to two title lines and
 * the subtitle hidden.
 */
package com.tencent.qqlive.qaduikit.feed.UIConfig;

import android.content.Context;

import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedBottomUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedPosterUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedUiParams;
import com.tencent.qqlive.qaduikit.feed.constants.QAdFeedUIHelper;

/**
 * ---------------------------------
 * |
 * |              img          |
 * |                                |
 * |---------img---------|
 * |  TITLE                      |
 * |    SUBTITLE          |
 * |----------------------------|
 * | icon   name btn  |
 * -----------------------------------
 * 固定海报大小的TIBT卡片
 */
public class FeedDetailTitbitsTIBTLayoutConfig extends RegularLayoutConfig{

    /**
     * This is assigned only after super() returns, so any hook reading it during construction
     * would see 0.
     */
    private final int mCellWidth;
    public FeedDetailTitbitsTIBTLayoutConfig(Context context, int feedStyle, int feedDataType,
                                             int uiType, int physicalCardWith) {
        super(context, feedStyle, feedDataType, uiType);
        mCellWidth = physicalCardWith;

        resetPosterUIParams();
    }

    private void resetPosterUIParams(){
        int cellWidth = mCellWidth;

        mQAdPosterUiParams = new QAdFeedPosterUiParams();

        mQAdPosterUiParams.setUiSizeType(getUiSizeType());
        mQAdPosterUiParams.setAdFeedDataType(getAdFeedType());
        mQAdPosterUiParams.setAdFeedViewPostion(2);
        mQAdPosterUiParams.setWidth(cellWidth);
        // The height is derived from the same cell width together with the style and size type, so
        // width and height stay consistent.
        mQAdPosterUiParams.setHeight(QAdFeedUIHelper.handlePosterHight(cellWidth, getAdFeedType(), getUiSizeType()));

        // A play icon is shown only when the helper treats the feed data type as video.
        mQAdPosterUiParams.setHasPlayIcon(QAdFeedUIHelper.isVideoType(getAdFeedDataType()));
    }

    @Override
    public void initFeedUIParams() {
        mQAdFeedUiParams =  new QAdFeedUiParams();

        mQAdFeedUiParams.setUiSizeType(getUiSizeType());
        int vSpace6 =  QAdFeedUIHelper.getDimenWithUiStype("H3", getUiSizeType());
        mQAdFeedUiParams.setMarginTop(vSpace6);
    }

    @Override
    public void initBottomUIParams() {
        mQAdBottomUiParams = new QAdFeedBottomUiParams();
        mQAdBottomUiParams.setUiSizeType(getUiSizeType());
        mQAdBottomUiParams.setAdFeedStyle(getAdFeedType());
        mQAdBottomUiParams.setAdFeedViewPostion(3);
        mQAdBottomUiParams.setSubTitleInVisible(true);
        mQAdBottomUiParams.setTitleMaxLine(2);
    }
}
