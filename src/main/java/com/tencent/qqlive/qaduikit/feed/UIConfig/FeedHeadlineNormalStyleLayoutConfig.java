/*
 * Sets up the headline normal style. The poster and mask-end sections carry an ins tag. The bottom
 * section sits at view position 3 with WF side margins, an H1 gap under the title, a d16 bottom
 * margin and the more button hidden. The three-argument constructor uses UI size type 1.
 */
package com.tencent.qqlive.qaduikit.feed.UIConfig;

import android.content.Context;

import com.tencent.qqlive.qaduikit.R;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedBottomUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdMaskEndUiParams;
import com.tencent.qqlive.qaduikit.feed.constants.QAdFeedUIHelper;

public class FeedHeadlineNormalStyleLayoutConfig extends RegularLayoutConfig {
    public FeedHeadlineNormalStyleLayoutConfig(Context context, int feedStyle, int feedDataType) {
        this(context, feedStyle, feedDataType, 1);
    }

    public FeedHeadlineNormalStyleLayoutConfig(Context context, int feedStyle, int feedDataType, int uiType) {
        super(context, feedStyle, feedDataType, uiType);
    }

    @Override
    public void initPosterUIParams() {
        super.initPosterUIParams();
        // Only tags poster params that the inherited hook actually created.
        if (mQAdPosterUiParams != null) {
            mQAdPosterUiParams.setHasInsTag(true);
        }
    }

    @Override
    public void initMaskEndUIParams() {
        super.initMaskEndUIParams();
        // Mask-end params built by the inherited hook are kept as they are. Only an object created
        // here gets the ins tag, so an existing object keeps its own tag value.
        if (mQAdMaskEndUiParams == null) {
            mQAdMaskEndUiParams = new QAdMaskEndUiParams();
            mQAdMaskEndUiParams.setHasInsTag(true);
        }
    }

    @Override
    public void initBottomUIParams() {
        // Builds the bottom params anew instead of patching the inherited ones, so only the values
        // set below differ from the params' defaults.
        mQAdBottomUiParams = new QAdFeedBottomUiParams();
        mQAdBottomUiParams.setUiSizeType(getUiSizeType());

        mQAdBottomUiParams.setAdFeedViewPostion(3);
        mQAdBottomUiParams.setMarginLeft(QAdFeedUIHelper.getDimenWithUiStype("WF", getUiSizeType()));
        mQAdBottomUiParams.setMarginRight(QAdFeedUIHelper.getDimenWithUiStype("WF", getUiSizeType()));
        mQAdBottomUiParams.setSplitTitleBelow(QAdFeedUIHelper.getDimenWithUiStype("H1", getUiSizeType()));
        mQAdBottomUiParams.setMarginBottom(mContext.getResources().getDimensionPixelOffset(R.dimen.d16));
        mQAdBottomUiParams.setMoreBtnInvisible(true);
        mQAdBottomUiParams.setAdFeedStyle(getAdFeedType());
    }
}
