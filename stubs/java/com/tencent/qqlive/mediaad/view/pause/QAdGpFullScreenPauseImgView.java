package com.tencent.qqlive.mediaad.view.pause;

import android.content.Context;

/** Stand-in (the ad SDK's full-screen pause view for exchange (type 1) ads, missing from the tree): the common full-screen style. */
public class QAdGpFullScreenPauseImgView extends QAdFullScreenPauseImgView {
    public QAdGpFullScreenPauseImgView(Context context, float posterImgRatio) {
        super(context, posterImgRatio);
    }
}
