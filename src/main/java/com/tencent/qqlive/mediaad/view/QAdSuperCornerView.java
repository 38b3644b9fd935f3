/*
 * Displays a corner ad inside the player area and keeps its container sized to the player. It
 * forwards show, hide and orientation events to the anchor listener and pushes download-state
 * button text to the mask view. The view listens to its own layout changes: when its width or
 * height changes, notifyPlayerSizeChanged recomputes the container's layout params from the
 * inherited player info through QAdAnchorDataHelper. onSizeChanged posts work that reads the
 * screen orientation, broadcasts it as a split-page event and tells the listener. Most state used
 * here (player view, player info, corner container, request and order data) is inherited from
 * QAdCornerBaseView.
 */
package com.tencent.qqlive.mediaad.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.mediaad.view.anchor.MaskView.QAdMaskBaseView;
import com.tencent.qqlive.mediaad.view.anchor.MediaPlayer.QAdBasePlayerView;
import com.tencent.qqlive.mediaad.view.anchor.baseview.QAdAnchorBaseView;
import com.tencent.qqlive.mediaad.view.anchor.baseview.QAdCornerBaseView;
import com.tencent.qqlive.ona.protocol.jce.AdActionBtnControlInfo;
import com.tencent.qqlive.qadcommon.split_page.event.AdSplitPageEvent;
import com.tencent.qqlive.qadcommon.split_page.event.SplitPageEventObserver;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.Utils;
import com.tencent.qqlive.report.mta.QAdBaseMTAReport;
import com.tencent.qqlive.util.QAdAnchorDataHelper;
import com.tencent.qqlive.utils.HandlerUtils;

public class QAdSuperCornerView extends QAdCornerBaseView implements View.OnLayoutChangeListener{
    private static final String TAG = "QAdSuperCornerView";
    /**
     * Last width and height seen in onLayoutChange. They start at 0, so the first layout with a
     * non-zero size always triggers a resize.
     */
    private int containerWidth;
    private int containerHeight;
    public QAdSuperCornerView(Context context) {
        super(context);
        // Registered on itself, so the View passed to onLayoutChange is this view.
        addOnLayoutChangeListener(this);
    }

    @Override
    protected FrameLayout.LayoutParams generateCornerViewLayoutParams() {
        // Returns null until both the player view and the player info are set.
        if (null == mMediaPlayerView || mPlayerInfo == null) {
            return null;
        }
        FrameLayout.LayoutParams lp;
        lp = QAdAnchorDataHelper.computeAdLayoutParams(mMediaPlayerView.getWidth(),
                mMediaPlayerView.getHeight(), mPlayerInfo);
        return lp;
    }

