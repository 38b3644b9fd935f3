package com.tencent.qqlive.mediaad.controller;

import android.content.Context;

import com.tencent.qqlive.mediaad.view.anchor.MaskView.QAdMaskBaseView;

/**
 * Stand-in (the ad SDK's view factory, missing from the tree): where the host may give its own corner-ad mask. This
 * host gives none, so the corner view uses its plain mask.
 */
public class QAdViewFactory {
    public static QAdMaskBaseView createQAdMaskView(Context context) {
        return null;
    }
}
