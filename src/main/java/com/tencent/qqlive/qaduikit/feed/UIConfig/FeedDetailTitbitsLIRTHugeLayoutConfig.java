/*
 * Lays out an image-left card that uses outer margins rather than paddings: WF on the left and
 * right, H3 on the top and bottom, and no split view. Its bottom section sits at view position 4.
 * It is indented by twice W2, has a 16 dp gap below the action button and an H1 gap below the
 * title, shows up to two title lines and hides the subtitle. The three-argument constructor fixes
 * the UI size type to 1.
 */
package com.tencent.qqlive.qaduikit.feed.UIConfig;

import android.content.Context;

import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedBottomUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedUiParams;
import com.tencent.qqlive.qaduikit.feed.constants.QAdFeedUIHelper;
import com.tencent.qqlive.qaduikit.feed.utils.QAdUIUtils;

public class FeedDetailTitbitsLIRTHugeLayoutConfig extends RegularLayoutConfig{
    public FeedDetailTitbitsLIRTHugeLayoutConfig(Context context, int feedStyle, int feedDataType) {
        super(context, feedStyle, feedDataType, 1);
    }

    public FeedDetailTitbitsLIRTHugeLayoutConfig(Context context, int feedStyle, int feedDataType, int uiType) {
        super(context, feedStyle, feedDataType, uiType);
    }

    @Override
    public void initBottomUIParams() {
        mQAdBottomUiParams = new QAdFeedBottomUiParams();
        mQAdBottomUiParams.setUiSizeType(getUiSizeType());
        mQAdBottomUiParams.setAdFeedStyle(getAdFeedType());
        mQAdBottomUiParams.setAdFeedViewPostion(4);

        // The indent is twice W2 for the current size type; for example, a W2 of 12 px gives a 24
        // px left indent.
        int marginLeft = (QAdFeedUIHelper.getDimenWithUiStype("W2", getUiSizeType()) * 2);
        mQAdBottomUiParams.setMarginLeft(marginLeft);
        mQAdBottomUiParams.setSplitActionBtnLayoutBelow(QAdUIUtils.dip2px(16.0f));
        mQAdBottomUiParams.setSplitTitleBelow(QAdFeedUIHelper.getDimenWithUiStype("H1", getUiSizeType()));
        mQAdBottomUiParams.setTitleMaxLine(2);
        mQAdBottomUiParams.setSubTitleInVisible(true);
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
