/*
 * A text action button that fades its alpha from 0 to 1 over 500 ms, after a delay taken from the
 * data passed to setData. showWithAnimation acts only while the view is GONE, and it makes the
 * view visible when the fade starts only if the screen is landscape at that moment.
 * isActionBtnShow records that a fade has finished, so resetVisible can show the button later on a
 * rotation to landscape, while portrait always hides it. setData must come before
 * showWithAnimation for the delay to apply.
 */
package com.tencent.qqlive.mediaad.view.anchor.MaskView;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.ona.protocol.jce.AdActionBtnControlInfo;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.Utils;
import com.tencent.qqlive.utils.ObjectAnimatorUtils;

public class QAdAnchorActionButtonView extends AppCompatTextView {
    public static final String TAG = "[QAd]QAdAnchorActionButtonView";
    public static final long ANIMATION_TIME = 500;

    /**
     * Read only for its show delay; when it is null the fade starts at once.
     */
    private AdActionBtnControlInfo mAdActionBtnInfo;

    /**
     * False while a fade is running and true once one has finished; resetVisible relies on it to
     * avoid showing the button early in landscape.
     */
    private volatile boolean isActionBtnShow = false;

    public QAdAnchorActionButtonView(Context context) {
        this(context, null);
    }

    public QAdAnchorActionButtonView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QAdAnchorActionButtonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(AdActionBtnControlInfo adActionBtnControlInfo) {
        mAdActionBtnInfo = adActionBtnControlInfo;
    }

    public void showWithAnimation(final OnActionBtnShowListener onActionBtnShowListener) {
        // In portrait the view stays GONE through the fade, so calling this again starts another
        // animation; once the view is visible, calls do nothing.
        if (getVisibility() == View.GONE) {
            QAdLog.i(TAG, "showWithAnimation");
            ObjectAnimator anim = ObjectAnimatorUtils.ofFloat(this, "alpha", 0f, 1f);
            anim.setDuration(ANIMATION_TIME);
            // The delay is read when the animator is built, so later setData calls do not change a
            // fade that is already pending.
            anim.setStartDelay(mAdActionBtnInfo != null ? (long) mAdActionBtnInfo.showActionBtnDelayTime : 0);
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    QAdLog.i(TAG, "showAnimator begin");
                    isActionBtnShow = false;
                    // Orientation is checked once, after the start delay, and onShow is sent only
                    // in landscape; in portrait the alpha still animates on a GONE view.
                    if (isLandscape()) {
                        setVisibility(View.VISIBLE);
                        if (onActionBtnShowListener != null) {
                            onActionBtnShowListener.onShow();
                        }
                    }

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    QAdLog.i(TAG, "showAnimator end");
                    isActionBtnShow = true;
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            ObjectAnimatorUtils.start(anim);
        }
    }

    public void updateDetailText(String text) {
        setDetailText(text);
    }

    public void setDetailText(String text) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setDetailText, text = ").append(text);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.i(TAG, builder.toString());
        setText(text);
    }

    /**
     * Landscape before any fade has finished leaves the visibility untouched; portrait hides the
     * button no matter what.
     */
    public void resetVisible(boolean isLandscape) {
        // 横屏时仅在动画结束后显示, 竖屏时隐藏
        if (isLandscape && isActionBtnShow) {
            setVisibility(View.VISIBLE);
        } else if (!isLandscape) {
            setVisibility(View.GONE);
        }
    }

    public boolean isLandscape() {
        // Compares the screen orientation reported by the utility for this view's context, not
        // this view's own configuration.
        return Utils.getScreenOrientation(getContext()) == Configuration.ORIENTATION_LANDSCAPE;
    }

    public interface OnActionBtnShowListener {
        void onShow();
    }
}
