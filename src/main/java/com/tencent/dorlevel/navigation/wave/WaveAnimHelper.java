package com.tencent.dorlevel.navigation.wave;

import android.content.Context;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.tencent.dorlevel.utils.LogUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WaveAnimHelper {
    private final Interpolator topRootViewInterpolator;
    private final Context context;
    private final View waveContainer;
    final View topView;

    public WaveAnimHelper(Context context, View view, View view2) {
        this.context = context;
        this.waveContainer = view;
        this.topView = view2;
        this.topRootViewInterpolator = PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f);
        View view3 = this.topView;
        if (view3 != null) {
            view3.setVisibility(4);
        }
    }

    // Default-argument constructor: bit 4 of the mask means topView was omitted
    public WaveAnimHelper(Context context, View view, View view2, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, view, (defaultsMask & 4) != 0 ? null : view2);
    }

    public final Context getContext() {
        return this.context;
    }

    public final void startAnim() {
        View view = this.waveContainer;
        if (!(view instanceof WaveView)) {
            view = null;
        }
        WaveView waveView = (WaveView) view;
        if (waveView != null) {
            waveView.setAnimLis(new AnimListener(this));
        }
        view = this.waveContainer;
        if (!(view instanceof WaveView)) {
            view = null;
        }
        WaveView waveView2 = (WaveView) view;
        if (waveView2 != null) {
            waveView2.startAnim();
        }
    }

    final void startTopViewAnim() {
        View view = this.topView;
        if (view != null) {
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, 1, 0.5f, 1, 0.5f);
            scaleAnimation.setDuration(300);
            scaleAnimation.setInterpolator(this.topRootViewInterpolator);
            view.setVisibility(0);
            LogUtil.INSTANCE.d("WaveView", "NavigationActivity VISIBLE");
            view.startAnimation(scaleAnimation);
        }
    }
}
