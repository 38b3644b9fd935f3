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
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata(mv = {1, 1, 15}, d1 = "\0J\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0002\b\u0007\u0018\0 \u001e2\u00020\u0001:\u0001\u001eB\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0016\u001a\u00020\u0017H\u0003J\b\u0010\u0018\u001a\u00020\u0017H\u0002J\b\u0010\u0019\u001a\u00020\u0017H\u0002J\b\u0010\u001a\u001a\u00020\u0017H\u0016J\u0010\u0010\u001b\u001a\u00020\u00172\u0006\u0010\u001c\u001a\u00020\u001dH\u0016R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001b\u0010\t\u001a\u00020\n8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\r\u0010\u000e\u001a\u0004\b\u000b\u0010\fR\u0010\u0010\u000f\u001a\u0004\u0018\u00010\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0011\u001a\u0004\u0018\u00010\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0013\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0014\u001a\u0004\u0018\u00010\u0015X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001f", d2 = {"Lcom/tencent/dorlevel/hybrid/progress/RedPacketProgressBar;", "Lcom/tencent/hybrid/ui/HybridBaseProgressBar;", "()V", "anim_view", "Lcom/tencent/mobileqq/dinifly/DiniFlyAnimationView;", "isLoadingFinished", "", "loadingLottie", "Lcom/tencent/mobileqq/dinifly/LottieComposition;", "loadingView", "Landroid/view/View;", "getLoadingView", "()Landroid/view/View;", "loadingView$delegate", "Lkotlin/Lazy;", "mContainer", "Landroid/view/ViewGroup;", "progress_text", "Landroid/widget/TextView;", "remove_loading_view", "valueAnimator", "Landroid/animation/ValueAnimator;", "initAnimation", "", "initListener", "initView", "onLoadingFinish", "onLoadingStart", "paddingTop", "", "Companion", "app_release"})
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

    @Metadata(mv = {1, 1, 15}, d1 = "\0\n\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\n \u0002*\u0004\u0018\u00010\u00010\u0001H\n¢\u0006\u0002\b\u0003", d2 = {"<anonymous>", "Landroid/view/View;", "kotlin.jvm.PlatformType", "invoke"})
    final class LoadingViewFactory extends Lambda implements Function0<View> {
        public final View invoke() {
            return LayoutInflater.from(RedPacketProgressBar.this.activity).inflate(R.layout.red_packet_loading_view, (ViewGroup) null);
        }

        LoadingViewFactory() {
            super(0);
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\t\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082D¢\u0006\u0002\n\u0000R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082D¢\u0006\u0002\n\u0000R\u000e\u0010\u0007\u001a\u00020\u0006X\u0082D¢\u0006\u0002\n\u0000R\u000e\u0010\b\u001a\u00020\u0006X\u0082T¢\u0006\u0002\n\u0000¨\u0006\t", d2 = {"Lcom/tencent/dorlevel/hybrid/progress/RedPacketProgressBar$Companion;", "", "()V", "DURATION_TIME", "", "GIFT_REMOVE_LOTTIE", "", "REFRESH_LOTTIE_JSON", "TAG", "app_release"})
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
        initView();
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
