/*
 * Builds the layout parameters for a short-drama strip card on top of the regular layout. It sets
 * cell margins, top and bottom sections with 12dp gaps, and a poster, remarketing layer and end
 * mask that share a 4dp corner radius. Every init method except the poster one replaces its
 * parameter object outright. The poster override edits the object the parent built. Sizes come
 * from named dimension tokens resolved for the current UI size type.
 */
package com.tencent.qqlive.qaduikit.feed.UIConfig;

import android.content.Context;

import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedBottomUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedRemarktingUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedTopUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdMaskEndUiParams;
import com.tencent.qqlive.qaduikit.feed.constants.QAdFeedUIHelper;
import com.tencent.qqlive.qaduikit.feed.utils.QAdUIUtils;

public class FeedShortStripRegularLayoutConfig extends RegularLayoutConfig {

    /**
     * Public entry point. The regular parent's three-argument constructor fills in feed style 1.
     */
    public FeedShortStripRegularLayoutConfig(Context context, int adFeedType, int uiSizeType) {
        super(context, adFeedType, uiSizeType);
    }

    /**
     * Package access lets the large short-strip subclass pass its own feed style.
     */
    FeedShortStripRegularLayoutConfig(Context context, int adFeedType, int uiSizeType, int adFeedStyle) {
        super(context, adFeedType, uiSizeType, adFeedStyle);
    }

    @Override
    public void initFeedUIParams() {
        // Cell spacing uses H3 above and WF on both sides; no bottom margin is set here.
        mQAdFeedUiParams = new QAdFeedUiParams();
        mQAdFeedUiParams.setUiSizeType(getUiSizeType());
        // 短剧：整个cell 上间距 H3
        mQAdFeedUiParams.setMarginTop(QAdFeedUIHelper.getDimenWithUiStype("H3", getUiSizeType()));
        // 短剧：整个cell 左右边距 WF
        mQAdFeedUiParams.setMarginLeft(QAdFeedUIHelper.getDimenWithUiStype("WF", getUiSizeType()));
        mQAdFeedUiParams.setMarginRight(QAdFeedUIHelper.getDimenWithUiStype("WF", getUiSizeType()));
    }

    @Override
    public void initBottomUIParams() {
        mQAdBottomUiParams = new QAdFeedBottomUiParams();
        mQAdBottomUiParams.setUiSizeType(getUiSizeType());
        // The feed type is also stored as the feed style of the bottom section, as it is for the
        // top section and poster.
        mQAdBottomUiParams.setAdFeedStyle(getAdFeedType());
        mQAdBottomUiParams.setAdFeedViewPostion(3);
        mQAdBottomUiParams.setMarginTop(QAdUIUtils.dip2px(12.0F));
        mQAdBottomUiParams.setTitleInVisible(true);
    }

    @Override
    public void initTopUIParams() {
        mQAdTopUiParams = new QAdFeedTopUiParams();
        mQAdTopUiParams.setUiSizeType(getUiSizeType());
        mQAdTopUiParams.setAdFeedStyle(getAdFeedType());
        mQAdTopUiParams.setAdFeedViewPostion(1);
        mQAdTopUiParams.setMarginBottom(QAdUIUtils.dip2px(12.0F));
    }

    @Override
    public void initPosterUIParams() {
        // The parent creates the poster params with a screen-derived width and a play-icon flag.
        // Only style, rounding and height change below, so the parent's width is kept.
        super.initPosterUIParams();
        if (mQAdPosterUiParams != null) {
            int posterWidth = (int) QAdFeedUIHelper.handlePosterWidthFromUISize(getAdFeedType(), getUiSizeType(), QAdUIUtils.getWindowScreenWidth(mContext));
            mQAdPosterUiParams.setAdFeedStyle(getAdFeedType());
            // 短剧卡片圆角
            mQAdPosterUiParams.setHasRoundCorner(true);
            mQAdPosterUiParams.setRoundRadius(QAdUIUtils.dpToPx(mContext, 4));
            // The height is recomputed from the same window-based width, feed type and size type
            // that the parent used.
            mQAdPosterUiParams.setHeight(QAdFeedUIHelper.handlePosterHight(posterWidth, getAdFeedType(), getUiSizeType()));
        }
    }

    @Override
    public void initRemarktingUIParams() {
        // The 4dp radius matches the poster so the remarketing layer lines up with the card's
        // corners.
        mQAdFeedRemarktingUiParams = new QAdFeedRemarktingUiParams();
        // 卡片的样式增加圆角，样式跟随卡片
        mQAdFeedRemarktingUiParams.setHasRoundCorner(true);
        mQAdFeedRemarktingUiParams.setRadius(QAdUIUtils.dpToPx(mContext, 4));
    }

    @Override
    public void initMaskEndUIParams() {
        // The end mask gets the same 4dp rounding as the poster so it covers the card without
        // square corners showing.
        mQAdMaskEndUiParams = new QAdMaskEndUiParams();
        mQAdMaskEndUiParams.setAdFeedStyle(getAdFeedType());
        mQAdMaskEndUiParams.setRoundRadius(QAdUIUtils.dpToPx(mContext, 4));
        mQAdMaskEndUiParams.setHasRoundCorner(true);
    }
}
