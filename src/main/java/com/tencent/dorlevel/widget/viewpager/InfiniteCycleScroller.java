/*
 * A Scroller in which every scroll runs for the one duration set through setDuration, whatever
 * duration the caller passes, so the owner alone decides how long each animation takes.
 */
package com.tencent.dorlevel.widget.viewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

class InfiniteCycleScroller extends Scroller {
    /**
     * This stays 0 until setDuration is called, and until then each scroll is started with a zero
     * duration.
     */
    private int mDuration;

    public InfiniteCycleScroller(Context context){
        super(context);
    }

    public InfiniteCycleScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public InfiniteCycleScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    public void setDuration(int duration){
        this.mDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Ignore received duration, use fixed one instead
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    /**
     * The four-argument form is also routed here, so it cannot fall back to Scroller's default
     * duration.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Ignore received duration, use fixed one instead
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
