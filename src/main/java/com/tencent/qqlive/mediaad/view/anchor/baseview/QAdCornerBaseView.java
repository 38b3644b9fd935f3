/*
 * Builds a corner ad inside the video player. Once setData has supplied player info, attachTo
 * creates a player view, lays a mask view over it in a full-size container, places that container
 * in this view with layout params the subclass chooses, and adds this view full-size to the player
 * container. Player, mask and touch events come back through the listener interfaces and are
 * passed on to the anchor event listener. start, pause and resume drive the player view. close
 * runs the removeAdView hook, then frees the bitmap and drops the player info, after which resume
 * does nothing.
 */
package com.tencent.qqlive.mediaad.view.anchor.baseview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.mediaad.controller.QAdViewFactory;
import com.tencent.qqlive.mediaad.data.QAdAnchorCornerInfo;
import com.tencent.qqlive.mediaad.view.anchor.MaskView.QAdMaskBaseView;
import com.tencent.qqlive.mediaad.view.anchor.MaskView.QAdMaskView;
import com.tencent.qqlive.mediaad.view.anchor.MediaPlayer.QAdBasePlayerView;
import com.tencent.qqlive.mediaad.view.anchor.data.QAdAnchorInfo;
import com.tencent.qqlive.mediaad.view.anchor.data.QAdCornerPlayerInfo;
import com.tencent.qqlive.mediaad.view.anchor.manager.QAdPlayerManager;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.qadutils.QAdLog;

