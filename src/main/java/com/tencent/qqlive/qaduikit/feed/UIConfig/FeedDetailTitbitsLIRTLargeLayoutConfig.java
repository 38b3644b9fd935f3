/*
 * Reuses the image-left layout of FeedDetailTitbitsLIRTLayoutConfig, including its card width and
 * padding handling, and only retunes the bottom section.
 */
package com.tencent.qqlive.qaduikit.feed.UIConfig;

import android.content.Context;

import com.tencent.qqlive.qaduikit.feed.constants.QAdFeedUIHelper;
import com.tencent.qqlive.qaduikit.feed.utils.QAdUIUtils;

public class FeedDetailTitbitsLIRTLargeLayoutConfig extends FeedDetailTitbitsLIRTLayoutConfig {
    public FeedDetailTitbitsLIRTLargeLayoutConfig(Context context, int feedStyle, int feedDataType, int uiType, int posterWidth, boolean noHorizontalMargin) {
        super(context, feedStyle, feedDataType, uiType, posterWidth, noHorizontalMargin);
    }

    @Override
    public void initBottomUIParams() {
        // The parent always builds the bottom params. This replaces its 8 dp action button gap
        // with 16 dp, adds an H1 gap below the title, limits the title to one line and shows the
        // subtitle.
        super.initBottomUIParams();
        if (mQAdBottomUiParams != null) {
            mQAdBottomUiParams.setSplitActionBtnLayoutBelow(QAdUIUtils.dip2px(16.0f));
            mQAdBottomUiParams.setSplitTitleBelow(QAdFeedUIHelper.getDimenWithUiStype("H1", getUiSizeType()));
            mQAdBottomUiParams.setTitleMaxLine(1);
            mQAdBottomUiParams.setSubTitleInVisible(false);
        }
    }
}
