/*
 * Hosts a rich-media anchor ad inside a given container and passes the ad's events to one outside
 * listener. The caller stores the ad data with setData. attachTo then adds this view full-size to
 * the container, resolves an Activity context and builds a new QAdRichMediaViewManager from that
 * data. The manager reports back through the inner callback object, which relays clicks, creation
 * failures, custom commands and player queries to the registered listener. close posts a teardown
 * that releases the manager and detaches the view; while a manager exists, this view declines
 * touch dispatch.
 */
package com.tencent.qqlive.mediaad.view.anchor.richmedia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.tencent.qqlive.mediaad.view.anchor.baseview.QAdAnchorBaseView;
import com.tencent.qqlive.mediaad.view.anchor.data.QAdAnchorInfo;
import com.tencent.qqlive.mediaad.view.anchor.data.QAdAnchorRichMediaInfo;
import com.tencent.qqlive.mediaad.view.preroll.QAdRichMediaViewManager;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.util.QAdAnchorDataHelper;
import com.tencent.qqlive.util.QAdUtils;
import com.tencent.qqlive.utils.HandlerUtils;

public class QAdAnchorRichMediaView extends QAdAnchorBaseView {

    private static final String TAG = "QAdAnchorRichMediaView";

    private QAdAnchorRichMediaInfo mAdAnchorInfo;

    private QAdRichMediaViewManager mRichMediaViewManager;
    private OnAnchorRichMediaAdEventListener mEventListener;

    public QAdAnchorRichMediaView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setData(QAdAnchorInfo adAnchorInfo) {
        // Data of any other anchor type is ignored and the rich-media info stored earlier stays in
        // place, so attachTo builds from whatever was set last.
        if (adAnchorInfo != null && adAnchorInfo instanceof QAdAnchorRichMediaInfo ) {
            mAdAnchorInfo = (QAdAnchorRichMediaInfo)adAnchorInfo;
        }
    }

    public QAdRichMediaViewManager getRichMediaViewManager() {
        return mRichMediaViewManager;
    }

    @Override
    public void attachTo(ViewGroup anchorContainer) {
        super.attachTo(anchorContainer);
        // Adding only when there is no parent keeps repeated attachTo calls from adding this view
        // twice; the container's background is made transparent so only the rich-media content
        // shows.
        if (anchorContainer != null
                && getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            anchorContainer.setBackgroundColor(Color.TRANSPARENT);
            anchorContainer.addView(this, params);

            setFocusable(true);
            requestFocus();
        }

        setFocusable(true);
        requestFocus();

        // 富媒体需要activity上下文，否则尝试从视图中获取
        if (!(mContext instanceof Activity)) {
            // The Activity is looked up from this view, which by this point has normally been
            // added to a container; the converted context is the one handed to createRichMediaAd.
            QAdLog.d(TAG, "createMraidView --> now context is not activity! try to convert it to activity");
            mContext = QAdUtils.getActivity(this);
        }

        // An earlier manager is released before it is replaced, so calling attachTo again does not
        // leave the old rich-media ad running.
        if (mRichMediaViewManager != null) {
            mRichMediaViewManager.releaseRichMedia();
        }

        mRichMediaViewManager = new QAdRichMediaViewManager();
        // Every value handed to the manager is read from mAdAnchorInfo, so setData must run before
        // attachTo for the ad to have content.
        mRichMediaViewManager.createRichMediaAd(mContext, QAdAnchorDataHelper.getAdRichMediaItem(mAdAnchorInfo), QAdAnchorDataHelper.getRequestId(mAdAnchorInfo),
                QAdAnchorDataHelper.getVideoDefinition(mAdAnchorInfo), QAdAnchorDataHelper.getVideoDuration(mAdAnchorInfo),
                false, this, null, mOnRichMediaAdEventListener);
    }

    /**
     * Relays manager callbacks to mEventListener; each relay checks for a listener first, so
     * events that arrive before setOnAnchorRichMediaAdEventListener is called, or with no listener
     * set, are dropped.
     */
    QAdRichMediaViewManager.OnRichMediaAdEventListener mOnRichMediaAdEventListener = new QAdRichMediaViewManager.OnRichMediaAdEventListener() {
        @Override
        public void onCreateMraidViewFailed() {
            if (mEventListener != null) {
                mEventListener.onCreateMraidViewFailed();
            }
        }

        @Override
        public void onCreateMraidViewSuccess() {
            QAdLog.d(TAG, "createRichMediaViewSuccess");
        }

        @Override
        public void onMraidViewClick(String url, int clickType) {
            if (mEventListener != null) {
                mEventListener.onRichMediaClick(url, clickType);
            }
        }

        @Override
        public void onCustomCommand(String command, Object args) {
            if (mEventListener != null) {
                mEventListener.onCustomCommand(command, args);
            }
        }

        @Override
        public void onInsideViewVisibilityChange(int insideViewIndex, int visibility) {

        }

        @Override
        public void seekVideo(int position) {

        }

        @Override
        public int getPlayedPosition() {
            // Without a listener the played position falls back to 0.
            if (mEventListener != null) {
                return mEventListener.getPlayedPosition();
            }
            return 0;
        }

        @Override
        public float getVideoPlayedProgress() {
            // Always 0 here; this view does not track playback progress itself.
            return 0;
        }

        @Override
        public void setLoadingViewVisible(boolean show) {

        }

        @Override
        public String getAnchorInfoJson() {
            // Returns null when no listener is registered.
            if (mEventListener != null) {
                return mEventListener.getAnchorInfoJson();
            }
            return null;
        }
    };

    @Override
    public void close() {
        // Teardown is posted instead of run inline; the manager is released before the view leaves
        // its parent.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                removeRichMediaView();
                removeAdView();
            }
        });
    }

    private void removeRichMediaView() {
        if (mRichMediaViewManager != null) {
            mRichMediaViewManager.releaseRichMedia();
            // Clearing the reference restores normal touch dispatch in dispatchTouchEvent and
            // makes onTouchEvent return false.
            mRichMediaViewManager = null;
        }
    }
    private void removeAdView() {
        if (getParent() != null) {
            ((ViewGroup) (getParent())).removeView(this);
        }
    }

    public void setOnAnchorRichMediaAdEventListener(OnAnchorRichMediaAdEventListener eventLister) {
        mEventListener = eventLister;
    }

    public interface OnAnchorRichMediaAdEventListener {
        void onRichMediaClick(String url, int clickType);

        void onCreateMraidViewFailed();

        void onCustomCommand(String command, Object args);

        String getAnchorInfoJson();

        int getPlayedPosition();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Delegates to the manager while one exists; with none, the event is not consumed.
        return mRichMediaViewManager != null && mRichMediaViewManager.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While a manager exists this returns false without calling super, so neither the children
        // nor onTouchEvent see the event, and after an unconsumed ACTION_DOWN the rest of that
        // gesture is not delivered here; once close clears the manager, normal dispatch resumes.
        return (mRichMediaViewManager == null) && super.dispatchTouchEvent(event);
    }
}
