/*
 * Adapts an anchor ad controller to the frame-ad interface the player drives. The player stores
 * video info, user info and definition through synchronized setters, then calls load, which builds
 * a request, runs it past a load checker and hands it to the controller. Touch and player events
 * go straight into the controller, and the controller answers through the AnchorAdListener
 * callbacks, which forward to the registered frame-ad listener when one is set. The controller is
 * created once in the constructor and dropped by release; after that, calls needing it do nothing,
 * return false or, for load, report completion.
 */
package com.tencent.qqlive.mediaad.impl;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.mediaad.controller.QAdAnchorCenterController;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.qqlive.mediaad.videoad.AnchorAdListener;
import com.tencent.qqlive.ona.protocol.jce.AdAnchorItem;
import com.tencent.qqlive.playerinterface.QAdUserInfo;
import com.tencent.qqlive.playerinterface.QAdVideoInfo;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.util.adloadchecker.QAdLoadCheckerFactory;

public class QAdAnchorAdImpl implements IQAdFrameAd, AnchorAdListener {
    private static final String TAG = "TVKQADAnchorAdImpl";
    /**
     * Volatile because release is synchronized but close, touch and event forwarding are not, so
     * those unsynchronized readers must see the cleared value.
     */
    private volatile Context mContext;
    private volatile QAdAnchorCenterController mController;
    /**
     * Can be null or replaced at any time; every callback copies it into a local once so the null
     * check and the call use the same reference.
     */
    private volatile IQAdFrameAd.IFrameAdListener mFrameAdListener;
    private ViewGroup mParentView;

    private QAdVideoInfo mQAdVideoInfo;
    private QAdUserInfo mQAdUserInfo;
    private String mDefinition;

    public QAdAnchorAdImpl(Context context, ViewGroup parentView) {
        this.mContext = context;
        this.mParentView = parentView;
        // If context or parent view is null no controller is made, and the instance stays inert:
        // load then reports completion at position 1 instead of requesting.
        initAdController();
    }

    private void initAdController() {
        if (this.mContext == null || this.mParentView == null) {
            QAdLog.i(TAG, "initAdController fail: context is null ");
            return;
        }

        if (mController != null) {
            QAdLog.i(TAG, "initAdController fail: mController is not null ");
            return;
        }

        this.mController = new QAdAnchorCenterController(this.mContext);
        // Registers this object as the controller's callback sink, so results come back through
        // onReceiveAd, onFailed and the other listener methods below.
        this.mController.setAnchorAdListener(this);
    }

    private QAdAnchorCenterController getController() {
        return this.mController;
    }

    /**
     * 关闭广告
     */
    @Override
    public void close() {
        // The volatile field is read once into a local so a concurrent release cannot null it
        // between the check and the call.
        QAdAnchorCenterController adController = getController();
        if (adController != null) {
            adController.closeAd();
        }
    }

    /**
     * 释放广告
     */
    @Override
    public synchronized void release() {
        if (this.mController != null) {
            // The callback link is cleared before the controller is released, then the reference
            // is dropped so later calls see null; nothing recreates the controller, so a released
            // instance cannot be reused.
            this.mController.setAnchorAdListener(null);
            this.mController.release();
            this.mController = null;
        }
        this.mContext = null;
    }

    /**
     * 刷新用户信息
     */
    @Override
    public synchronized void updateUserInfo(QAdUserInfo userInfo) {
        // Only stored here; nothing is sent until load reads it.
        this.mQAdUserInfo = userInfo;
    }

    /**
     * 刷新视频信息
     */
    @Override
    public synchronized void updateVideoInfo(QAdVideoInfo videoInfo) {
        this.mQAdVideoInfo = videoInfo;
    }

    @Override
    public synchronized void updateDefinition(String definition) {
        // May stay null; load does not require it and passes it to request building as it is.
        this.mDefinition = definition;
    }

    /**
     * 触屏事件，转发给广告控制器
     */
    @Override
    public boolean onTouchEvent(View frameView, MotionEvent event) {
        QAdAnchorCenterController adController = getController();
        // Returning false tells the caller the event was not consumed.
        if (adController == null) {
            QAdLog.e(TAG, "onTouchEvent, mAdView is null");
            return false;
        }

        return adController.onTouchEvent(frameView, event);
    }

    /**
     * 按键事件
     */
    @Override
    public boolean onKeyEvent(KeyEvent event) {
        //内底暂时不支持,todo
        return false;
    }

