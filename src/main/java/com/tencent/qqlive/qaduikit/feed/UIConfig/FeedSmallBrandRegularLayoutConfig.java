/*
 * A regular-layout variant for small-brand ads. It keeps the parent's window-width poster and adds
 * 4dp rounded corners. It shows a two-line title with no subtitle and pads the cell by the WF and
 * H3 tokens with no split view. Only the poster override builds on the parent's object; the bottom
 * and feed parameters are created fresh.
 */
package com.tencent.qqlive.qaduikit.feed.UIConfig;

import android.content.Context;

import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedBottomUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedUiParams;
import com.tencent.qqlive.qaduikit.feed.constants.QAdFeedUIHelper;
import com.tencent.qqlive.qaduikit.feed.utils.QAdUIUtils;

public class FeedSmallBrandRegularLayoutConfig extends RegularLayoutConfig {

    public FeedSmallBrandRegularLayoutConfig(Context context, int adFeedType, int uiSizeType, int adFeedStyle) {
        super(context, adFeedType, uiSizeType, adFeedStyle);
    }

    @Override
    public void initBottomUIParams() {
        // Unlike the parent, no left or right margin or title gap is set on the bottom section.
        mQAdBottomUiParams = new QAdFeedBottomUiParams();
        mQAdBottomUiParams.setUiSizeType(getUiSizeType());
        mQAdBottomUiParams.setAdFeedViewPostion(3);
        mQAdBottomUiParams.setMarginTop(QAdUIUtils.dip2px(16.0F));
        mQAdBottomUiParams.setMarginTop(QAdFeedUIHelper.getDimenWithUiStype("H3", getUiSizeType()));
        mQAdBottomUiParams.setTitleMaxLine(2);
        mQAdBottomUiParams.setSubTitleInVisible(true);
    }

    @Override
    public void initPosterUIParams() {
        // The parent creates the poster params with size, height and play-icon flag; this override
        // only adds rounding on top of them.
        super.initPosterUIParams();
        if (mQAdPosterUiParams != null) {
            mQAdPosterUiParams.setHasRoundCorner(true);
            mQAdPosterUiParams.setRoundRadius(QAdUIUtils.dpToPx(mContext, 4));
        }
    }

    @Override
    public void initFeedUIParams() {
        mQAdFeedUiParams = new QAdFeedUiParams();
        // The cell uses inner padding instead of the parent's top margin.
        mQAdFeedUiParams.setShowSplitView(false);
        mQAdFeedUiParams.setPaddingLeft(QAdFeedUIHelper.getDimenWithUiStype("WF", getUiSizeType()));
        mQAdFeedUiParams.setPaddingRight(QAdFeedUIHelper.getDimenWithUiStype("WF", getUiSizeType()));
        mQAdFeedUiParams.setPaddingTop(QAdFeedUIHelper.getDimenWithUiStype("H3", getUiSizeType()));
        mQAdFeedUiParams.setPaddingBottom(QAdFeedUIHelper.getDimenWithUiStype("H3", getUiSizeType()));
    }

}
