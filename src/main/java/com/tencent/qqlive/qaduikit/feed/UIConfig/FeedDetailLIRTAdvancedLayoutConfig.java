/*
 * Builds the image-left layout of FeedDetailTitbitsLIRTLayoutConfig but shows the bottom subtitle
 * and caps the title at one line. It keeps the parent's other bottom values, such as the 8 dp
 * action button gap.
 */
package com.tencent.qqlive.qaduikit.feed.UIConfig;

import android.content.Context;

public class FeedDetailLIRTAdvancedLayoutConfig extends FeedDetailTitbitsLIRTLayoutConfig {
    public FeedDetailLIRTAdvancedLayoutConfig(Context context, int feedStyle, int feedDataType, int uiType, int posterWidth, boolean noHorizontalMargin) {
        super(context, feedStyle, feedDataType, uiType, posterWidth, noHorizontalMargin);
    }

    @Override
    public void initBottomUIParams() {
        super.initBottomUIParams();
        if (mQAdBottomUiParams != null) {
            mQAdBottomUiParams.setSubTitleInVisible(false);
            mQAdBottomUiParams.setTitleMaxLine(1);
        }
    }
}
