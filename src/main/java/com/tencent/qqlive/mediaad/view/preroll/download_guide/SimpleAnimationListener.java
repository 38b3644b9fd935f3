package com.tencent.qqlive.mediaad.view.preroll.download_guide;

import android.view.animation.Animation;

// Written from its callers in this project (ad SDK class missing from the tree); only the members they use.
// An animation listener whose steps do nothing; the guide's animations override the end.
public abstract class SimpleAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
