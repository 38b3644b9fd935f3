/*
 * Extends the headline normal style. It gives the top section d08 above and d12 below, enlarges
 * the bottom margin and turns off the mask-end ins tag.
 */
package com.tencent.qqlive.qaduikit.feed.UIConfig;

import android.content.Context;

import com.tencent.qqlive.qaduikit.R;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedTopUiParams;
import com.tencent.qqlive.qaduikit.feed.constants.QAdFeedUIHelper;

public class FeedHeadlineInsStyleLayoutConfig extends FeedHeadlineNormalStyleLayoutConfig{
    public FeedHeadlineInsStyleLayoutConfig(Context context, int feedStyle, int feedDataType) {
        super(context, feedStyle, feedDataType);
    }

    public FeedHeadlineInsStyleLayoutConfig(Context context, int feedStyle, int feedDataType, int uiType) {
        super(context, feedStyle, feedDataType, uiType);
    }

    @Override
    public void initTopUIParams() {
        QAdFeedTopUiParams topUIParams = new QAdFeedTopUiParams();
        topUIParams.setUiSizeType(getUiSizeType());
        topUIParams.setAdFeedViewPostion(1);
        //top间距为d08 ,距离POSTER间距为d12
        topUIParams.setMarginTop(mContext.getResources().getDimensionPixelOffset(R.dimen.d08));
        topUIParams.setMarginBottom(mContext.getResources().getDimensionPixelOffset(R.dimen.d12));

        mQAdTopUiParams = topUIParams;
    }

    @Override
    public void initBottomUIParams() {
        super.initBottomUIParams();
        // The parent hook always creates the bottom params, so no null check is needed. This
        // replaces the parent's d16 bottom margin with d10 + H1 + H3; for example, 10 + 8 + 6 px
        // gives 24 px.
        mQAdBottomUiParams.setMarginBottom( mContext.getResources().getDimensionPixelOffset(R.dimen.d10)
        + QAdFeedUIHelper.getDimenWithUiStype("H1", getUiSizeType()) + QAdFeedUIHelper.getDimenWithUiStype("H3", getUiSizeType()));  // d10 + H1 + H3
    }

    @Override
    public void initMaskEndUIParams() {
        super.initMaskEndUIParams();
        // The parent creates and tags mask-end params only when none exist. This runs after it and
        // clears the tag either way.
        if (mQAdMaskEndUiParams != null) {
            mQAdMaskEndUiParams.setHasInsTag(false);
        }
    }
}
