package com.tencent.dorlevel.navigation.wave;

import android.content.Context;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.tencent.dorlevel.utils.LogUtil;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(mv = {1, 1, 15}, d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B!\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\n\b\u0002\u0010\u0006\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\u0007J\u0006\u0010\r\u001a\u00020\u000eJ\b\u0010\u000f\u001a\u00020\u000eH\u0002R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u0016\u0010\n\u001a\n \f*\u0004\u0018\u00010\u000b0\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0010", d2 = {"Lcom/tencent/dorlevel/navigation/wave/WaveAnimHelper;", "", "context", "Landroid/content/Context;", "waveContainer", "Landroid/view/View;", "topView", "(Landroid/content/Context;Landroid/view/View;Landroid/view/View;)V", "getContext", "()Landroid/content/Context;", "topRootViewInterpolator", "Landroid/view/animation/Interpolator;", "kotlin.jvm.PlatformType", "startAnim", "", "startTopViewAnim", "app_release"})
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
