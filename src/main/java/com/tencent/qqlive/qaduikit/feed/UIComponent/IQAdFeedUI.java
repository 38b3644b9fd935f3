package com.tencent.qqlive.qaduikit.feed.UIComponent;

import android.view.View;

import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedBaseUiParams;
import com.tencent.qqlive.qaduikit.feed.model.IQAdItem;
import com.tencent.qqlive.qaduikit.feed.view.FeedViewSkinType;
import com.tencent.qqlive.qaduikit.interfaces.OnFeedClickListener;

/**
 * One part of an ad feed card (top, poster, bottom, mask...), showing one item of the card's data.
 */
public interface IQAdFeedUI<T extends IQAdItem> {
    void setData(T item);

    void initLayoutType(QAdFeedBaseUiParams params);

    void setSkinType(FeedViewSkinType skin);

    void initFeedClickListener(OnFeedClickListener listener);

    void initOnTouchListener(View.OnTouchListener onTouchListener);
}
