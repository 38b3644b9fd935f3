package com.tencent.qqlive.mediaad.view.pause;

import android.content.Context;

/** Stand-in (the ad SDK's small-screen pause view for exchange (type 1) ads, missing from the tree): the common small-screen style. */
public class QAdGpSmallScreenPauseImgView extends QAdSmallScreenPauseImgView {
    public QAdGpSmallScreenPauseImgView(Context context, float posterImgRatio) {
        super(context, posterImgRatio);
    }
}