    @Override
    public synchronized void load() {
        QAdAnchorCenterController controller = getController();
        // Video info, user info and a live controller are all required; the definition is not.
        if (this.mQAdVideoInfo != null && this.mQAdUserInfo != null && controller != null) {
            QAdRequestInfo adRequestInfo = initAdRequestInfo(this.mQAdVideoInfo, this.mDefinition, this.mQAdUserInfo);

            // A null result from the checker means the request passed; a non-null one carries the
            // code and message reported below.
            ErrorCode errCode = QAdLoadCheckerFactory.buildLoadCheckerWithRequestType(0).check(this.mContext, adRequestInfo);
            if (errCode == null) {
                controller.loadInsideAnchorRequest(adRequestInfo);
            } else {
                IQAdFrameAd.IFrameAdListener adListener = this.mFrameAdListener;
                if (adListener != null) {
                    // Position 1 is fixed on this error path, as it is on the completion path
                    // below.
                    adListener.onGetFrameAdError(1, errCode.getCode(), errCode.getMsg());
                }
            }
        } else {
            QAdLog.i(TAG, "load frame Ad, param invalid ");
            IQAdFrameAd.IFrameAdListener adListener = this.mFrameAdListener;
            if (adListener != null) {
                // Missing setup is reported as completion rather than as an error, so the caller
                // proceeds as though no ad came.
                adListener.onAdCompletion(1);
            }
        }
    }

    /**
     * 广告播放事件，接收播放器事件
     */
    @Override
    public void onEvent(int event, int param1, int param2, String param3, Object param4) {
        // Player events are dropped silently once the controller is gone.
        QAdAnchorCenterController controller = getController();
        if (controller != null) {
            controller.onEvent(event, param1, param2, param3, param4);
        }
    }

    @Override
    public void setFrameAdListener(IQAdFrameAd.IFrameAdListener listener) {
        this.mFrameAdListener = listener;
    }

    @Override
    public ViewGroup getParentView(int position) {
        // The position is ignored; every position gets the same parent view.
        return this.mParentView;
    }

    @Override
    public void onReceiveAd(AdAnchorItem anchorItem, int position) {
        IQAdFrameAd.IFrameAdListener frameAdListener = this.mFrameAdListener;

        final StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("onReceiveAd, ivb ad: ");
        sb.append(position);
        StringOptimizer.recycleStringBuilder(sb);
        QAdLog.i(TAG, sb.toString());

        if (frameAdListener == null) {
            QAdLog.e(TAG, "onReceiveAd, mFrameAdListener is null");
            return;
        }

        // The position moves to the first argument, reversing this callback's argument order.
        frameAdListener.onReceivedFrameAd(position, anchorItem);
    }

    @Override
    public void onFailed(ErrorCode errorCode, int position) {
        // A null error code is ignored without logging or notifying the listener.
        if (errorCode == null) {
            return;
        }

        IQAdFrameAd.IFrameAdListener frameAdListener = this.mFrameAdListener;

        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("onFailed, errcode: ");
        sb.append(errorCode.getCode());
        sb.append(" msg: ");
        sb.append(errorCode.getMsg());
        StringOptimizer.recycleStringBuilder(sb);
        QAdLog.e(TAG, sb.toString());

        if (frameAdListener == null) {
            QAdLog.e(TAG, "onFailed, mFrameAdListener is null");
            return;
        }

        // Forwards the controller's own code and message with the position the failure came from.
        frameAdListener.onGetFrameAdError(position, errorCode.getCode(), errorCode.getMsg());
    }

    @Override
    public void onLandingViewWillPresent(int position) {
        QAdLog.i(TAG, "onLandingViewWillPresent: ");
        IQAdFrameAd.IFrameAdListener adListener = this.mFrameAdListener;
        if (adListener != null) {
            adListener.onLandingViewWillPresent(position);
        }
    }

    @Override
    public void onLandingViewPresented(int position) {

    }

    @Override
    public void onLandingViewClosed(int position) {
        QAdLog.i(TAG, "onLandingViewClosed: ");
        IQAdFrameAd.IFrameAdListener adListener = this.mFrameAdListener;
        if (adListener != null) {
            adListener.onLandingViewClosed(position);
        }
    }

    @Override
    public Object onCustomCommand(String commandCmd, Object param, int position) {
        IQAdFrameAd.IFrameAdListener adListener = this.mFrameAdListener;
        if (adListener == null) {
            QAdLog.e(TAG, "onCustomCommand, mFrameAdListener is null");
            return null;
        }

        // Argument order is rearranged with the position first; without a listener the controller
        // gets null back.
        return adListener.onCustomCommand(position, commandCmd, param);
    }

