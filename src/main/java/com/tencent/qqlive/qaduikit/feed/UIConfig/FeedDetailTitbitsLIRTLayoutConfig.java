/*
 * Configures an image-left card with text and a button on the right, whose width is computed from
 * the physical card width passed in. The superclass constructor runs the init hooks first. They
 * give the card WF paddings on the left and right and H3 on the top and bottom, and place the
 * bottom section at view position 4. Only afterwards does this constructor call resetUIParams,
 * because the constructor arguments are not reachable from hooks running inside super().
 * resetUIParams then zeroes the horizontal padding when asked and sets the card width.
 */
package com.tencent.qqlive.qaduikit.feed.UIConfig;

import android.content.Context;

import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedBottomUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedUiParams;
import com.tencent.qqlive.qaduikit.feed.constants.QAdFeedUIHelper;
import com.tencent.qqlive.qaduikit.feed.utils.QAdUIUtils;

/**
 * --------------- ---------|----------
 * |                        |             |
 * |                        |-----------|
 * |                        |             |
 * |                        | btn          |
 * -------------------------------------
 */
public class FeedDetailTitbitsLIRTLayoutConfig extends RegularLayoutConfig{

    public FeedDetailTitbitsLIRTLayoutConfig(Context context, int feedStyle, int feedDataType, int uiType, int physicalCardWith, boolean noHorizontalMargin) {
        super(context, feedStyle, feedDataType, uiType);

        resetUIParams(physicalCardWith, noHorizontalMargin);
    }

    private void resetUIParams(int physicalCardWith, boolean noHorizontalMargin){
        // Only the left and right paddings set in initFeedUIParams are cleared; the top and bottom
        // keep H3.
        if (noHorizontalMargin) {
            if (mQAdFeedUiParams != null) {
                mQAdFeedUiParams.setPaddingLeft(0);
                mQAdFeedUiParams.setPaddingRight(0);
            }
        }

        if (mQAdFeedUiParams != null) {
            // The helper turns the style, size type and physical width into a width. The int cast
            // drops any fraction, so 343.5 becomes 343.
            mQAdFeedUiParams.setWidth((int) QAdFeedUIHelper.handlePosterWidthFromUISize(getAdFeedType(),
                    getUiSizeType(), physicalCardWith));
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
        // The action button gap is only 8 dp here, and no gap below the title is set, unlike the
        // Large and Huge variants.
        mQAdBottomUiParams.setSplitActionBtnLayoutBelow(QAdUIUtils.dip2px(8.0f));

        mQAdBottomUiParams.setTitleMaxLine(2);
        mQAdBottomUiParams.setSubTitleInVisible(true);
    }

    @Override
    public void initFeedUIParams() {
        mQAdFeedUiParams =  new QAdFeedUiParams();
        mQAdFeedUiParams.setShowSplitView(false);
        int hSpace16 = QAdFeedUIHelper.getDimenWithUiStype("WF", getUiSizeType());

        mQAdFeedUiParams.setPaddingLeft(hSpace16);
        mQAdFeedUiParams.setPaddingRight(hSpace16);

        int vSpace6 =  QAdFeedUIHelper.getDimenWithUiStype("H3",getUiSizeType());
        mQAdFeedUiParams.setPaddingTop(vSpace6);
        mQAdFeedUiParams.setPaddingBottom(vSpace6);
    }

    @Override
    public void initMaskEndUIParams() {
        super.initMaskEndUIParams();
    }
}
