/*
 * Default layout parameters for the regular ad card. It gives the cell an H2 top margin and builds
 * a top section. The bottom section is inset by WF with H1 under the title. The poster is sized
 * from the window width and shows a play icon for video data. Each init method builds a new
 * object, which subclasses either replace outright or extend after calling super.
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

public class RegularLayoutConfig extends FeedBaseLayoutConfig {

    public RegularLayoutConfig(Context context, int adFeedType, int uiSizeType) {
        // This form is for callers without a style of their own; the style defaults to 1.
        super(context, adFeedType, uiSizeType, 1);
    }

    public RegularLayoutConfig(Context context, int adFeedType, int uiSizeType, int adFeedStyle) {
        super(context, adFeedType, uiSizeType, adFeedStyle);
    }


    @Override
    public void initFeedUIParams() {
        mQAdFeedUiParams = new QAdFeedUiParams();
        mQAdFeedUiParams.setUiSizeType(getUiSizeType());
        // Only a top margin is set for the cell; there are no side margins or split views, unlike
        // the large layout.
        mQAdFeedUiParams.setMarginTop(QAdFeedUIHelper.getDimenWithUiStype("H2", getUiSizeType()));
    }

    @Override
    public void initBottomUIParams() {
        mQAdBottomUiParams = new QAdFeedBottomUiParams();
        mQAdBottomUiParams.setUiSizeType(getUiSizeType());
        mQAdBottomUiParams.setAdFeedViewPostion(3);
        // The bottom section is inset by H3 above and WF on each side, so the text aligns with the
        // cell edges used elsewhere.
        mQAdBottomUiParams.setMarginTop(QAdFeedUIHelper.getDimenWithUiStype("H3", getUiSizeType()));
        mQAdBottomUiParams.setMarginLeft(QAdFeedUIHelper.getDimenWithUiStype("WF", getUiSizeType()));
        mQAdBottomUiParams.setMarginRight(QAdFeedUIHelper.getDimenWithUiStype("WF", getUiSizeType()));
        mQAdBottomUiParams.setSplitTitleBelow(QAdFeedUIHelper.getDimenWithUiStype("H1", getUiSizeType()));
    }

    @Override
    public void initTopUIParams() {
        mQAdTopUiParams = new QAdFeedTopUiParams();
        mQAdTopUiParams.setUiSizeType(getUiSizeType());
        mQAdTopUiParams.setAdFeedViewPostion(0);
    }

    @Override
    void initPosterUIParams() {
        // The int cast truncates the helper's result to whole pixels before it is passed to the
        // height helper, so the height matches the stored width.
        int posterWidth = (int) QAdFeedUIHelper.handlePosterWidthFromUISize(getAdFeedType(), getUiSizeType(), QAdUIUtils.getWindowScreenWidth(mContext));
        mQAdPosterUiParams = new QAdFeedPosterUiParams();
        mQAdPosterUiParams.setUiSizeType(getUiSizeType());
        mQAdPosterUiParams.setAdFeedDataType(getAdFeedType());
        mQAdPosterUiParams.setAdFeedViewPostion(2);
        mQAdPosterUiParams.setWidth(posterWidth);
        mQAdPosterUiParams.setHeight(QAdFeedUIHelper.handlePosterHight(posterWidth, getAdFeedType(), getUiSizeType()));
        // The play icon is set only when the feed data type counts as a video type.
        mQAdPosterUiParams.setHasPlayIcon(QAdFeedUIHelper.isVideoType(getAdFeedDataType()));
    }

    @Override
    public void initRemarktingUIParams() {
        mQAdFeedRemarktingUiParams = new QAdFeedRemarktingUiParams();
        // 卡片的样式不增加圆角，样式跟随卡片
        mQAdFeedRemarktingUiParams.setHasRoundCorner(false);
    }
}
