package com.tencent.mobileqq.dinifly;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the dinifly (Lottie fork) animation view, which is not served here. It takes a
 * LottieComposition (set directly, or read from an asset with setAnimation), sizes itself to the
 * composition's bounds times the scale, and runs the animation's timeline (progress 0..1 over the
 * composition's duration, looping when asked) so animator listeners are told as with the library.
 * The composition's frames are not drawn (the stand-in composition holds no layers).
 */
public class DiniFlyAnimationView extends ImageView {
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private LottieComposition composition;
    private float scale = 1f;

    public DiniFlyAnimationView(Context context) {
        super(context);
    }

    public DiniFlyAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiniFlyAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setComposition(LottieComposition composition) {
        this.composition = composition;
        animator.setDuration(composition != null ? composition.getDuration() : 0);
        requestLayout();
    }

    public LottieComposition getComposition() {
        return composition;
    }

    /** Reads the composition from an asset file (on the calling thread). */
    public void setAnimation(String assetName) {
        LottieComposition.Factory.fromAssetFileName(getContext(), assetName, new OnCompositionLoadedListener() {
            @Override
            public void onCompositionLoaded(LottieComposition loaded) {
                if (loaded != null) setComposition(loaded);
            }
        });
    }

    public void setScale(float scale) {
        this.scale = scale;
        requestLayout();
    }

    public float getScale() {
        return scale;
    }

    public void playAnimation() {
        animator.start();
    }

    public void loop(boolean loop) {
        animator.setRepeatCount(loop ? ValueAnimator.INFINITE : 0);
    }

    public void cancelAnimation() {
        animator.cancel();
    }

    public void endAnimation() {
        animator.end();
    }

    public boolean isAnimating() {
        return animator.isRunning();
    }

    public void setProgress(float progress) {
        animator.setCurrentFraction(progress);
    }

    public float getProgress() {
        return animator.getAnimatedFraction();
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    public void removeAnimatorListener(Animator.AnimatorListener listener) {
        animator.removeListener(listener);
    }

    public void removeAllAnimatorListener() {
        animator.removeAllListeners();
    }

    public void addAnimatorUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
        animator.addUpdateListener(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (composition == null || composition.getBounds().isEmpty()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = resolveSize((int) (composition.getBounds().width() * scale), widthMeasureSpec);
        int height = resolveSize((int) (composition.getBounds().height() * scale), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }
}
