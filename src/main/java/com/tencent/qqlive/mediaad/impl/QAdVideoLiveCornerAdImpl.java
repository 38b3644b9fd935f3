/*
 * Connects a live-stream corner ad controller to the player's frame-ad interface. The caller first
 * supplies user info, video info, definition and the corner info parsed from the m3u8 through the
 * update methods. load() then creates the controller if it does not exist yet, builds a request
 * from those stored values and passes it, with the display view, to the controller. Player events
 * arriving through onEvent start, pause or resume the controller, or report completion. Controller
 * callbacks arriving through IAnchorAdListener are forwarded to the frame-ad listener, tagged with
 * mAdType.
 */
package com.tencent.qqlive.mediaad.impl;

import android.content.Context;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.mediaad.controller.QAdAnchorBaseController;
import com.tencent.qqlive.mediaad.controller.QAdLiveCornerController;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.qqlive.mediaad.data.QAdAnchorAdInfo;
import com.tencent.qqlive.ona.protocol.jce.LiveEventMsgInfo;
import com.tencent.qqlive.playerinterface.QAdUserInfo;
import com.tencent.qqlive.playerinterface.QAdVideoInfo;
import com.tencent.qqlive.qadutils.QAdLog;

import java.util.List;

public class QAdVideoLiveCornerAdImpl implements QAdAnchorBaseController.IAnchorAdListener, IQAdFrameAd {
    private static final String TAG = "QADVideoLiveCornerAdImpl";

    /**
     * Created lazily by initController during load and set back to null by release; every path
     * that uses it checks for null first.
     */
    protected QAdLiveCornerController mController;
    private Context mContext;
    private ViewGroup mDispView;
    private IQAdFrameAd.IFrameAdListener mFrameAdListener;
    /**
     * Must be set before load, because it is the source of the request's live event message; while
     * it is null, load reports completion instead of loading.
     */
    private QAdLiveCornerInfoFromM3u8 mQAdLiveCornerInfoFromM3u8;
    private QAdUserInfo mQAdUserInfo;
    private QAdVideoInfo mQAdVideoInfo;
    private String mDefinition;
    /**
     * Fixed at 15 in the constructor and passed on every listener callback; initAdRequestInfo
     * writes the same literal into the request separately, so changing one does not change the
     * other.
     */
    private int mAdType;//int类型广告类型


    public QAdVideoLiveCornerAdImpl(Context context, ViewGroup viewGroup) {
        mContext = context;
        mDispView = viewGroup;
        mAdType = 15;
    }

    /**
     * Calling load repeatedly reuses the existing controller. After release mContext is null, so
     * this returns early and no new controller is ever built for this instance.
     */
    private void initController() {
        if (null == mContext || null == mDispView) {
            QAdLog.i(TAG, "initAdController fail: context is null ");
            return;
        }
        if (getController() != null) {
            QAdLog.i(TAG, "initAdController fail: mController is not null ");
            return;
        }
        mController = new QAdLiveCornerController(mContext, null);
        mController.setCornerAdListener(this);
    }

    private QAdLiveCornerController getController() {
        return mController;
    }

    private IQAdFrameAd.IFrameAdListener getFrameAdListener() {
        return mFrameAdListener;
    }

    /**
     * Returns null when there is no controller or when the event message cannot be built, and load
     * then skips doLoad. The controller's request id is read three times to fill separate
     * sub-structures of the request.
     */
    private QAdRequestInfo initAdRequestInfo(QAdLiveCornerInfoFromM3u8 liveCornerInfoFromM3u8,
                                             QAdVideoInfo videoInfo, String definition, QAdUserInfo userInfo) {
        QAdRequestInfo adRequestInfo = null;
        QAdLiveCornerController adFrameController = getController();
        if (adFrameController != null) {
            adRequestInfo = new QAdRequestInfo();
            adRequestInfo.mRequestId = adFrameController.getRequestId();
            adRequestInfo.adVideoInfo = QAdVideoHelper.setVideoInfoToRequest(videoInfo, definition);
            adRequestInfo.adVipState = QAdVideoHelper.setUserInfoToRequest(userInfo);
            adRequestInfo.adPageInfo = QAdVideoHelper.setAdPageInfoToRequest(videoInfo);
            adRequestInfo.adVideoPlatformInfo = QAdVideoHelper.setAdVideoPlatformInfoToRequest(adFrameController.getRequestId());
            adRequestInfo.adSdkRequestInfo = QAdVideoHelper.setAdSdkRequestInfoToRequest(adFrameController.getRequestId());
            adRequestInfo.adFreeFlowInfo = QAdVideoHelper.makeFreeFlowInfo();
            adRequestInfo.adOfflineInfo = QAdVideoHelper.setAdOfflineRequest(videoInfo, definition);
            // videoInfo is used here without a null check; load only reaches this method when
            // mQAdVideoInfo is non-null.
            adRequestInfo.mVideoDuraion = videoInfo.getVideoDuration();
            adRequestInfo.sessionId = QAdVideoHelper.getSessionId(videoInfo);
            adRequestInfo.mAdType = 15;
            LiveEventMsgInfo eventMsgInfo = createLiveEventMsg(liveCornerInfoFromM3u8);
            if (eventMsgInfo != null) {
                adRequestInfo.liveEventMsgInfo = eventMsgInfo;
            } else {
                adRequestInfo = null;
            }
        }
        return adRequestInfo;
    }