    @Override
    public int reportPlayPosition(int position) {
        IQAdFrameAd.IFrameAdListener adListener = this.mFrameAdListener;
        if (adListener == null) {
            // With no listener the reported play position is 0.
            return 0;
        }

        // Whatever the listener returns is narrowed to int by the cast.
        return (int) adListener.onGetPlayerPosition(position);
    }

    @Override
    public void onAnchorAdDestoryed(int position) {
        QAdLog.i(TAG, "onAnchorAdDestoryed: ");
        IQAdFrameAd.IFrameAdListener adListener = this.mFrameAdListener;
        if (adListener != null) {
            // Destruction of the anchor ad is reported to the listener as ad completion for that
            // position.
            adListener.onAdCompletion(position);
        }
    }

    @Override
    public void onAnchorAdClose(int position) {
        QAdLog.i(TAG, "onAnchorAdClose: ");
        IQAdFrameAd.IFrameAdListener adListener = this.mFrameAdListener;
        if (adListener != null) {
            // A close from the controller reaches the listener as a frame-ad close for the same
            // position.
            adListener.onCloseFrameAd(position);
        }
    }

    @Override
    public void onExitFullScreenClick(int position) {
        QAdLog.i(TAG, "onExitFullScreenClick: ");
        IQAdFrameAd.IFrameAdListener adListener = this.mFrameAdListener;
        if (adListener != null) {
            adListener.onExitFullScreenClick(position);
        }
    }

    @Override
    public void onPauseAdApplied(int position) {
        QAdLog.i(TAG, "onPauseAdApplied: ");
        IQAdFrameAd.IFrameAdListener adListener = this.mFrameAdListener;
        if (adListener != null) {
            // Pause and resume notifications pass through unchanged, keyed only by position.
            adListener.onPauseAdApplied(position);
        }
    }

    @Override
    public void onResumeAdApplied(int position) {
        QAdLog.i(TAG, "onResumeAdApplied: ");
        IQAdFrameAd.IFrameAdListener adListener = this.mFrameAdListener;
        if (adListener != null) {
            adListener.onResumeAdApplied(position);
        }
    }

    @Override
    public void onInteractAdPlaying(int position, boolean playing) {
        QAdLog.i(TAG, "onInteractAdPlaying: ");
        IQAdFrameAd.IFrameAdListener adListener = this.mFrameAdListener;
        if (adListener != null) {
            // The playing flag is forwarded as given; this adapter keeps no playback state of its
            // own.
            adListener.onInteractAdPlaying(position, playing);
        }
    }

    /**
     * Returns null without a controller, though load only calls it after checking one exists;
     * videoInfo must be non-null because its duration is read directly.
     */
    private QAdRequestInfo initAdRequestInfo(QAdVideoInfo videoInfo, String definition, QAdUserInfo userInfo) {
        QAdAnchorCenterController controller = getController();
        if (controller == null) {
            return null;
        }

        QAdRequestInfo adRequestInfo = new QAdRequestInfo();

        // The same controller request id feeds the request id, the platform info and the SDK info,
        // so all three parts of one request agree.
        adRequestInfo.mRequestId = controller.getRequestId();
        adRequestInfo.adVideoInfo = QAdVideoHelper.setVideoInfoToRequest(videoInfo, definition);
        adRequestInfo.adVipState = QAdVideoHelper.setUserInfoToRequest(userInfo);
        adRequestInfo.adPageInfo = QAdVideoHelper.setAdPageInfoToRequest(videoInfo);
        adRequestInfo.adVideoPlatformInfo = QAdVideoHelper.setAdVideoPlatformInfoToRequest(controller.getRequestId());
        adRequestInfo.adSdkRequestInfo = QAdVideoHelper.setAdSdkRequestInfoToRequest(controller.getRequestId());
        adRequestInfo.adFreeFlowInfo = QAdVideoHelper.makeFreeFlowInfo();
        // Offline info uses both the video info and the definition, like the video info above.
        adRequestInfo.adOfflineInfo = QAdVideoHelper.setAdOfflineRequest(videoInfo, definition);
        adRequestInfo.mVideoDuraion = videoInfo.getVideoDuration();

        // The session id comes from the video info, so requests for the same video info carry the
        // same session.
        adRequestInfo.sessionId = QAdVideoHelper.getSessionId(videoInfo);
        return adRequestInfo;
    }

}
