package com.tencent.dorlevel.hybrid.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.tencent.hybrid.ui.HybridBaseProgressBar;
import com.tencent.mobileqq.dinifly.DiniFlyAnimationView;
import com.tencent.mobileqq.dinifly.LottieComposition;
import com.tencent.mobileqq.dinifly.OnCompositionLoadedListener;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.thread.ThreadManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@SuppressLint({"InflateParams"})
public final class RedPacketProgressBar extends HybridBaseProgressBar {
    private static final String TAG = "RedPacketProgressBar";
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static String GIFT_REMOVE_LOTTIE = "gift_remove.json";
    static String REFRESH_LOTTIE_JSON = "gift_loading.json";
    private static long DURATION_TIME = 2000;
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RedPacketProgressBar.class), "loadingView", "getLoadingView()Landroid/view/View;"))};
    private DiniFlyAnimationView anim_view;
    private boolean isLoadingFinished;
    LottieComposition loadingLottie;
    private final Lazy loadingView$delegate = LazyKt.lazy(new LoadingViewFactory());
    private ViewGroup mContainer;
    private TextView progress_text;
    private DiniFlyAnimationView remove_loading_view;
    private ValueAnimator valueAnimator;

    final class LoadingViewFactory extends Lambda implements Function0<View> {
        public final View invoke() {
            return LayoutInflater.from(RedPacketProgressBar.this.activity).inflate(R.layout.red_packet_loading_view, (ViewGroup) null);
        }

        LoadingViewFactory() {
            super(0);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private final View getLoadingView() {
        Lazy lazy = this.loadingView$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (View) lazy.getValue();
    }

    private final void initView() {
        ViewGroup viewGroup = this.container;
        Intrinsics.checkExpressionValueIsNotNull(viewGroup, "container");
        ViewParent parent = viewGroup.getParent();
        Intrinsics.checkExpressionValueIsNotNull(parent, "container.parent");
        // Host the loading view in the container's grandparent when it is a ViewGroup
        ViewParent parent2 = parent.getParent();
        if (!(parent2 instanceof ViewGroup)) {
            parent2 = null;
        }
        ViewGroup viewGroup2 = (ViewGroup) parent2;
        if (viewGroup2 == null) {
            viewGroup2 = this.container;
        }
        this.mContainer = viewGroup2;
        this.anim_view = (DiniFlyAnimationView) getLoadingView().findViewById(R.id.anim_view);
        this.progress_text = (TextView) getLoadingView().findViewById(R.id.progress_text);
        this.remove_loading_view = (DiniFlyAnimationView) getLoadingView().findViewById(R.id.remove_anim_view);
        DiniFlyAnimationView diniFlyAnimationView = this.remove_loading_view;
        if (diniFlyAnimationView != null) {
            diniFlyAnimationView.setAnimation(GIFT_REMOVE_LOTTIE);
        }
        DiniFlyAnimationView diniFlyAnimationView2 = this.anim_view;
        if (diniFlyAnimationView2 != null) {
            diniFlyAnimationView2.setAnimation(REFRESH_LOTTIE_JSON);
        }
        initListener();
        ThreadManager.INSTANCE.executeOnFileThread(new Runnable() {
            @Override
            public final void run() {
                LottieComposition.Factory.fromAssetFileName(RedPacketProgressBar.this.activity, RedPacketProgressBar.REFRESH_LOTTIE_JSON, new OnCompositionLoadedListener() {
                    @Override
                    public final void onCompositionLoaded(LottieComposition composition) {
                        RedPacketProgressBar.this.loadingLottie = composition;
                    }
                });
            }
        });
    }

    private final void initListener() {
        DiniFlyAnimationView diniFlyAnimationView = this.anim_view;
        if (diniFlyAnimationView != null) {
            diniFlyAnimationView.removeAllAnimatorListener();
        }
        DiniFlyAnimationView diniFlyAnimationView2 = this.remove_loading_view;
        if (diniFlyAnimationView2 != null) {
            diniFlyAnimationView2.removeAllAnimatorListener();
        }
        DiniFlyAnimationView diniFlyAnimationView3 = this.anim_view;
        if (diniFlyAnimationView3 != null) {
            // Once loading has finished, swap the loop animation for the removal animation
            diniFlyAnimationView3.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationRepeat(Animator animator) {
                    super.onAnimationRepeat(animator);
                    if (RedPacketProgressBar.this.isLoadingFinished) {
                        DiniFlyAnimationView animView = RedPacketProgressBar.this.anim_view;
                        if (animView != null) {
                            animView.cancelAnimation();
                        }
                        TextView progressText = RedPacketProgressBar.this.progress_text;
                        if (progressText != null) {
                            progressText.setVisibility(View.GONE);
                        }
                        DiniFlyAnimationView animView2 = RedPacketProgressBar.this.anim_view;
                        if (animView2 != null) {
                            animView2.setVisibility(View.GONE);
                        }
                        DiniFlyAnimationView removeView = RedPacketProgressBar.this.remove_loading_view;
                        if (removeView != null) {
                            removeView.setVisibility(View.VISIBLE);
                        }
                        DiniFlyAnimationView removeView2 = RedPacketProgressBar.this.remove_loading_view;
                        if (removeView2 != null) {
                            removeView2.playAnimation();
                        }
                    }
                }
            });
        }
        DiniFlyAnimationView diniFlyAnimationView4 = this.remove_loading_view;
        if (diniFlyAnimationView4 != null) {
            diniFlyAnimationView4.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    View loadingView = RedPacketProgressBar.this.getLoadingView();
                    ViewGroup viewGroup = RedPacketProgressBar.this.mContainer;
                    if (viewGroup != null) {
                        viewGroup.removeView(loadingView);
                    }
                }
            });
        }
    }

    public void onLoadingStart(int i) {
        this.isLoadingFinished = false;
        initView();
        if (this.progress_text != null) {
            this.progress_text.setVisibility(View.VISIBLE);
        }
        if (this.anim_view != null) {
            this.anim_view.setVisibility(View.VISIBLE);
        }
        if (this.remove_loading_view != null) {
            this.remove_loading_view.setVisibility(View.GONE);
        }
        initAnimation();
        View loadingView = getLoadingView();
        ViewGroup viewGroup = this.mContainer;
        if (viewGroup != null) {
            viewGroup.removeView(loadingView);
        }
        ViewGroup viewGroup2 = this.mContainer;
        if (viewGroup2 != null) {
            viewGroup2.addView(loadingView);
        }
    }

    @SuppressLint({"SetTextI18n"})
    private final void initAnimation() {
        DiniFlyAnimationView diniFlyAnimationView = this.anim_view;
        if (diniFlyAnimationView != null) {
            diniFlyAnimationView.playAnimation();
        }
        this.valueAnimator = ValueAnimator.ofInt(new int[]{0, 99});
        ValueAnimator valueAnimator2 = this.valueAnimator;
        if (valueAnimator2 != null) {
            valueAnimator2.setDuration(DURATION_TIME);
        }
        ValueAnimator valueAnimator3 = this.valueAnimator;
        if (valueAnimator3 != null) {
            valueAnimator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator animator) {
                    TextView textView = RedPacketProgressBar.this.progress_text;
                    if (textView != null) {
                        textView.setText(animator.getAnimatedValue().toString() + "%");
                    }
                }
            });
        }
        ValueAnimator valueAnimator4 = this.valueAnimator;
        if (valueAnimator4 != null) {
            valueAnimator4.start();
        }
    }

    public void onLoadingFinish() {
        this.isLoadingFinished = true;
    }
}