    /**
     * Returns null for null input. If encrypt is not numeric, for example "abc", Integer.parseInt
     * throws, the exception is caught and null is returned. For "1" the result carries encryptType
     * 1 alongside eventMsg.
     */
    private LiveEventMsgInfo createLiveEventMsg(QAdLiveCornerInfoFromM3u8 liveCornerInfoFromM3u8) {
        LiveEventMsgInfo info = null;
        if (liveCornerInfoFromM3u8 != null) {
            try {
                info = new LiveEventMsgInfo();
                info.eventMsg = liveCornerInfoFromM3u8.eventMsg;
                info.encryptType = Integer.parseInt(liveCornerInfoFromM3u8.encrypt);
            } catch (Exception e) {
                QAdLog.d(TAG, "create LiveEventMsg error");
                return null;
            }
        }
        return info;
    }

    public void updateLiveCornerInfoFromM3u8(QAdLiveCornerInfoFromM3u8 liveCornerInfoFromM3u8) {
        // Only stored here; the new value takes effect on the next call to load.
        mQAdLiveCornerInfoFromM3u8 = liveCornerInfoFromM3u8;
    }

    @Override
    public void close() {
        QAdLiveCornerController controller = getController();
        if (controller != null) {
            controller.closeAd();
        }
    }

    @Override
    public void release() {
        // Clearing the listener before dropping the reference stops any later controller callbacks
        // from reaching this object. mDispView and mFrameAdListener are kept.
        if (null != mController) {
            mController.setCornerAdListener(null);
            mController = null;
        }
        mContext = null;
    }

    @Override
    public void updateUserInfo(QAdUserInfo userInfo) {
        mQAdUserInfo = userInfo;
    }

    @Override
    public void updateVideoInfo(QAdVideoInfo videoInfo) {
        mQAdVideoInfo = videoInfo;
    }

    @Override
    public void updateDefinition(String definition) {
        mDefinition = definition;
    }

