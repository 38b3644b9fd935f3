/*
 * Remarketing poster ad card with an app icon, a name and an action button, an optional
 * rounded-corner overlay inflated from a ViewStub, and a slide-in animation from the right.
 * showAnimation stores a listener and schedules the shared startAnimation runnable on HandlerUtils
 * after the given delay, dropping any pending run first. The runnable calls the stored listener
 * when the animation starts. Clicks and touches on the whole card are registered with the base
 * class's helpers.
 */
package com.tencent.qqlive.qaduikit.feed.UIComponent;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.tencent.qqlive.imagelib.view.TXImageView;
import com.tencent.qqlive.qaduikit.R;
import com.tencent.qqlive.qaduikit.common.RoundCornerImageView;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedBaseUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedRemarktingUiParams;
import com.tencent.qqlive.qaduikit.feed.model.QAdRemarktingItem;
import com.tencent.qqlive.qaduikit.interfaces.OnFeedClickListener;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;

/**
 * 【再营销广告】UI类，负责海报类广告
 */
public class QAdRemarktingUI extends QAdFeedBaseUI<QAdRemarktingItem>{

    private View root;
    private TXImageView imageView;
    private TextView textView;
    private TextView button;
    private RoundCornerImageView mRoundCornerImageView;
    /**
     * Read only when an animation starts, so the listener passed to the latest showAnimation call
     * is the one notified.
     */
    private OnRemarktingListener mOnAnimationStartListener;

    /**
     * Set once the stub is inflated, because an inflated ViewStub leaves the hierarchy and cannot
     * be found again.
     */
    private boolean mRoundCornerImageInflated = false;

    public QAdRemarktingUI(Context context) {
        super(context);
        init(context);
    }

    public QAdRemarktingUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    private void init (Context context){
        root = LayoutInflater.from(context).inflate(R.layout.qad_poster_remarkting_item,this);
        imageView = root.findViewById(R.id.ad_img);
        textView = root.findViewById(R.id.ad_text);
        button = root.findViewById(R.id.item_button);
        setId(R.id.ad_remarkting_root);
    }

    /**
     * Inflates the stub at most once and returns the cached view after that. The radius is applied
     * only when the view is first found, and the method returns null if neither the stub nor the
     * inflated view exists.
     */
    private RoundCornerImageView getRoundCornerView(int radius) {
        if (null == mRoundCornerImageView) {
            if (!mRoundCornerImageInflated) {
                ViewStub viewStub = root.findViewById(R.id.img_round_corner);
                if (viewStub != null) {
                    viewStub.inflate();
                    mRoundCornerImageInflated = true;
                }
            }
            mRoundCornerImageView = findViewById(R.id.round_corner_img);
            if (null != mRoundCornerImageView) {
                mRoundCornerImageView.setRadius(radius);
            }

        }
        return mRoundCornerImageView;
    }

    @Override
    public void setData(QAdRemarktingItem adItem) {
        if (null != adItem) {
            // Empty fields are skipped, so a reused card rebound with a missing value keeps the
            // text or icon from its earlier item.
            if(!TextUtils.isEmpty(adItem.apkNameText)) {
                textView.setText(adItem.apkNameText);
            }
            if(!TextUtils.isEmpty(adItem.actionButtonText)) {
                button.setText(adItem.actionButtonText);
            }
            if(!TextUtils.isEmpty(adItem.appIcon)){
                // Passes 0 as the fallback image resource.
                imageView.updateImageView(adItem.appIcon,0);
            }
        }
    }

    @Override
    public void initLayoutType(QAdFeedBaseUiParams adCellUiParams) {
        if (adCellUiParams instanceof QAdFeedRemarktingUiParams) {
            // 初始化圆角控件
            if (((QAdFeedRemarktingUiParams) adCellUiParams).isHasRoundCorner()) {
                // Makes the overlay visible whenever round corners are requested, but nothing here
                // hides it again when later params ask for none.
                RoundCornerImageView roundCornerImageView = getRoundCornerView(((QAdFeedRemarktingUiParams) adCellUiParams).getRadius());
                if (roundCornerImageView != null) {
                    roundCornerImageView.setVisibility(VISIBLE);
                }
            }
        }
    }

    @Override
    public void initFeedClickListener(OnFeedClickListener listener) {
        super.initFeedClickListener(listener);
        setViewOnClickListener(this);
    }

    @Override
    public void initOnTouchListener(OnTouchListener onTouchListener) {
        super.initOnTouchListener(onTouchListener);
        setViewOnTouchListener(this);
    }

    public interface OnRemarktingListener {
        void startAnimation();
    }

    /**
     * Kept as a field so that removeCallbacks in showAnimation can match the same instance that
     * was posted.
     */
    private Runnable startAnimation = new Runnable() {
        @Override
        public void run() {
            //初始值为屏幕边界；结束值设置为0，即默认左侧时候的初始位置
            float start = AppUIUtils.getVerticalScreenWidth();
            ObjectAnimator objectAnimator =  ObjectAnimator.ofFloat(QAdRemarktingUI.this,"translationX",start,0);
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (mOnAnimationStartListener != null) {
                        mOnAnimationStartListener.startAnimation();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            // The slide takes 1000 ms.
            objectAnimator.setDuration(1000);
            objectAnimator.start();
        }
    };


    /**
     * 播放动画，延迟时间由上层控制
     *
     * @param listener 动画开始回调
     * @param delay    延迟时间
     */
    public void showAnimation(OnRemarktingListener listener, long delay) {
        mOnAnimationStartListener = listener;
        // Dropping the pending run first means repeated calls restart the delay instead of queuing
        // two slides, but an animation already running is not stopped.
        HandlerUtils.removeCallbacks(startAnimation);
        HandlerUtils.postDelayed(startAnimation, delay);
    }

}
