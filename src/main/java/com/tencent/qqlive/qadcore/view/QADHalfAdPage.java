/*
 * A landing page that slides up from the bottom of its parent and slides back down to close. It
 * replaces the base title buttons with a back button inside a clickable container on the left and
 * a close button on the right, tints them from skin colours, and reports every touch down or move
 * to an optional listener. When preloaded it stays invisible until showWithAnim is called, and
 * when closeWhenFullScreen is set it closes itself once the screen turns landscape from its
 * starting orientation.
 */
package com.tencent.qqlive.qadcore.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;

import com.tencent.qqlive.qadcore.R;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.qqlive.qadutils.Utils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;

public class QADHalfAdPage extends AdCorePage {
    //触摸事件监听
    protected QADHalfAdPageEventListener eventListener;
    private ImageButton mCloseBtn;
    //转为横屏时是否关闭
    protected boolean closeWhenFullScreen;

    protected boolean isMaxViewPreload; // 为true时弹出前先隐藏

    public QADHalfAdPage(Context context,
                         AdCorePageListener adCorePageListener, boolean hasTitleBar,
                         boolean hasToolBar, AdCoreServiceHandler handler, boolean closeWhenFullScreen, boolean isMaxViewPreload) {
        super(context, adCorePageListener, hasTitleBar, hasToolBar, handler);
        // These are assigned after the super constructor returns, so any override it calls sees
        // both as false.
        this.isMaxViewPreload = isMaxViewPreload;
        this.closeWhenFullScreen = closeWhenFullScreen;
    }

    /**
     * 重写父类左标题按钮构建方法
     */
    @Override
    protected void buildLeftTitleButtons(RelativeLayout relativeLayout) {
        // The image is not clickable; the container, which gets id 105 and the click listener,
        // handles taps and routes them to onPreviousButtonClicked.
        mImgBtnPrevious = createImageButton(getAdBackImage());
        mImgBtnPrevious.setClickable(false);
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(
                (int) (24 * AdCoreUtils.sDensity), (int) (24 * AdCoreUtils.sDensity));
        layout.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.addView(mImgBtnPrevious, layout);
        relativeLayout.setId(105);
        relativeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onPreviousButtonClicked();
            }
        });
    }

    @Override
    protected void initTitleBarColor() {
        // Each view may still be null depending on which build steps have run, so every one is
        // checked before it is coloured.
        if (mToolbarLayout != null) {
            mToolbarLayout.setBackgroundColor(ColorUtils.getColor(R.color.skin_cbg));
        }

        if (mImgBtnPrevious instanceof ImageButton) {
            setImageViewColor((ImageButton) mImgBtnPrevious, R.color.skin_c2);
        }

        if (mCloseBtn != null) {
            setImageViewColor(mCloseBtn, R.color.skin_c2);
        }

        if (mTitleView != null) {
            mTitleView.setTextColor(ColorUtils.getColor(R.color.skin_c1));
        }
    }

    public void setEventListener(QADHalfAdPageEventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Fires on the down event and on every move event, so one drag notifies the listener many
        // times; the event is always passed on unchanged.
        if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN) {
            //通知管理控制类，触摸已触发
            if (eventListener != null) {
                eventListener.onMoveEvent();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 点击后退
     */
    protected void onPreviousButtonClicked() {
        if (mWebViewWrapper == null || mWebViewWrapper.getWebview() == null) {
            return;
        }
        /**
         * 加载错误界面的时候.点击返回按钮，要回退到加载网页错误之前的那个页面.
         */
        if (mLnrError != null && mLnrError.isShown()) {
            mLnrError.setVisibility(View.GONE);
            if (!mWebViewWrapper.canGoBack()) {
                hidePreviousButton();
            }
            if (mTitleView != null) {
                mTitleView.setText(mLastTitle);
            }
            mWebViewWrapper.getWebview().setVisibility(View.VISIBLE);
        } else {
            mWebViewWrapper.goBack();
        }
    }

    protected String getAdBackImage() {
        return "images/ad_back.png";
    }

    @Override
    protected void buildRightTitleButtons(LinearLayout linearLayout) {
        mCloseBtn = createImageButton(getAdCloseImage());
        mCloseBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeWithAnim();
            }

        });
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams((int) (24 * AdCoreUtils.sDensity),
                (int) (24 * AdCoreUtils.sDensity));
        linearLayout.addView(mCloseBtn, layout);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //屏幕转为横屏时，关闭半屏页
        if (closeWhenFullScreen) {
            // The check is posted so it runs after this layout pass. It closes the page only when
            // the orientation differs from originOrientation and is landscape, so a resize in
            // portrait, or a page that began in landscape, stays open.
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    int orientation = Utils.getScreenOrientation(getContext());
                    if (orientation != originOrientation
                            && orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        closeLandingView();
                    }
                }
            });
        }
    }

    private void setImageViewColor(ImageButton imageButton, @ColorRes int colorId) {
        if (imageButton != null) {
            Drawable drawable = imageButton.getBackground();
            if (drawable != null) {
                // mutate gives this button its own drawable state, so the colour filter does not
                // tint other drawables loaded from the same source; SRC_ATOP recolours the opaque
                // pixels and keeps transparency.
                drawable.mutate();
                drawable.setColorFilter(ColorUtils.getColor(colorId), PorterDuff.Mode.SRC_ATOP);
            }
            imageButton.setBackground(drawable);
        }
    }

    protected String getAdCloseImage() {
        return "images/ad_close.png";
    }

    /**
     * Left empty so the base class adds no separate previous button; the back button comes from
     * buildLeftTitleButtons.
     */
    @Override
    protected void buildPreviousTitleButton() {
    }

    @Override
    protected void popupFromBottom() {
        // A preloaded page stays invisible here instead of popping up, and showWithAnim reveals it
        // later.
        if (isMaxViewPreload) {
            setVisibility(View.INVISIBLE);
        } else {
            super.popupFromBottom();
        }
    }

    //关闭时的动画效果
    @Override
    public void adRemoveRichAd() {
        // Removal goes through the slide-down animation, which calls doClose when it ends.
        closeWithAnim();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void showWithAnim() {
        if (isDetached) {
            return;
        }

        // Starts just below the parent's bottom edge and moves to y 0 in 200 ms, e.g. from 1600px
        // to 0 for a parent 1600px tall.
        setY(((View)getParent()).getHeight());
        setVisibility(View.VISIBLE);
        ValueAnimator animator = ObjectAnimator.ofFloat(this, "y", getY(), 0);
        animator.setDuration(200);
        animator.start();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void closeWithAnim() {
        if (isDetached) {
            return;
        }

        ViewParent parent = getParent();
        // Without a View parent there is no height to slide to, so nothing happens and doClose is
        // not called.
        if (!(parent instanceof View)) {
            return;
        }
        ValueAnimator animator = ObjectAnimator.ofFloat(this, "y", getY(), ((View)parent).getHeight());
        animator.setDuration(200);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android also calls onAnimationEnd after a cancel, so the page is hidden and
                // closed either way.
                setVisibility(View.GONE);
                doClose();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    //定义触摸事件接口
    public interface QADHalfAdPageEventListener {
        void onMoveEvent();
    }

}
