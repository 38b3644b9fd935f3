package com.tencent.qqlive.qaduikit.feed.UIConfig;

import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedBaseUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedBottomUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedPosterUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedRemarktingUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedTopUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedUiParams;

/**
 * The UI params of each part of one feed card, as a feed view lays the card out.
 */
public interface IFeedLayoutConfig {
    QAdFeedUiParams getFeedUIParams();

    QAdFeedBottomUiParams getBottomUIParams();

    QAdFeedTopUiParams getTopUIParams();

    QAdFeedPosterUiParams getPosterUIParams();

    QAdFeedRemarktingUiParams getRemarktingUIParams();

    QAdFeedBaseUiParams getMaskEndUIParams();

    int getUiSizeType();

    int getAdFeedType();

    int getAdFeedDataType();
}
