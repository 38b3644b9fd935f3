/*
 * Gives a short ad the regular layout, but hides the bottom title and has the poster show a mask
 * title.
 */
package com.tencent.qqlive.qaduikit.feed.UIConfig;

import android.content.Context;

import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedBottomUiParams;
import com.tencent.qqlive.qaduikit.feed.constants.QAdFeedUIHelper;
import com.tencent.qqlive.qaduikit.feed.utils.QAdUIUtils;

/**
 * 无标题
 */
public class FeedShortAdRegularLayoutConfig extends RegularLayoutConfig{
    public FeedShortAdRegularLayoutConfig(Context context, int feedStyle, int feedDataType, int uiType) {
        super(context, feedStyle, feedDataType, uiType);
    }

    @Override
    public void initBottomUIParams() {
        // Builds the bottom params anew at view position 3, with a 16 dp top margin and WF side
        // margins. Every other value keeps the params' default.
        mQAdBottomUiParams = new QAdFeedBottomUiParams();
        mQAdBottomUiParams.setUiSizeType(getUiSizeType());
        mQAdBottomUiParams.setAdFeedViewPostion(3);

        mQAdBottomUiParams.setMarginTop( QAdUIUtils.dip2px(16.0f));
        mQAdBottomUiParams.setMarginLeft(QAdFeedUIHelper.getDimenWithUiStype("WF", getUiSizeType()));
        mQAdBottomUiParams.setMarginRight(QAdFeedUIHelper.getDimenWithUiStype("WF", getUiSizeType()));
        mQAdBottomUiParams.setTitleInVisible(true);
    }

    @Override
    public void initPosterUIParams() {
        super.initPosterUIParams();

        // Set only when the inherited poster hook produced params.
        if (mQAdPosterUiParams != null) {
            mQAdPosterUiParams.setHasMaskTitle(true);
        }
    }
}