public abstract class QAdCornerBaseView extends QAdAnchorBaseView implements QAdMaskBaseView.QAdCornerMarkClickListener,
        QAdPlayerManager.QAPlayManagerListener {

    private static final String TAG = "QAdLiveSuperCornerView";

    protected AdOrderItem mAdOrderItem;
    protected QAdCornerPlayerInfo mPlayerInfo;
    protected QAdRequestInfo mQAdRequestInfo;
    // 边角窗容器view
    protected FrameLayout mCornerContainView = new FrameLayout(mContext);

    protected volatile QAdBasePlayerView mQAdBasePlayerView;
    protected volatile QAdMaskBaseView mQAdMaskBaseView;

    public QAdCornerBaseView(Context context) {
        super(context);
    }

    @Override
    public void setData(QAdAnchorInfo data) {
        // Only corner anchor info is taken; null and other types leave the earlier fields
        // unchanged.
        if (data != null && data instanceof QAdAnchorCornerInfo) {
            this.mPlayerInfo = ((QAdAnchorCornerInfo) data).adCornerPlayerInfo;
            this.mAdOrderItem = data.adOrderItem;
            this.mQAdRequestInfo = data.adRequestInfo;
        }
    }

    protected void addMaskView() {
        if (mContext != null && mPlayerInfo != null) {
            // The factory may return null, and then the default mask view is used; either way it
            // gets the same player info, request info and order item.
            QAdMaskBaseView tempQAdMaskBaseView = QAdViewFactory.createQAdMaskView(mContext);
            if (tempQAdMaskBaseView == null) {
                mQAdMaskBaseView = new QAdMaskView(mContext);
            } else {
                mQAdMaskBaseView = tempQAdMaskBaseView;
            }
            // 更新数据
            mQAdMaskBaseView.setData(mPlayerInfo, mQAdRequestInfo, mAdOrderItem);
        }
        if (mCornerContainView != null && mMediaPlayerView != null && mQAdMaskBaseView != null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // Added after the player view, so the FrameLayout draws the mask on top of it.
            mCornerContainView.addView(mQAdMaskBaseView, layoutParams);
            mQAdMaskBaseView.setQAdCornerMarkClickListener(this);
            QAdLog.d(TAG, "addMarkView done");
        } else {
            QAdLog.w(TAG, "addMarkView fail");
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    protected void addPlayerView() {
        QAdPlayerManager playManager = new QAdPlayerManager(mContext);
        if (mPlayerInfo == null) {
            return;
        }

        playManager.setQAPlayManagerListener(this);
        mQAdBasePlayerView = playManager.createPlayerView(mPlayerInfo);
        if (mCornerContainView != null && mQAdBasePlayerView != null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            mCornerContainView.addView(mQAdBasePlayerView, layoutParams);
            mQAdBasePlayerView.setListener(this);
            mQAdBasePlayerView.setQAdCornerPlayerInfo(mPlayerInfo);
            // Playback starts as soon as the view is added, and onAdPlay is reported right after
            // playAd is called.
            mQAdBasePlayerView.playAd();
            QAdAnchorViewEventListener qAdAnchorViewEventListener = getQAdAnchorViewEventListener();
            if (qAdAnchorViewEventListener != null) {
                qAdAnchorViewEventListener.onAdPlay();
            }

            // The touch handler keeps the listener that was set when this runs; a listener set
            // later through setEventListener gets no corner clicks.
            mQAdBasePlayerView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean result = false;
                    // Only the down event is reported and consumed, and only while click is
                    // enabled in the player info; every other event returns false and goes to the
                    // view's normal handling.
                    if (qAdAnchorViewEventListener != null && mPlayerInfo.isEnableClick()
                            && event.getAction() == MotionEvent.ACTION_DOWN) {
                        qAdAnchorViewEventListener.onCornerClick((int) event.getRawX(), (int) event.getRawY());
                        result = true;
                    }
                    return result;
                }
            });
        }
    }

    protected void addCornerView() {
        if (mMediaPlayerView != null && mCornerContainView != null && mPlayerInfo != null) {
            FrameLayout.LayoutParams layoutParams = generateCornerViewLayoutParams();
            if (layoutParams != null) {
                // Clears earlier children so that a repeated call leaves a single corner container
                // in this view.
                removeAllViews();
                addView(mCornerContainView, layoutParams);

                FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                // This view fills the player container; the corner's size and position come only
                // from the generated params.
                mMediaPlayerView.addView(this, layoutParams1);
            }
        } else {
            QAdLog.w(TAG, "addCornerView fail");
        }
    }

    /**
     * Chooses where the corner sits inside this view and how large it is; returning null means the
     * corner is not added and no warning is logged.
     */
    protected abstract FrameLayout.LayoutParams generateCornerViewLayoutParams();

    @Override
    public void attachTo(ViewGroup mediaPlayerView) {
        super.attachTo(mediaPlayerView);

        // Player info must come from setData before attachTo, or no views are built.
        if (mPlayerInfo == null || mContext == null) {
            QAdLog.w(TAG, "attachTo fail: playInfo or context is null");
            return;
        }

        initView();
    }

    /**
     * Player first, then mask, then the container into the player view; focus is requested last,
     * once this view is in place.
     */
    private void initView() {
        addPlayerView();
        addMaskView();
        addCornerView();
        setFocusable(true);
        requestFocus();
    }

    @Override
    public void onCreateViewSuccess(QAdBasePlayerView view) {
    }

    @Override
    public void onCreateViewError() {
        // 暂不处理
    }

    @Override
    public void start() {
        QAdLog.d(TAG, "start");
        if (mContext == null || getContext() == null) {
            return;
        }
        resume();
    }

    @Override
    public void pause() {
        QAdLog.d(TAG, "pause");
        if (mQAdBasePlayerView != null) {
            mQAdBasePlayerView.pauseAd();
        }
    }

    @Override
    public void resume() {
        QAdLog.d(TAG, "resume");
        // After close clears the player info, resume does nothing even if the player view still
        // exists.
        if (mPlayerInfo != null && mQAdBasePlayerView != null) {
            mQAdBasePlayerView.resumeAd();
        }
    }

    @Override
    public void onCompletion(View view) {
        // Reads the listener into a local once, so a setEventListener(null) on another thread
        // cannot clear it between the check and the call.
        QAdAnchorViewEventListener qAdAnchorViewEventListener = getQAdAnchorViewEventListener();
        if (qAdAnchorViewEventListener != null) {
            QAdLog.d(TAG, "onCompletion");
            qAdAnchorViewEventListener.onAdComplete();
        }
    }

    @Override
    public void onShow() {
        QAdAnchorViewEventListener qAdAnchorViewEventListener = getQAdAnchorViewEventListener();
        if (qAdAnchorViewEventListener != null) {
            QAdLog.d(TAG, "onShow");
            qAdAnchorViewEventListener.onAdShow();
        }
    }

    @Override
    public void onHide() {
        QAdAnchorViewEventListener qAdAnchorViewEventListener = getQAdAnchorViewEventListener();
        if (qAdAnchorViewEventListener != null) {
            QAdLog.d(TAG, "onAdHide");
            qAdAnchorViewEventListener.onAdHide();
        }
    }

    @Override
    public void onCloseClick() {
        QAdAnchorViewEventListener qAdAnchorViewEventListener = getQAdAnchorViewEventListener();
        if (qAdAnchorViewEventListener != null) {
            qAdAnchorViewEventListener.onCloseClick();
        }
    }

    @Override
    public void close() {
        // The subclass hook runs first, while the player info and the mask are still in place.
        removeAdView();
        doDestory();
    }

    protected void removeAdView() {
    }

    private void doDestory() {
        // All cleanup sits under this check, so a second close finds the player info null and does
        // nothing.
        if (mPlayerInfo != null) {
            if (mPlayerInfo.getBitmap() != null) {
                mPlayerInfo.getBitmap().recycle();
            }
            mPlayerInfo = null;
            QAdLog.d(TAG, "SuperCornerAd has destoryed");
            if (mQAdMaskBaseView != null) {
                // Detaches this view from the mask before resetting it, so the mask no longer
                // reports clicks here.
                mQAdMaskBaseView.setQAdCornerMarkClickListener(null);
                mQAdMaskBaseView.reset();
            }
        }
    }

    protected QAdMaskBaseView getQAdMaskBaseView() {
        return mQAdMaskBaseView;
    }

    protected QAdBasePlayerView getQAdBasePlayerView() {
        return mQAdBasePlayerView;
    }
}
