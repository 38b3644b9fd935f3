/*
 * Builds the parameters for the large ad card. The poster is sized from the window width and has
 * 4dp rounded corners. The top and bottom sections are pinned to feed style 1. The cell has H5
 * vertical margins, WF side margins and split views above and below. Every init method creates a
 * new parameter object, so a subclass that calls super and then edits that object keeps the values
 * set here.
 */
package com.tencent.qqlive.qaduikit.feed.UIConfig;

import android.content.Context;

import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedBottomUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedPosterUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedRemarktingUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedTopUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedUiParams;
import com.tencent.qqlive.qaduikit.feed.constants.QAdFeedUIHelper;
import com.tencent.qqlive.qaduikit.feed.utils.QAdUIUtils;

public class LargeLayoutConfig extends FeedBaseLayoutConfig {

    /**
     * The feed style is passed through unchanged, but the section and poster params below still
     * hard-code style 1.
     */
    public LargeLayoutConfig(Context context, int adFeedType, int uiSizeType, int adFeedStyle) {
        super(context, adFeedType, uiSizeType, adFeedStyle);
    }

    @Override
    public void initFeedUIParams() {
        mQAdFeedUiParams = new QAdFeedUiParams();
        mQAdFeedUiParams.setUiSizeType(getUiSizeType());
        // H5 is used four times, above and below the cell and between the cell and each split
        // view, which keeps the gaps even.
        mQAdFeedUiParams.setMarginTop(QAdFeedUIHelper.getDimenWithUiStype("H5", getUiSizeType()));
        mQAdFeedUiParams.setMarginBottom(QAdFeedUIHelper.getDimenWithUiStype("H5", getUiSizeType()));
        mQAdFeedUiParams.setMarginLeft(QAdFeedUIHelper.getDimenWithUiStype("WF", getUiSizeType()));
        mQAdFeedUiParams.setMarginRight(QAdFeedUIHelper.getDimenWithUiStype("WF", getUiSizeType()));
        // Split views are enabled here; the small-brand large variant turns them off.
        mQAdFeedUiParams.setShowSplitView(true);
        mQAdFeedUiParams.setTopSplitViewMarginBottom(QAdFeedUIHelper.getDimenWithUiStype("H5", getUiSizeType()));
        mQAdFeedUiParams.setBottomSplitViewMarginTop(QAdFeedUIHelper.getDimenWithUiStype("H5", getUiSizeType()));


    }

    @Override
    public void initBottomUIParams() {
        mQAdBottomUiParams = new QAdFeedBottomUiParams();
        mQAdBottomUiParams.setUiSizeType(getUiSizeType());
        // Style 1 is fixed rather than taken from the constructor argument.
        mQAdBottomUiParams.setAdFeedStyle(1);
        // This class uses view position 0 for the top section, 2 for the poster and 4 for the
        // bottom section.
        mQAdBottomUiParams.setAdFeedViewPostion(4);
        mQAdBottomUiParams.setMarginLeft(QAdFeedUIHelper.getDimenWithUiStype("WF", getUiSizeType()));
        mQAdBottomUiParams.setSplitTitleBelow(QAdFeedUIHelper.getDimenWithUiStype("H1", getUiSizeType()));
        mQAdBottomUiParams.setSplitSubTitleBelow(QAdFeedUIHelper.getDimenWithUiStype("H5", getUiSizeType()));
    }

    @Override
    public void initTopUIParams() {
        mQAdTopUiParams = new QAdFeedTopUiParams();
        mQAdTopUiParams.setUiSizeType(getUiSizeType());
        mQAdTopUiParams.setAdFeedStyle(1);
        mQAdTopUiParams.setAdFeedViewPostion(0);
    }

    @Override
    public void initPosterUIParams() {
        // The width follows the current window width and is truncated to whole pixels. The height
        // is derived from that width, the feed type and the size type, so the two stay in step.
        int posterWidth = (int) QAdFeedUIHelper.handlePosterWidthFromUISize(getAdFeedType(), getUiSizeType(), QAdUIUtils.getWindowScreenWidth(mContext));
        mQAdPosterUiParams = new QAdFeedPosterUiParams();
        mQAdPosterUiParams.setUiSizeType(getUiSizeType());
        mQAdPosterUiParams.setAdFeedStyle(1);
        mQAdPosterUiParams.setAdFeedViewPostion(2);
        mQAdPosterUiParams.setHasRoundCorner(true);
        mQAdPosterUiParams.setRoundRadius(QAdUIUtils.dpToPx(mContext, 4));
        mQAdPosterUiParams.setWidth(posterWidth);
        mQAdPosterUiParams.setHeight(QAdFeedUIHelper.handlePosterHight(posterWidth, getAdFeedType(), getUiSizeType()));
    }

    @Override
    public void initRemarktingUIParams() {
        mQAdFeedRemarktingUiParams = new QAdFeedRemarktingUiParams();
        // 卡片的样式不增加圆角，样式跟随卡片
        mQAdFeedRemarktingUiParams.setHasRoundCorner(false);
    }
}
