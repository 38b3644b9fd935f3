/*
 * Package-private contract for a feed ad view. It covers binding feed data with a layout config,
 * text and colour updates for the bottom bar and action button, and skin switching. It also covers
 * the end-of-play mask and the remarketing view, and registering view and click listeners. Only
 * the method shapes are defined here.
 */
package com.tencent.qqlive.qaduikit.feed.view;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.ColorInt;

import com.tencent.qqlive.qaduikit.feed.UIConfig.IFeedLayoutConfig;
import com.tencent.qqlive.qaduikit.feed.model.QAdFeedDataInfo;
import com.tencent.qqlive.qaduikit.feed.model.QAdMaskEndItem;
import com.tencent.qqlive.qaduikit.interfaces.OnFeedClickListener;

interface IQAdFeedView {
    void initData(QAdFeedDataInfo data, IFeedLayoutConfig config);

    void updateMaskActBtnText(String urlResult);

    void updateActBtnText(String text);

    void updateBottomSubTitleColor(int colorInt);

    void updateBottomTitleColor(int colorInt);

    void updateBottomBackGroundColor(int backGroundColor);

    void updateFeedBackIconColor(int colorInt);

    void updateActBtnBgColor(@ColorInt int color);

    void updateActBtnIcon(String url, int defaultResourceID);

    void registerQAdFeedViewListener(IQAdFeedViewListener listener);

    void setPlayIconShow(boolean status, boolean isPlay);

    void setSkinType(FeedViewSkinType skinType);

    void updateActBtnColor(String buttonColor);

    void clearColorFilter();

    View getBottomView();

    void setMaskEndData(QAdMaskEndItem endItem);

    void setMaskEndVisibity(int visibity);

    Bitmap getPosterBitmap();

    void showRemarktingAnimation(long rockTimes);

    void initFeedClickListener(OnFeedClickListener listener);

    View getAnchorView();

    boolean isMaskEndViewVisible();

    void setRemarktingViewVisible(int visibity);
}