    @Override
    protected void removeAdView() {
        // Runs the base removal, stops the player ad, then detaches this view from its parent.
        super.removeAdView();
        QAdLog.d(TAG, "removeAdView start");
        if(mQAdBasePlayerView != null) {
            mQAdBasePlayerView.stopAd();
        }
        if (QAdSuperCornerView.this.getParent() != null) {
            removeAllViews();
            ((ViewGroup) QAdSuperCornerView.this.getParent()).removeView(QAdSuperCornerView.this);
        }
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted, so the log, the event and the listener call run after the current size change
        // finishes. w and h are captured as finals for the Runnable.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                int orientation = Utils.getScreenOrientation(getContext());
                StringBuilder sb = StringOptimizer.obtainStringBuilder().append("onSizeChanged orientation: ").append(orientation)
                        .append(", size w: ").append(w).append(", h: ").append(h).append(", oldw: ").append(oldw).append(", oldh: ").append(oldh);
                StringOptimizer.recycleStringBuilder(sb);
                QAdLog.d(TAG, sb.toString());
                refreshLayout(orientation);
                QAdAnchorBaseView.QAdAnchorViewEventListener listener = getQAdAnchorViewEventListener();
                if (listener != null) {
                    QAdLog.d(TAG, "onOrientationChanged");
                    listener.onOrientationChanged(orientation);
                }
            }
        });
    }

    private void refreshLayout(int orientation) {
        // Sends a split-page event of type 19 that carries the orientation value.
        SplitPageEventObserver.notifyEvent(AdSplitPageEvent.makeEvent(19, orientation));
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder()
                .append("onLayoutChange: left(").append(left).append(") top(").append(top).append(") right(").append(right).append(") bottom(").append(bottom)
                .append(") oldLeft(").append(oldLeft).append(") oldTop(").append(oldTop).append(") oldRight(").append(oldRight).append(") + oldBottom(").append(oldBottom).append(")");
        StringOptimizer.recycleStringBuilder(sb);
        QAdLog.i(TAG, sb.toString());
        StringBuilder s = StringOptimizer.obtainStringBuilder().append("onLayoutChange: view width(").append(v.getWidth()).append(") height(").append(v.getHeight()).append(")");
        StringOptimizer.recycleStringBuilder(s);
        QAdLog.w(TAG, s.toString());
        // Only a size change passes; a move that keeps width and height leaves the layout params
        // alone.
        if (containerWidth != v.getWidth() || containerHeight != v.getHeight()) {
            containerWidth = v.getWidth();
            containerHeight = v.getHeight();
            notifyPlayerSizeChanged(containerWidth, containerHeight);
        }
    }

    public void notifyPlayerSizeChanged(int w, int h) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append("notifyPlayerSizeChanged w:").append(w).append(" h:").append(h);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        QAdLog.i(TAG, stringBuilder.toString());
        // If any of these is missing, the resize is dropped. Because onLayoutChange has already
        // cached the new size, the same size will not trigger it again.
        if (null == mPlayerInfo || null == mMediaPlayerView || null== mCornerContainView) {
            return;
        }
        // Uses the width and height passed in, not the player view's current size as
        // generateCornerViewLayoutParams does.
        final FrameLayout.LayoutParams lp = QAdAnchorDataHelper.computeAdLayoutParams(w, h, mPlayerInfo);
        if (null != lp) {
            mCornerContainView.setLayoutParams(lp);
            invalidate();
            StringBuilder sb = StringOptimizer.obtainStringBuilder().append("notifyPlayerSizeChanged lp - leftMargin:").append(lp.leftMargin).append(", h:").append(lp.topMargin).append(", width:").append(lp.width).append(", height:").append(lp.height);
            StringOptimizer.recycleStringBuilder(sb);
            QAdLog.i(TAG, sb.toString());
        }
    }

    @Override
    public void onShow() {
        final QAdAnchorBaseView.QAdAnchorViewEventListener listener = getQAdAnchorViewEventListener();
        if (listener != null) {
            listener.onAdShow();
        }
        QAdMaskBaseView maskView = getQAdMaskBaseView();
        if (maskView != null) {
            QAdBasePlayerView playerView = getQAdBasePlayerView();
            if (playerView != null) {
                // The mask is given the player's remaining display time before it is redrawn.
                maskView.setRemainDisplayTime(playerView.getRemainDisplayTime());
            }
            maskView.invalidView();
        }
    }

    @Override
    public void onHide() {
        final QAdAnchorBaseView.QAdAnchorViewEventListener listener = getQAdAnchorViewEventListener();
        if (listener != null) {
            listener.onAdHide();
        }
    }

    @Override
    public void updateDetailText(int state) {
        // The base update runs first, then the mask gets the matching text from getDetailText.
        super.updateDetailText(state);
        QAdMaskBaseView maskView = getQAdMaskBaseView();
        if (maskView != null) {
            maskView.updateDetailText(getDetailText(state));
        }
    }

    public String getDetailText(int state) {
        String text = null;
        // Returns null when there is no title info, even for states 1 and 2, whose strings are
        // fixed.
        if (mPlayerInfo == null || mPlayerInfo.getActionBtnInfo() == null || mPlayerInfo.getActionBtnInfo().titleInfo == null) {
            return null;
        }

        AdActionBtnControlInfo adActionBtnControlInfo = mPlayerInfo.getActionBtnInfo();

        // State 1 gives a fixed "downloading" text and state 2 a fixed "install app" text. State 5
        // gives shortTitle, state 4 gives shortUnInstallTitle, and any other state gives null.
        switch (state) {
            case 1:
                QAdLog.i(TAG, "updateDetailText, text = 下载中...");
                return "下载中...";
            case 2:
                QAdLog.i(TAG, "updateDetailText, text = 安装应用");
                return "安装应用";
            case 5:
                if (adActionBtnControlInfo != null && adActionBtnControlInfo.titleInfo != null) {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder().append("updateDetailText, text = ").append(adActionBtnControlInfo.titleInfo.shortTitle);
                    StringOptimizer.recycleStringBuilder(sb);
                    QAdLog.i(TAG, sb.toString());
                    text = adActionBtnControlInfo.titleInfo.shortTitle;
                }
                break;
            case 4:
                if (adActionBtnControlInfo != null && adActionBtnControlInfo.titleInfo != null) {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder().append("updateDetailText, text = ").append(adActionBtnControlInfo.titleInfo.shortUnInstallTitle);
                    StringOptimizer.recycleStringBuilder(sb);
                    QAdLog.i(TAG, sb.toString());
                    text = adActionBtnControlInfo.titleInfo.shortUnInstallTitle;
                }
                break;
            default:
                break;
        }

        return text;
    }

    @Override
    public void onError(View adview) {
        super.onError(adview);
        // After the base error handling, sends a show-failure report with code 3 for this request
        // and order.
        QAdBaseMTAReport.doShowAdFailReport(mQAdRequestInfo, mAdOrderItem, 3);
    }
}
