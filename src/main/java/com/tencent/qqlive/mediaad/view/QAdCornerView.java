/*
 * Shows a corner ad at the bottom-end of the player, sized to half the player's dimensions. It
 * slides up into place when added and slides down when closed or completed. Close and completion
 * both run the slide-out first and only then forward onCloseClick or onAdComplete to the anchor
 * listener. When QAdAnchorUtils.isMiniscape is true (logged as portrait), the slide is skipped and
 * the listener is called at once. Size changes report onAdShow or onAdHide using the same check,
 * and touches are handed to the contained corner view.
 */
package com.tencent.qqlive.mediaad.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.tencent.qqlive.mediaad.view.anchor.baseview.QAdAnchorBaseView;
import com.tencent.qqlive.mediaad.view.anchor.baseview.QAdCornerBaseView;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.util.QAdAnchorUtils;

/**
 * 角标视图
 *
 */
public class QAdCornerView extends QAdCornerBaseView {


    private static final String TAG = "QAdCornerView";
    // 角标控件大小
    private static final int AD_WIDTH = 112;
    private static final int AD_HEIGHT = 63;
    /**
     * Gap kept from the bottom and right edges of the parent, scaled by QADUtil.sDensity.
     */
    private static final int AD_MARGIN = 12;

    public QAdCornerView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams generateCornerViewLayoutParams() {
        // Starts from the 112x63 fallback. Each dimension is replaced by half the player's when
        // that is positive, so a 640x360 player gives 320x180, and the result is then multiplied
        // by QADUtil.sDensity and truncated.
        float width = AD_WIDTH;
        float height = AD_HEIGHT;
        if (mPlayerInfo != null) {
            if (mPlayerInfo.getWidth() > 0) {
                width = mPlayerInfo.getWidth() / 2.0F;
            }
            if (mPlayerInfo.getHeight() > 0) {
                height = mPlayerInfo.getHeight() / 2.0F;
            }
        }
        FrameLayout.LayoutParams adViewParam = new FrameLayout.LayoutParams((int) (width * QADUtil.sDensity),
                (int) (height * QADUtil.sDensity));
        // Only bottomMargin and rightMargin are set, to pair with the bottom-end gravity.
        adViewParam.gravity = Gravity.BOTTOM | Gravity.END;
        adViewParam.bottomMargin = (int) (AD_MARGIN * QADUtil.sDensity);
        adViewParam.rightMargin = (int) (AD_MARGIN * QADUtil.sDensity);
        return adViewParam;
    }

    @Override
    protected void addCornerView(){
        super.addCornerView();
        // The slide-in starts after the base class has added the view.
        startAnimation();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false when there is no container, so the touch is not consumed here.
        return mCornerContainView != null && mCornerContainView.onTouchEvent(event);
    }

    private void startAnimation() {
        // Y moves from one own height below to 0, so the view rises into its final place over 500
        // ms.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(500);
        startAnimation(animation);
    }

    /**
     * 角标关闭按钮点击事件
     */
    @Override
    public void onCloseClick() {
        closeAdWithAnimation(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                QAdAnchorBaseView.QAdAnchorViewEventListener listener = getQAdAnchorViewEventListener();
                if (listener != null){
                    listener.onCloseClick();
                }
            }
        });
    }


    @Override
    public void onCompletion(View view) {
        closeAdWithAnimation(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                QAdAnchorBaseView.QAdAnchorViewEventListener listener = getQAdAnchorViewEventListener();
                if (listener != null){
                    listener.onAdComplete();
                }
            }
        });
    }

    /**
     * 关闭当前视图（带动画）
     *
     * @param listener 动画结束监听
     */
    private void closeAdWithAnimation(AnimationEndListener listener) {
        // In the isMiniscape case there is no animation, and the listener gets null as its
        // Animation argument.
        if (QAdAnchorUtils.isMiniscape(mContext, getWidth(), getHeight())) {
            QAdLog.d(TAG, "close corner under portrait orientation");
            if (listener != null) {
                listener.onAnimationEnd(null);
            }
        } else {
            Animation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
            // Slides down by one own height; setFillAfter keeps the view at that end position
            // instead of snapping back before the listener acts.
            animation.setFillAfter(true);
            animation.setDuration(500);
            // The anchor listener is notified only from this onAnimationEnd, after the 500 ms
            // slide finishes.
            animation.setAnimationListener(listener);
            startAnimation(animation);
        }
    }


    @Override
    protected void removeAdView(){
        // Base removal runs first; then the player ad is stopped and this view, if it still has a
        // parent, is emptied and detached.
        super.removeAdView();
        QAdLog.d(TAG, "removeAdView start");
        if(mQAdBasePlayerView != null) {
            mQAdBasePlayerView.stopAd();
        }
        if (getParent() != null) {
            removeAllViews();
            ((ViewGroup) getParent()).removeView(this);
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        QAdLog.d(TAG, "onSizeChanged");
        // Each size change re-evaluates visibility, so switching layout can report onAdShow or
        // onAdHide repeatedly.
        if(!QAdAnchorUtils.isMiniscape(getContext(), w, h)) {
            QAdAnchorBaseView.QAdAnchorViewEventListener listener = getQAdAnchorViewEventListener();
            if (listener != null){
                QAdLog.d(TAG, "onSizeChanged: LANDSCAPE");
                listener.onAdShow();
            }
        }else{
            QAdAnchorBaseView.QAdAnchorViewEventListener listener = getQAdAnchorViewEventListener();
            if (listener != null){
                QAdLog.d(TAG, "onSizeChanged: PORTRAIT");
                listener.onAdHide();
            }
        }
    }

    /**
     * Empty adapter, so callers override only onAnimationEnd.
     */
    private class AnimationEndListener implements Animation.AnimationListener {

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

}
