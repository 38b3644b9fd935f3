/*
 * Provides the base for anchor ad views: a FrameLayout that remembers the player container it was
 * attached to, swaps its context for that container's Activity, and holds one event listener for
 * subclasses to report to. Playback controls and view callbacks are empty defaults for subclasses
 * to override, and only setData must be implemented. The corner subclass needs setData before
 * attachTo.
 */
package com.tencent.qqlive.mediaad.view.anchor.baseview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.mediaad.view.QAdView;
import com.tencent.qqlive.mediaad.view.anchor.data.QAdAnchorInfo;
import com.tencent.qqlive.mediaad.view.anchor.listener.QAdSuperCornerListener;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadutils.QAdLog;

/**
 * 锚点广告基类.
 */
public abstract class QAdAnchorBaseView extends FrameLayout implements QAdView, QAdSuperCornerListener {

    private static final String TAG = "QAdCornerBaseView";

    /**
     * Starts as the constructor context and may be replaced in attachTo by the Activity behind the
     * player container.
     */
    protected Context mContext;
    /**
     * Volatile so that a listener set on one thread is seen by callbacks running on another.
     */
    protected volatile QAdAnchorViewEventListener mQAdAnchorViewEventListener;
    protected ViewGroup mMediaPlayerView;

    public QAdAnchorBaseView(@NonNull Context context) {
        this(context, null);
    }

    public QAdAnchorBaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QAdAnchorBaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * onCornerClick receives the raw screen coordinates of the touch, not coordinates local to
     * this view.
     */
    public interface QAdAnchorViewEventListener {
        void onAdShow();
        void onAdHide();
        void onAdExposure();
        void onAdPlay();
        void onAdComplete();

        void onCloseClick();
        void onCornerClick(int rawX, int rawY);
        void onOrientationChanged(int orientation);
    }

    protected QAdAnchorViewEventListener getQAdAnchorViewEventListener() {
        return mQAdAnchorViewEventListener;
    }

    public void attachTo(ViewGroup mediaPlayerView) {
        if (mediaPlayerView == null) {
            return;
        }
        // Once this view sits inside the stored container, any later call returns here, even one
        // naming a different container, so the stored container and context stay as they are.
        if ((mMediaPlayerView != null) && (getParent() == mMediaPlayerView)) {
            return;
        }
        mMediaPlayerView = mediaPlayerView;
        modifyContext(mediaPlayerView);
    }

    private void modifyContext(ViewGroup mediaPlayerView) {
        if (mediaPlayerView != null && mediaPlayerView.getRootView() != null) {
            Context context = mediaPlayerView.getRootView().getContext();
            // Only an Activity context replaces mContext; any other kind leaves the previous
            // value.
            if (context instanceof Activity) {
                mContext = context;
            }
        }

        // The application context is used only when no context was set at all.
        if (mContext == null) {
            mContext = QADUtilsConfig.getAppContext();
            QAdLog.e(TAG, "attachTo: get view attached activity failed");
        }
    }

    public void setEventListener(QAdAnchorViewEventListener listener) {
        mQAdAnchorViewEventListener = listener;
    }

    /**
     * Does nothing by default; a subclass overrides it to react to the progress value.
     */
    public void updateDetailText(int progressValue) {
    }

    public abstract void setData(QAdAnchorInfo data);

    public void start() {

    }

    public void pause() {

    }

    public void resume() {

    }

    public void close() {

    }

    @Override
    public void onCompletion(View view) {
    }

    @Override
    public void onSurfaceTextureDestroyed(View view) {
    }

    @Override
    public void onError(View view) {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }
}
