/*
 * Shows a footer image under a PullRefreshLayout and plays its animation when the user drags the
 * footer or when a NoMoreDataEvent carrying this view's hashCode() arrives on RxBus. Construction
 * loads the image through ImageLoader, whose listener keeps the resulting Animatable, then sets up
 * the layout's footer behaviour and subscribes to the bus. Both triggers go through
 * startAnimation, which only succeeds when an Animatable exists and is idle. The bus subscription
 * is disposed on detach and made again on the next attach.
 */
package com.tencent.dorlevel.widget.pullrefresh;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.tencent.hybrid.util.DpUtils;
import com.tencent.dorlevel.event.rxbus.RxBus;
import com.tencent.dorlevel.utils.FloatUtils;
import com.tencent.dorlevel.utils.ImageLoader;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.view.builder.ImagePlaceholder;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class NoMoreDataAnimationView extends FrameLayout implements PullRefreshLayout.OnPullListener {

    private PullRefreshLayout refreshLayout;
    /**
     * Set once an animation starts during a footer pull and cleared when the pull percent returns
     * to 0, so one drag plays the animation at most once.
     */
    private boolean animationPlayed = false;
    private SimpleDraweeView imageView;
    /**
     * Null until the image's final frame is set; while null, startAnimation does nothing and
     * returns false.
     */
    private Animatable animatable;
    private Disposable subscription;

    public NoMoreDataAnimationView(Context context, PullRefreshLayout refreshLayout) {
        super(context);
        this.refreshLayout = refreshLayout;
        initView();
    }

    private void initView(){
        imageView = new SimpleDraweeView(getContext());
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DpUtils.dp2px(getContext(),70));
        int margin = DpUtils.dp2px(getContext(),45);
        layoutParams.rightMargin = margin;
        layoutParams.leftMargin = margin;
        layoutParams.topMargin = margin;
        layoutParams.bottomMargin = DpUtils.dp2px(getContext(),5);

        // The listener only keeps the Animatable from onFinalImageSet, so a later pull or event
        // can start it.
        ImageLoader.load(imageView, ImagePlaceholder.getDefault(), 0, 0, null, false, new BaseControllerListener(){
            @Override public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                setAnimatable(id, (ImageInfo) imageInfo, animatable);
            }
            public void setAnimatable(String id, ImageInfo imageInfo, Animatable animatable){
                NoMoreDataAnimationView.this.animatable = animatable;
            }
        }, false);
        // INVISIBLE rather than GONE, so the 70dp box and its margins still take space in the
        // footer before an event shows it.
        setAnimationViewVisible(false);
        addView(imageView, layoutParams);
        refreshLayout.setFooterShowGravity(4);
        refreshLayout.setMoveWithFooter(false);
        // With load-more and auto-loading off, a footer pull only reveals and animates this view.
        refreshLayout.setLoadMoreEnable(false);
        refreshLayout.setAutoLoadingEnable(false);
        refreshLayout.setDragDampingRatio(0.6f);
        refreshLayout.setLoadTriggerDistance(20);

        // Subscribing here means the first onAttachedToWindow finds a live subscription and does
        // not add a second one.
        subscribeNoMoreDataEvent();
    }

    private void subscribeNoMoreDataEvent(){
        // Play the animation when an event addressed to this view arrives
        subscription = RxBus.INSTANCE.toFlowable(NoMoreDataEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoMoreDataEvent>() {
                    @Override
                    public void accept(NoMoreDataEvent noMoreDataEvent) throws Exception {
                        // Only events whose id equals this instance's hashCode() are handled, so
                        // several of these views can share the bus; a sender must build the event
                        // from the target view's hashCode().
                        if(noMoreDataEvent.getEventId() == NoMoreDataAnimationView.this.hashCode()){
                            setAnimationViewVisible(true);
                            startAnimation();
                        }
                    }
                });
    }

    public void setAnimationViewVisible(boolean animationViewVisible){
       imageView.setVisibility(animationViewVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public boolean startAnimation(){
        boolean startSuccess = false;
        // A running animation is not restarted, and false is returned so the caller can try again
        // on its next trigger.
        if(animatable != null && !animatable.isRunning()) {
            animatable.start();
            startSuccess = true;
        }
        return startSuccess;
    }

    @Override
    public void onPullChange(float percent) {

        LogUtil.INSTANCE.debug("NoMoreDataAnimationView", "onPullChange, percent = " + percent);
        // Negative percents come from a footer pull. Example: percents -0.1, -0.4, 0 start the
        // animation at -0.1 if the Animatable is ready, skip it at -0.4 because animationPlayed is
        // true, and re-arm at 0. If the image has not loaded, animationPlayed stays false and each
        // negative step tries again.
        if(percent < 0 && !animationPlayed){
            animationPlayed = startAnimation();
        }
        if (FloatUtils.isFloatEqual(percent, 0)){
            animationPlayed = false;
        }
    }

    @Override
    public void onPullHoldTrigger() {
        LogUtil.INSTANCE.debug("NoMoreDataAnimationView", "onPullHoldTrigger");
    }

    @Override
    public void onPullHoldUnTrigger() {
        LogUtil.INSTANCE.debug("TestPullRefreshLayout", "onPullHoldUnTrigger");
    }

    @Override
    public void onPullHolding() {
        LogUtil.INSTANCE.debug("NoMoreDataAnimationView", "onPullHolding");
    }

    @Override
    public void onPullFinish(boolean refreshing) {
        LogUtil.INSTANCE.debug("NoMoreDataAnimationView",
                "onPullFinish, flag=" + refreshing);
    }

    @Override
    public void onPullReset() {
        LogUtil.INSTANCE.debug("NoMoreDataAnimationView", "onPullReset");
    }

    @Override
    public void onBeforePullFinish() {

    }

    @Override
    public long getBeforePullFinishDelay() {
        return 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(subscription == null || subscription.isDisposed()) {
            subscribeNoMoreDataEvent();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The subscription is made again when this view is attached again.
        if(subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
