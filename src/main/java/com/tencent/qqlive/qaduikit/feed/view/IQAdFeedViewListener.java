package com.tencent.qqlive.qaduikit.feed.view;

import com.tencent.qqlive.qaduikit.feed.model.QAdExtraInfo;

/**
 * Told when the user touches an ad feed view, with the extra info of the ad shown.
 */
public interface IQAdFeedViewListener {
    void onTouch(QAdExtraInfo extraInfo);
}
