/*
 * Builds the preroll ad overlay from one layout, binds its child views into inherited fields, and
 * runs a "MaxView" phase on top of it. handlerMaxViewShow stores the MaxView listener, raises
 * isMaxViewShowing, hides the detail, full-screen and normal countdown views, and shows the
 * MaxView countdown, which handlerMaxViewCountDownUpdate then feeds. handlerMaxViewScaleAnim
 * cross-fades back to the normal countdown and right-bottom controls. While the flag is raised,
 * return and skip-tip clicks go to the MaxView listener and showFullScreen does nothing. The flag
 * is cleared only when the right-bottom fade-in ends, so it stays true through the whole scale
 * animation.
 */
package com.tencent.qqlive.mediaad.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.mediaad.R;
import com.tencent.qqlive.mediaad.view.preroll.QAdBaseCountDownView;
import com.tencent.qqlive.mediaad.view.preroll.QAdBaseVideoAdDetailView;
import com.tencent.qqlive.mediaad.view.preroll.QAdBaseVolumeDragView;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadcore.utility.AdCheckUtils;
import com.tencent.qqlive.qadutils.QAdLog;

public class QAdVideoView extends QAdBaseVideoView {
    private static final String TAG = QAdVideoView.class.getSimpleName();
    // MaxView
    private boolean isMaxViewShowing;
    /**
     * Replaced on each handlerMaxViewShow call and never cleared afterwards; it is only consulted
     * while isMaxViewShowing is true.
     */
    private IQAdVideoView.QAdVideoViewForMaxViewListener videoViewForMaxViewListener;

    public QAdVideoView(@NonNull Context context) {
        super(context);
    }

