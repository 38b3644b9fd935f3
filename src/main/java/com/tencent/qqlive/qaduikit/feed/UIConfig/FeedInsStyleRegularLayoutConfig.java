/*
 * Keeps the regular layout but gives the top section only its size type and view position 1, with
 * no margins. It also clears the poster and mask-end ins tags and hides the bottom title, subtitle
 * and more button, with no margins.
 */
package com.tencent.qqlive.qaduikit.feed.UIConfig;

import android.content.Context;

import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedTopUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdMaskEndUiParams;

/**
 * 海报及结束遮罩无ins标签，底部隐藏标题、副标题和更多按钮
 */
public class FeedInsStyleRegularLayoutConfig extends RegularLayoutConfig{
    public FeedInsStyleRegularLayoutConfig(Context context, int feedStyle, int feedDataType, int uiType) {
        super(context, feedStyle, feedDataType, uiType);
    }

    @Override
    public void initTopUIParams() {
        mQAdTopUiParams = new QAdFeedTopUiParams();
        mQAdTopUiParams.setUiSizeType(getUiSizeType());
        mQAdTopUiParams.setAdFeedViewPostion(1);
    }

    @Override
    public void initPosterUIParams() {
        super.initPosterUIParams();

        if (mQAdPosterUiParams != null) {
            mQAdPosterUiParams.setHasInsTag(false);
        }
        // Poster init runs before the mask-end hook, so the mask-end params may be created here
        // first. The inherited initMaskEndUIParams still runs afterwards and determines what
        // finally remains.
        if ( null == mQAdMaskEndUiParams){
            mQAdMaskEndUiParams = new QAdMaskEndUiParams();
        }
        mQAdMaskEndUiParams.setHasInsTag(false);
    }

    @Override
    public void initBottomUIParams() {
        super.initBottomUIParams();

        if (mQAdBottomUiParams != null) {
            mQAdBottomUiParams.setAdFeedStyle(getAdFeedType());
            mQAdBottomUiParams.setTitleInVisible(true);
            mQAdBottomUiParams.setSubTitleInVisible(true);
            mQAdBottomUiParams.setMoreBtnInvisible(true);

            // All four margins the inherited bottom hook may have set are reset to zero.
            mQAdBottomUiParams.setMarginTop(0);
            mQAdBottomUiParams.setMarginLeft(0);
            mQAdBottomUiParams.setMarginRight(0);
            mQAdBottomUiParams.setMarginBottom(0);
        }
    }
}
