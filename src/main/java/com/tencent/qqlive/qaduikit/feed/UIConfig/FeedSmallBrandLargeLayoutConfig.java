/*
 * Lays out a small-brand ad card inside a cell whose width the caller supplies, instead of using
 * the window width. The constructor stores that width and then builds the poster parameters from
 * it. The poster init hook is empty, so nothing replaces them through that path. The bottom
 * section gets a two-line title with the subtitle shown. The cell is inset with padding and no
 * split view.
 */
package com.tencent.qqlive.qaduikit.feed.UIConfig;

import android.content.Context;

import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedBottomUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedPosterUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedUiParams;
import com.tencent.qqlive.qaduikit.feed.constants.QAdFeedUIHelper;
import com.tencent.qqlive.qaduikit.feed.utils.QAdUIUtils;

public class FeedSmallBrandLargeLayoutConfig extends LargeLayoutConfig {
    /**
     * Width of the containing cell in pixels. The poster size is derived from it rather than from
     * the window.
     */
    private int mCellWidth;

    public FeedSmallBrandLargeLayoutConfig(Context context, int adFeedType, int uiSizeType, int adFeedStyle, int cellWidth) {
        super(context, adFeedType, uiSizeType, adFeedStyle);
        this.mCellWidth = cellWidth;
        // Must follow the assignment above, because before it mCellWidth is still 0 and the poster
        // would be sized from that.
        resetPosterUIParams();
    }

    /**
     * 按 cell 宽度重建海报参数
     */
    private void resetPosterUIParams() {
        // The int cast drops any fractional part the helper returns. The height below is then
        // derived from this whole-pixel width.
        int posterWidth = (int) QAdFeedUIHelper.handlePosterWidthFromUISize(getAdFeedType(), getUiSizeType(), mCellWidth);
        mQAdPosterUiParams = new QAdFeedPosterUiParams();
        mQAdPosterUiParams.setUiSizeType(getUiSizeType());
        mQAdPosterUiParams.setAdFeedDataType(getAdFeedType());
        mQAdPosterUiParams.setAdFeedViewPostion(2);
        mQAdPosterUiParams.setWidth(posterWidth);
        mQAdPosterUiParams.setHeight(QAdFeedUIHelper.handlePosterHight(posterWidth, getAdFeedType(), getUiSizeType()));
        // The play icon is shown only when the feed data type counts as a video type.
        mQAdPosterUiParams.setHasPlayIcon(QAdFeedUIHelper.isVideoType(getAdFeedDataType()));
    }

    @Override
    public void initBottomUIParams() {
        mQAdBottomUiParams = new QAdFeedBottomUiParams();
        mQAdBottomUiParams.setUiSizeType(getUiSizeType());
        mQAdBottomUiParams.setAdFeedViewPostion(4);
        mQAdBottomUiParams.setMarginTop(QAdUIUtils.dip2px(16.0F));
        // The left inset is twice the W2 token.
        mQAdBottomUiParams.setMarginLeft(2 * QAdFeedUIHelper.getDimenWithUiStype("W2", getUiSizeType()));
        mQAdBottomUiParams.setMarginTop(QAdFeedUIHelper.getDimenWithUiStype("H3", getUiSizeType()));

        mQAdBottomUiParams.setSplitActionBtnLayoutBelow(QAdUIUtils.dip2px(16.0F));
        mQAdBottomUiParams.setSplitTitleBelow(QAdFeedUIHelper.getDimenWithUiStype("H1", getUiSizeType()));
        mQAdBottomUiParams.setSubTitleInVisible(false);
        mQAdBottomUiParams.setTitleMaxLine(2);
    }

    /**
     * Does nothing, so the poster params built by resetPosterUIParams in the constructor are not
     * rebuilt through this hook.
     */
    @Override
    public void initPosterUIParams() {

    }

    @Override
    public void initFeedUIParams() {
        mQAdFeedUiParams = new QAdFeedUiParams();
        mQAdFeedUiParams.setShowSplitView(false);
        // Spacing is applied as padding inside the cell, using WF on both sides and H3 above and
        // below.
        mQAdFeedUiParams.setPaddingLeft(QAdFeedUIHelper.getDimenWithUiStype("WF", getUiSizeType()));
        mQAdFeedUiParams.setPaddingRight(QAdFeedUIHelper.getDimenWithUiStype("WF", getUiSizeType()));
        mQAdFeedUiParams.setPaddingTop(QAdFeedUIHelper.getDimenWithUiStype("H3", getUiSizeType()));
        mQAdFeedUiParams.setPaddingBottom(QAdFeedUIHelper.getDimenWithUiStype("H3", getUiSizeType()));
    }
}