    public QAdVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context) {
        setId(R.id.qad_video_view);

        mContext = context;
        // Inflates with this view as the root, so the findViewById calls below search this view's
        // own children; every init step must run after this line or its lookups find nothing.
        inflate(mContext, R.layout.preroll_ad_view, this);
        initDspTagView();
        initReturnView();
        initCountDownView();
        initRightBottomView();
        initDownloadGuideView();
        initFloatFormView();
        mQAdBaseVolumeDragView = (QAdBaseVolumeDragView) findViewById(R.id.ad_volume_drag_layout);
        // Runs last, after every child field above has been bound.
        super.initView(context);
    }

    @Override
    protected void onReturnClick() {
        // During MaxView the return click goes only to the MaxView listener and the base handling
        // is skipped; if that listener is null the click is simply dropped.
        if (isMaxViewShowing) {
            if (videoViewForMaxViewListener != null) {
                videoViewForMaxViewListener.onReturnClick();
            }
            return;
        }
        super.onReturnClick();
    }

    @Override
    protected void onMaxViewSkipTipClick() {
        // Unlike the return click, the base handler still runs afterwards, so the skip reaches
        // both the MaxView listener and the default path.
        if (isMaxViewShowing && videoViewForMaxViewListener != null) {
            videoViewForMaxViewListener.onCountdownSkipClick();
        }
        super.onMaxViewSkipTipClick();
    }

    private void initRightBottomView() {
        mDetailLayout = findViewById(R.id.detail_layout);
        mDetailView = (QAdBaseVideoAdDetailView) findViewById(R.id.ad_detailview);
        mRightBottomLayout = findViewById(R.id.bottom_right_layout);
        mFullScreenLayout = findViewById(R.id.full_screen_layout);
        mVolumeLayout = findViewById(R.id.volume_layout);
        mImgVolume = (ImageView) findViewById(R.id.ad_volume_img);
    }

    private void initCountDownView() {
        mRightToplayout = findViewById(R.id.right_top_layout);
        mCountDownUI = (QAdBaseCountDownView) findViewById(R.id.ad_countdown);
        mMaxViewCountDownUI = (QAdBaseCountDownView) findViewById(R.id.ad_maxview_countdown);
        mFreeFlowIV = (ImageView) findViewById(R.id.ad_free_flow);
    }

    private void initReturnView() {
        mReturnLayout = findViewById(R.id.ad_return_layout);
    }

    private void initDspTagView() {
        mDspTxView = (TextView) findViewById(R.id.ad_tx_dsp);
    }

    @Override
    public void onClickListener(View view) {
    }

    @Override
    public int getVolumeDrawable(float volume) {
        // Any volume at or below zero shows the sound-off icon; any positive value, even 0.01,
        // shows sound-on.
        return (volume <= 0 ? R.drawable.ad_img_preroll_sound_off : R.drawable.ad_img_preroll_sound_on);
    }

    /**
     * 根据横竖屏设置右上角布局的marginRight
     */
    @Override
    public void refreshRightTopLayoutParams(int orientation, ViewGroup.MarginLayoutParams lp) {
        if (lp != null) {
            int marginRight;
            // With a density of 3.0, landscape gives 36 px and portrait 33 px, before any notch
            // adjustment.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                marginRight = (int) (12 * QADUtil.sDensity);
            } else {
                marginRight = (int) (11 * QADUtil.sDensity);
            }
            // Only the right margin is written; the other margins in lp are left as they were.
            lp.rightMargin = changeRightMarginIfNeed(marginRight, orientation);
        }
    }

    /**
     * 根据横竖屏设置右下角布局的margin
     */
    @Override
    public void refreshRightBottomLayoutParams(int orientation, ViewGroup.MarginLayoutParams lp) {
        if (lp != null) {
            int marginRight;
            int marginBottom;
            // With a density of 2.0, landscape sets both margins to 24 px and portrait to 16 px;
            // unlike the top-right layout, no notch adjustment is applied here.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                marginRight = (int) (12 * QADUtil.sDensity);
                marginBottom = (int) (12 * QADUtil.sDensity);
            } else {
                marginRight = (int) (8 * QADUtil.sDensity);
                marginBottom = (int) (8 * QADUtil.sDensity);
            }
            lp.rightMargin = marginRight;
            lp.bottomMargin = marginBottom;
        }
    }

    /**
     * 华为刘海屏手机横屏时,rightMargin加上刘海的高度
     */
    private int changeRightMarginIfNeed(int rightMargin, int orientation) {
        // Portrait returns the margin unchanged; landscape also returns it unchanged unless every
        // device check below passes.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (AdCheckUtils.isHuawei() && AdCheckUtils.SupportHuaweiNotchInScreen(mContext)) {
                int[] huaweiScreenSize = AdCheckUtils.getNotchSize(mContext);
                // Adds the second element only when the array has exactly two entries and the
                // first is below 130; for example, {100, 80} turns a 36 px margin into 116 px,
                // while {140, 80} leaves it at 36.
                if (huaweiScreenSize != null && huaweiScreenSize.length == 2 && huaweiScreenSize[0] < 130) {
                    rightMargin += huaweiScreenSize[1];
                }
            }
        }
        return rightMargin;
    }

    /**
     * MaxView展示，隐藏详情和全屏按钮，显示MaxView倒计时
     */
    @Override
    public void handlerMaxViewShow(IQAdVideoView.QAdVideoViewForMaxViewListener listener) {
        QAdLog.d(TAG, "handlerMaxViewShow");
        videoViewForMaxViewListener = listener;
        // Raised before any view is switched; it is lowered only by the right-bottom fade-in end
        // handler in playMaxViewRightBottonLayoutAnim.
        isMaxViewShowing = true;
        if (mDetailLayout != null) {
            mDetailLayout.setVisibility(View.GONE);
            QAdLog.d(TAG, "handlerMaxViewShow hide detail");
        }
        if (mFullScreenLayout != null) {
            mFullScreenLayout.setVisibility(View.GONE);
            QAdLog.d(TAG, "handlerMaxViewShow hide fullscreen");
        }
        if (mCountDownUI != null) {
            mCountDownUI.setVisibility(View.GONE);
        }
        if (mMaxViewCountDownUI != null) {
            mMaxViewCountDownUI.setVisibility(View.VISIBLE);
        }
        if (mListener != null) {
            // The outer listener hears about the MaxView start only after the visibility switch is
            // done.
            mListener.onMaxViewStart();
        }
    }

    /**
     * MaxView更新倒计时
     */
    @Override
    public void handlerMaxViewCountDownUpdate(int leftTime) {
        if (mMaxViewCountDownUI != null) {
            mMaxViewCountDownUI.updateCountDownValue(leftTime);
        }
    }

    /**
     * MaxView动画开始
     */
    @Override
    public void handlerMaxViewScaleAnim(long duration) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("handlerMaxViewScaleAnim duration:")
                .append(duration);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
        // Both animations depend on mRightBottomLayout being non-null: if it is null, neither the
        // countdown swap nor the isMaxViewShowing reset happens.
        if (mRightBottomLayout != null) {
            //倒计时动画
            playMaxViewCountdownAnim(duration);
            //其他控件的动画
            playMaxViewRightBottonLayoutAnim(duration);
        }
    }

    /**
     * 倒计时淡入淡出动画
     */
    private void playMaxViewCountdownAnim(long animDuration) {
        if (mCountDownUI != null && mMaxViewCountDownUI != null) {
            //隐藏MaxView的倒计时
            ObjectAnimator dismissAnim = ObjectAnimator.ofFloat(mMaxViewCountDownUI, "alpha", 1.0f, 0.0f);
            // When the MaxView countdown has faded out, the two countdowns swap visibility so the
            // normal one can fade in next.
            dismissAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    QAdLog.d(TAG, "playMaxViewCountdownAnim - dismissAnim start");
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    QAdLog.d(TAG, "playMaxViewCountdownAnim - dismissAnim end");
                    if (mCountDownUI != null) {
                        mCountDownUI.setVisibility(View.VISIBLE);
                    }
                    if (mMaxViewCountDownUI != null) {
                        mMaxViewCountDownUI.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            //显示贴片的倒计时
            ObjectAnimator showAnim = ObjectAnimator.ofFloat(mCountDownUI, "alpha", 0.0f, 1.0f);

            AnimatorSet animSet = new AnimatorSet();
            // setDuration on the set applies the duration to each child, so the sequence lasts
            // twice animDuration; 500 ms gives 1000 ms in total.
            animSet.playSequentially(dismissAnim, showAnim);
            animSet.setDuration(animDuration);
            animSet.start();
        }
    }

    /**
     * 右下角控件淡入淡出动画
     */
    private void playMaxViewRightBottonLayoutAnim(long animDuration) {
        if (mRightBottomLayout != null) {
            // Fades the whole right-bottom group out and back in, hiding the moment at which the
            // detail and full-screen views come back.
            ObjectAnimator dismissAnim = ObjectAnimator.ofFloat(mRightBottomLayout, "alpha", 1.0f, 0.0f);
            dismissAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    QAdLog.d(TAG, "playMaxViewRightBottonLayoutAnim - dismissAnim start");
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    QAdLog.d(TAG, "playMaxViewRightBottonLayoutAnim - dismissAnim end");
                    //显示DetailLayout和FullScreenLayout
                    if (mDetailLayout != null) {
                        // Restored while the group's alpha is 0, so these views fade in with it
                        // instead of popping in.
                        mDetailLayout.setVisibility(View.VISIBLE);
                    }
                    if (mFullScreenLayout != null) {
                        mFullScreenLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            ObjectAnimator showAnim = ObjectAnimator.ofFloat(mRightBottomLayout, "alpha", 0.0f, 1.0f);
            showAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    QAdLog.d(TAG, "playMaxViewRightBottonLayoutAnim - showAnim start");
                    if (mListener != null) {
                        // onMaxViewFinish fires when the fade-in starts, halfway through the
                        // sequence, not when it ends.
                        mListener.onMaxViewFinish();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    QAdLog.d(TAG, "playMaxViewRightBottonLayoutAnim - showAnim end, set isMaxViewShowing false");
                    // From here on, return, skip and full-screen requests take their normal paths
                    // again.
                    isMaxViewShowing = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            AnimatorSet animSet = new AnimatorSet();
            animSet.playSequentially(dismissAnim, showAnim);
            animSet.setDuration(animDuration);
            animSet.start();
        }
    }

    @Override
    public void showFullScreen() {
        //MaxView展示过程中不显示全屏按钮
        if (!isMaxViewShowing) {
            // During MaxView the full-screen button is not shown from here; the fade-out end
            // handler in playMaxViewRightBottonLayoutAnim makes it visible directly instead.
            super.showFullScreen();
        }
    }

    /**
     * 下载引导
     */
    public void initDownloadGuideView() {
        // Must run after the layout is inflated; initView calls it in that order.
        mAdGuideLayout = findViewById(R.id.ad_download_guide_layout);
    }

    /**
     * 浮层表单
     */
    public void initFloatFormView() {
        // Same inflate-first requirement as initDownloadGuideView.
        mFloatFormLayout = findViewById(R.id.ad_float_form_layout);
    }
}
