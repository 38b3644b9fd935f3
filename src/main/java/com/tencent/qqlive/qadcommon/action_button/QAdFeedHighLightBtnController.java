/*
 * Adds a delayed banner highlight on top of QAdHighLightBtnController. When a highlight check
 * passes the size check, a banner view fades in after a configured delay in seconds, and the
 * banner color is switched through the inherited highlight listener. The first fade that completes
 * is recorded in mHasBannerHighlight, so later checks recolor the banner at once instead of fading
 * again. Detaching cancels pending work and reverts the color, while resetExposureParam clears the
 * recorded flag for view reuse.
 */
package com.tencent.qqlive.qadcommon.action_button;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.ObjectAnimatorUtils;

public class QAdFeedHighLightBtnController extends QAdHighLightBtnController {

    public static final String TAG = "[QAd]QAdFeedHighLightBtnController";
    /**
     * Fade duration in milliseconds, passed to setDuration.
     */
    private static final int ANIMATION_TIME = 500;

    // 显示控件（例如广告Banner）
    private View mHighLightView;
    // 显示控件延时（秒）
    private long mViewHighLightDelayTime;
    // Banner是否已高亮
    private volatile boolean mHasBannerHighlight;
    // 正在执行的Banner渐显动画
    private ObjectAnimator mBannerAnimator;

    public QAdFeedHighLightBtnController(Object object, View view, View highLightView, int checkType, String highlightActionText,
                                         int viewHighLightDelayTime, String highlightActionDesc) {
        super(object, view, checkType, highlightActionText, highlightActionDesc);
        mHighLightView = highLightView;
        // The int delay is widened to long here and converted to milliseconds when it is
        // scheduled.
        mViewHighLightDelayTime = viewHighLightDelayTime;
    }

    private Runnable mBannerHighlightRunnable = new Runnable() {
        @Override
        public void run() {
            startBannerAlphaAnim();
        }
    };

    @Override
    public void checkActBtnHighLight() {
        super.checkActBtnHighLight();
        QAdLog.d(TAG, "checkActBtnHighLight ," + "mViewHighLightDelayTime = " + mViewHighLightDelayTime);
        // A negative delay turns the banner step off entirely; 0 still schedules the fade, just
        // with no wait.
        if (mViewHighLightDelayTime < 0) {
            return;
        }

        // Only a view that passes the inherited size check gets the banner step.
        if (checkValidSize(mView)) {
            checkActBtnHighLightInner();
        }
    }

    private void checkActBtnHighLightInner() {
        QAdLog.i(TAG, "checkActBtnHighLightInner ," + "mHasBannerHighlight = " + mHasBannerHighlight);
        if (!mHasBannerHighlight) {
            // Removing first keeps repeated checks from stacking timers; each check restarts the
            // wait, so a delay of 3 schedules the fade 3000 ms after the latest check.
            HandlerUtils.removeCallbacks(mBannerHighlightRunnable);
            // 延时 mViewHighLightDelayTime 秒后显示高亮
            HandlerUtils.postDelayed(mBannerHighlightRunnable, mViewHighLightDelayTime * 1000L);
        } else {
            QAdLog.i(TAG, "setHighlight direct");
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    highlightAnimation(true);
                }
            });
        }
    }

    @Override
    public void setActionButtonHighLight(boolean loseFocus, boolean isNormalScreenMode) {
        super.setActionButtonHighLight(loseFocus, isNormalScreenMode);
        // Every change of focus state also reruns the banner check, which either restarts the
        // delayed fade or recolors at once if a fade already completed.
        checkActBtnHighLight();
    }


    /**
     * 渐显高亮控件，动画开始时高亮Banner，结束后记录已高亮
     */
    private void startBannerAlphaAnim() {
        QAdLog.i(TAG, "startBannerAlphaAnim ");
        if (mHighLightView != null) {
            // Fades alpha from 0 to 1; the color turns on when the fade starts, not when it ends.
            final ObjectAnimator showAnimator = ObjectAnimatorUtils.ofFloat(mHighLightView, "alpha", 0.0f, 1.0f);
            showAnimator.setDuration(ANIMATION_TIME);
            // Kept so onDetachFromWindow can cancel the fade that is running.
            mBannerAnimator = showAnimator;
            showAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    QAdLog.i(TAG, "showAnimator begin");
                    highlightAnimation(true);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    QAdLog.i(TAG, "showAnimator end");
                    // Only the animator that is still current records the highlight, so an older
                    // or cancelled fade does not set the flag.
                    if (mBannerAnimator == showAnimator) {
                        mBannerAnimator = null;
                        mHasBannerHighlight = true;
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            ObjectAnimatorUtils.start(showAnimator);
        }
    }

    private void highlightAnimation(boolean isHighLight) {
        // Without a listener nothing is recolored, but the fade and the flag still proceed.
        if (mIQAdHighLightBtnListener != null) {
            QAdLog.i(TAG, "highlightAnimation, isHighLight = " + isHighLight);
            mIQAdHighLightBtnListener.updateBannerColor(isHighLight);
        }
    }

    /**
     * Detaching cancels a pending or running fade. The banner color is reverted when the highlight
     * has been recorded or a fade was running.
     */
    @Override
    public void onDetachFromWindow() {
        super.onDetachFromWindow();
        HandlerUtils.removeCallbacks(mBannerHighlightRunnable);

        ObjectAnimator runningAnimator = mBannerAnimator;
        // Cleared before cancel: Android's cancel also calls onAnimationEnd, and with the field
        // already null that callback does not record the highlight.
        mBannerAnimator = null;
        if (runningAnimator != null) {
            runningAnimator.cancel();
            // A fade that was already running had turned the color on at its start, so it is
            // reverted here even though no highlight was recorded.
            highlightAnimation(false);
        }

        if (mHasBannerHighlight) {
            QAdLog.i(TAG, "recoverHighLight Banner");
            highlightAnimation(false);
            mHasBannerHighlight = false;
        }
    }

    @Override
    public void resetExposureParam(){
        super.resetExposureParam();
        QAdLog.i(TAG, "resetExposureParam");
        // Only the flag is cleared, so the next check fades the banner again instead of recoloring
        // it at once.
        mHasBannerHighlight = false;
    }

}
