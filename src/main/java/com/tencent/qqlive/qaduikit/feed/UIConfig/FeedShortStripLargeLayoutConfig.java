/*
 * Specialises the short-strip layout so the poster spans its container's width, with a height
 * derived from a short-strip poster width, and adds a 7dp gap under the title. Both overrides run
 * the parent's setup first and then adjust its result, so they rely on the parent having created
 * the parameter objects.
 */
package com.tencent.qqlive.qaduikit.feed.UIConfig;

import android.content.Context;
import android.widget.FrameLayout;

import com.tencent.qqlive.qaduikit.feed.constants.QAdFeedUIHelper;
import com.tencent.qqlive.qaduikit.feed.utils.QAdUIUtils;

public class FeedShortStripLargeLayoutConfig extends FeedShortStripRegularLayoutConfig {

    public FeedShortStripLargeLayoutConfig(Context context, int adFeedType, int uiSizeType, int adFeedStyle) {
        super(context, adFeedType, uiSizeType, adFeedStyle);
    }

    @Override
    public void initPosterUIParams() {
        super.initPosterUIParams();
        if (mQAdPosterUiParams != null) {
            // This helper width is used only to compute the height. The stored width is
            // MATCH_PARENT, so the poster fills its container while its height follows the
            // short-strip sizing.
            int ShortStripPosterWidth = QAdFeedUIHelper.handleShortStripPosterWidth(QAdUIUtils.getWindowScreenWidth(mContext), getUiSizeType());
            mQAdPosterUiParams.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
            mQAdPosterUiParams.setHeight(QAdFeedUIHelper.handlePosterHight(ShortStripPosterWidth, getAdFeedType(), getUiSizeType()));
        }
    }

    @Override
    public void initBottomUIParams() {
        // Must run first: it creates mQAdBottomUiParams, which the null check below then guards.
        super.initBottomUIParams();
        if (mQAdBottomUiParams != null) {
            // 短剧：标题底部间距 7dp
            mQAdBottomUiParams.setSplitTitleBelow(QAdUIUtils.dpToPx(mContext, 7));
        }
    }
}