    @Override
    public boolean onTouchEvent(View showView, MotionEvent event) {
        // Holds the instance lock while reading and querying the controller. Returns true only
        // when a controller exists and consumes the event.
        synchronized (this) {
            QAdLiveCornerController controller = getController();
            if (controller != null) {
                if (controller.onTouchEvent(showView, event)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        // Key events are never consumed.
        return false;
    }

    @Override
    public void load() {
        // Video info, user info and m3u8 info are all required; mDefinition may still be null.
        // When any of the three is missing, the listener receives onAdCompletion with mAdType.
        if (mQAdLiveCornerInfoFromM3u8 != null && mQAdVideoInfo != null && mQAdUserInfo != null) {
            StringBuilder infoBuilder = StringOptimizer.obtainStringBuilder();
            infoBuilder.append("load frame Ad, vid: ").append(mQAdVideoInfo.getVid());
            infoBuilder.append(" cid: ").append(mQAdVideoInfo.getCid());
            infoBuilder.append(", uin: ").append(mQAdUserInfo.getUin());
            infoBuilder.append(", isVip: ").append(mQAdUserInfo.isVip());
            StringOptimizer.recycleStringBuilder(infoBuilder);
            QAdLog.d(TAG, infoBuilder.toString());

            // initController must run first, because initAdRequestInfo reads the request id from
            // the controller and returns null when there is none.
            initController();
            QAdRequestInfo adRequestInfo = initAdRequestInfo(mQAdLiveCornerInfoFromM3u8,
                    mQAdVideoInfo, mDefinition, mQAdUserInfo);
            // Re-read after initController, because initController may have returned without
            // creating anything, for example after release.
            QAdLiveCornerController adController = getController();
            if (null != adController && null != adRequestInfo) {
                QAdLog.i(TAG, "controller call doLoad to load ad");
                adController.doLoad(mDispView, adRequestInfo);
            }
        } else {
            QAdLog.d(TAG, "load frame Ad, param invalid ");
            if (mFrameAdListener != null) {
                mFrameAdListener.onAdCompletion(mAdType);
            }
        }
    }

    @Override
    public void onEvent(int eventId, int partId, int errCode, String errMsg, Object extra) {
        QAdLiveCornerController adView = getController();
        // Player events that arrive before the first successful load, or after release, are
        // dropped with only a log entry.
        if (adView == null) {
            QAdLog.e(TAG, "onPlayerStateChange, adview is null");
            return;
        }

        switch (eventId) {
            case 1: {//视频播放
                QAdLog.i(TAG, "onPlayerStateChange, state: PLAYER_State_Start_Play");
                adView.startAd();
            }
            break;
            case 2: {//播放暂停
                QAdLog.i(TAG, "onPlayerStateChange, state: PLAYER_State_Pause");
                adView.pauseAd();
            }
            break;
            case 3:
            case 14:
            case 15: {//恢复播放
                StringBuilder logBuilder = StringOptimizer.obtainStringBuilder();
                logBuilder.append("onPlayerStateChange, resume, state: ").append(eventId);
                StringOptimizer.recycleStringBuilder(logBuilder);
                QAdLog.i(TAG, logBuilder.toString());
                adView.resumeAd();
            }
            break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 10003: {//停止播放
                StringBuilder logBuilder = StringOptimizer.obtainStringBuilder();
                logBuilder.append("onPlayerStateChange, stop, state: ").append(eventId);
                StringOptimizer.recycleStringBuilder(logBuilder);
                QAdLog.i(TAG, logBuilder.toString());
                // Every stop event is reported as a natural completion (isClosed false), so the
                // listener receives onAdCompletion. The controller itself is not told to stop
                // here.
                onAdCompleted(null, false);
                break;
            }
        }
    }

    @Override
    public void setFrameAdListener(IFrameAdListener listener) {
        mFrameAdListener = listener;
    }

    @Override
    public void onReceiveAd(String s) {
        // Ignored after release because mController is null by then. The listener is given a null
        // payload.
        if (mController != null) {
            QAdLog.i(TAG, "onReceiveAd, pausetype ad");
            IQAdFrameAd.IFrameAdListener listener = getFrameAdListener();
            if (listener != null) {
                listener.onReceivedFrameAd(mAdType, null);
            }
        }
    }

    @Override
    public void onFailed(String s, ErrorCode errorCode) {

    }

    @Override
    public void onAdCompleted(String s, boolean isClosed) {
        // isClosed selects the callback: false sends onAdCompletion and true sends onCloseFrameAd,
        // both with mAdType.
        IQAdFrameAd.IFrameAdListener listener = getFrameAdListener();
        if (listener != null) {
            if (!isClosed) {
                listener.onAdCompletion(mAdType);
            } else {
                listener.onCloseFrameAd(mAdType);
            }
        }
    }

    @Override
    public void onLandingViewWillPresent(String s) {
        IQAdFrameAd.IFrameAdListener listener = getFrameAdListener();
        if (listener != null) {
            listener.onLandingViewWillPresent(mAdType);
        }
    }

    @Override
    public void onLandingViewPresented(String s) {

    }

    @Override
    public void onLandingViewClosed(String s) {
        IQAdFrameAd.IFrameAdListener listener = getFrameAdListener();
        if (listener != null) {
            listener.onLandingViewClosed(mAdType);
        }
    }

    @Override
    public Object onCustomCommand(String s, String s2, Object o) {
        // The first string argument is dropped. mAdType takes its place, and s2 and o pass through
        // unchanged; the method returns null when no listener is set.
        IQAdFrameAd.IFrameAdListener listener = getFrameAdListener();
        if (listener != null) {
            return listener.onCustomCommand(mAdType, s2, o);
        }
        return null;
    }

    @Override
    public long getPlayedPosition(String id) {
        return 0;
    }

    @Override
    public List<QAdAnchorAdInfo> getPlayedAdType() {
        return null;
    }

    @Override
    public void onExitFullScreenClick(String adId) {
        IQAdFrameAd.IFrameAdListener mAnchorListener = mFrameAdListener;
        // Forwarded only when the context is still set (it is cleared by release), the current
        // orientation is landscape, and a listener exists; a click in portrait is ignored.
        if (mContext != null && mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && mAnchorListener != null) {
            QAdLog.i(TAG, "onReturnClicked ORIENTATION_LANDSCAPE, exit fullscreen");
            mAnchorListener.onExitFullScreenClick(mAdType);
        }
    }

    @Override
    public void onInteractAdPlaying(String s, boolean b) {

    }

    @Override
    public void onPauseAdApplied(String adId) {

    }

    @Override
    public void onResumeAdApplied(String adId) {

    }
}
