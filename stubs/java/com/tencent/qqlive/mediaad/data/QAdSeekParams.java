package com.tencent.qqlive.mediaad.data;

import com.tencent.qqlive.qadcore.event.IQAdEventObject;

/** Stand-in (the ad SDK's seek event of the main video, missing from the tree): where a seek leaves and where it lands, in ms. */
public class QAdSeekParams extends IQAdEventObject {
    public long mSeekFromPosition;
    public long mSeekToPosition;

    public QAdSeekParams(long seekFromPosition, long seekToPosition) {
        mSeekFromPosition = seekFromPosition;
        mSeekToPosition = seekToPosition;
    }
}
