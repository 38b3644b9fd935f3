/*
 * Lays out an image-left card with outer margins of WF on the left and right and H3 on the top and
 * bottom, and no split view. Its bottom section at view position 4 is indented by twice W2. It
 * keeps a 9 dp gap below the action button and an H1 gap below the title, and shows up to two
 * title lines with the subtitle visible.
 */
package com.tencent.qqlive.qaduikit.feed.UIConfig;

import android.content.Context;

import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedBottomUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedUiParams;
import com.tencent.qqlive.qaduikit.feed.constants.QAdFeedUIHelper;
import com.tencent.qqlive.qaduikit.feed.utils.QAdUIUtils;

public class FeedDetailTitbitsLIRTMaxLayoutConfig extends RegularLayoutConfig{
    public FeedDetailTitbitsLIRTMaxLayoutConfig(Context context, int feedStyle, int feedDataType,
                                                int uiType, boolean noHorizontalMargin) {
        super(context, feedStyle, feedDataType, uiType);

        // This runs after super(), when initFeedUIParams has already set WF margins. Clearing only
        // the left and right keeps the H3 vertical margins. This class zeroes margins, whereas
        // FeedDetailTitbitsLIRTLayoutConfig zeroes paddings, because each clears what its own feed
        // hook set.
        if (noHorizontalMargin) {
            if (mQAdFeedUiParams != null) {
                mQAdFeedUiParams.setMarginLeft(0);
                mQAdFeedUiParams.setMarginRight(0);
            }
        }
    }

    @Override
    public void initBottomUIParams() {
        mQAdBottomUiParams = new QAdFeedBottomUiParams();
        mQAdBottomUiParams.setUiSizeType(getUiSizeType());
        mQAdBottomUiParams.setAdFeedStyle(getAdFeedType());
        mQAdBottomUiParams.setAdFeedViewPostion(4);

        int marginLeft = (QAdFeedUIHelper.getDimenWithUiStype("W2", getUiSizeType()) * 2);
        mQAdBottomUiParams.setMarginLeft(marginLeft);
        mQAdBottomUiParams.setSplitActionBtnLayoutBelow(QAdUIUtils.dip2px(9.0f));
        mQAdBottomUiParams.setSplitTitleBelow(QAdFeedUIHelper.getDimenWithUiStype("H1", getUiSizeType()));
        mQAdBottomUiParams.setTitleMaxLine(2);
        mQAdBottomUiParams.setSubTitleInVisible(false);
    }

    @Override
    public void initFeedUIParams() {
        mQAdFeedUiParams =  new QAdFeedUiParams();

        mQAdFeedUiParams.setShowSplitView(false);
        int hSpace16 = QAdFeedUIHelper.getDimenWithUiStype("WF", getUiSizeType());

        mQAdFeedUiParams.setMarginLeft(hSpace16);
        mQAdFeedUiParams.setMarginRight(hSpace16);

        int vSpace6 =  QAdFeedUIHelper.getDimenWithUiStype("H3",getUiSizeType());
        mQAdFeedUiParams.setMarginTop(vSpace6);
        mQAdFeedUiParams.setMarginBottom(vSpace6);
    }

    @Override
    public void initMaskEndUIParams() {
        super.initMaskEndUIParams();
    }
}
