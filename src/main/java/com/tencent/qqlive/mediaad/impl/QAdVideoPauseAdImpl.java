/*
 * Runs a pause-frame ad for a video player. Callers first supply user info, video info and
 * definition, then load() posts work that builds a pause controller and request, checks whether an
 * ad may be loaded, and either requests it or reports an error. The controller answers through
 * onReceiveAd, onFailed and onClose. These move a shared AdState and attach the ad view to the
 * parent view at most once per attach cycle. Player events set a flag saying whether a pause ad is
 * still wanted. A received ad is shown only while the state is CGIING and that flag is set.
 */
package com.tencent.qqlive.mediaad.impl;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.mediaad.controller.QAdPauseController;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.qqlive.mediaad.player.QAdPlayerUtils;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.ona.protocol.jce.AdPauseRequest;
import com.tencent.qqlive.playerinterface.QAdCommonInfo;
import com.tencent.qqlive.playerinterface.QAdUserInfo;
import com.tencent.qqlive.playerinterface.QAdVideoInfo;
import com.tencent.qqlive.qadcore.adfresh.AdOutSideRequestFilterManager;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.report.pause_ad.QAdPauseMTAReport;
import com.tencent.qqlive.utils.HandlerUtils;

public class QAdVideoPauseAdImpl implements QAdPauseController.IPauseAdListener, IQAdFrameAd {
    private static final String TAG = QAdPlayerUtils.getTag(QAdVideoPauseAdImpl.class.getSimpleName());
    /**
     * Fixed at 2 in the constructor and passed as the first argument of every listener callback.
     */
    private int mAdType;
    private volatile Context mContext;
    private String mDefinition;
    private volatile AdState mAdState = AdState.AD_STATE_NONE;
    /**
     * Keeps the controller's view from being attached twice; close, onFailed and the not-wanted
     * branch of onReceiveAd reset it so a later ad can attach again.
     */
    private volatile boolean mIsHaveAttachView = false;
    private QAdUserInfo mQAdUserInfo;
    private QAdVideoInfo mQAdVideoInfo;
    private volatile QAdPauseController mAdPauseController;
    private volatile IFrameAdListener mAdListener;
    /**
     * Set true by load and by player event 2, set false by the stop events; onReceiveAd reads it
     * to decide whether to show or close a result.
     */
    private volatile boolean mIsNeedPlayPauseAd;
    private ViewGroup mParentView;

    public QAdVideoPauseAdImpl(Context context, ViewGroup parentView) {
        mContext = context;
        mParentView = parentView;
        mIsNeedPlayPauseAd = false;
        mAdType = 2;
    }

    @Override
    public void load() {
        // Callers must call updateVideoInfo and updateUserInfo before load; otherwise completion
        // is reported at once and no request is made.
        if (mQAdVideoInfo == null || mQAdUserInfo == null) {
            notifyFrameAdCompletion();
            return;
        }
        // The work runs later through HandlerUtils.post, so state changes below are not visible
        // when load returns.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {

                // The state must be CGIING before the request goes out, because onReceiveAd drops
                // any ad that arrives in another state.
                mAdState = AdState.AD_STATE_CGIING;
                mIsNeedPlayPauseAd = true;
                StringBuilder msgStrBuilder = StringOptimizer.obtainStringBuilder();
                msgStrBuilder.append("load pause Ad, vid: ").append(mQAdVideoInfo.getVid())
                        .append(" cid: ").append(mQAdVideoInfo.getCid())
                        .append(", uin: ").append(mQAdUserInfo.getUin())
                        .append(", isVip: ").append(mQAdUserInfo.isVip());
                StringOptimizer.recycleStringBuilder(msgStrBuilder);
                QAdLog.i(TAG, msgStrBuilder.toString());
                QAdVideoHelper.setQAdConfig(mQAdUserInfo);
                // Reuses an existing controller; returns null once release has cleared the
                // context.
                mAdPauseController = initAdController();
                if (mAdPauseController != null) {
                    AdPauseRequest pauseAdRequest =
                        initPauseAdRequest(mQAdVideoInfo, mDefinition, mQAdUserInfo);
                    // The request and the video duration are passed to the controller's monitor
                    // report before the load check runs.
                    long playerDuration = mQAdVideoInfo.getVideoDuration();
                    mAdPauseController.updateMonitorReport(pauseAdRequest, playerDuration);
                    // A null result means loading is allowed; a non-null code goes to
                    // onGetFrameAdError and no completion is sent.
                    ErrorCode errorCode = mAdPauseController.checkShouldLoadAd();
                    if (errorCode == null) {
                        //start request pause ad;
                        requestPauseAd(pauseAdRequest);
                    } else {
                        IFrameAdListener listener = mAdListener;
                        if (listener != null) {
                            listener.onGetFrameAdError(mAdType, errorCode.getCode(),
                                    errorCode.getMsg());
                        }
                    }
                } else {
                    // No controller could be made, for example after release, so the ad is
                    // finished at once.
                    notifyFrameAdCompletion();
                }
            }
        });
    }

    private void notifyFrameAdCompletion() {
        IFrameAdListener listener = mAdListener;
        if (listener != null) {
            listener.onAdCompletion(mAdType);
        }
    }

    @Override
    public void close() {
        QAdLog.i(TAG, "CloseVideo");
        mAdState = AdState.AD_STATE_DONE;
        // The volatile field is copied to a local so that release nulling it between the check and
        // the call cannot break the close.
        QAdPauseController pauseController = mAdPauseController;
        if (pauseController != null) {
            mIsHaveAttachView = false;
            pauseController.closeAd();
        }
    }

    @Override
    public void updateUserInfo(QAdUserInfo adUserInfo) {
        mQAdUserInfo = adUserInfo;
    }

    @Override
    public void updateVideoInfo(QAdVideoInfo adVideoInfo) {
        mQAdVideoInfo = adVideoInfo;
    }

    @Override
    public void updateDefinition(String definition) {
        mDefinition = definition;
    }

    private void requestPauseAd(AdPauseRequest pauseAdRequest) {
        QAdPauseController pauseController = mAdPauseController;
        if (pauseController != null) {
            pauseController.doLoad(pauseAdRequest);
        }
    }

    /**
     * Creates the controller lazily, only once, and registers this object as its listener so
     * results come back through the IPauseAdListener methods.
     */
    private QAdPauseController initAdController() {
        Context context = mContext;
        if (context == null) {
            return null;
        }
        if (mAdPauseController == null) {
            mAdPauseController = new QAdPauseController(context);
            mAdPauseController.setPauseAdListener(this);
        }
        return mAdPauseController;
    }

    private AdPauseRequest initPauseAdRequest(QAdVideoInfo adVideoInfo,
                                              String definition,
                                              QAdUserInfo qAdUserInfo) {
        AdPauseRequest adPauseRequest = new AdPauseRequest();
        adPauseRequest.adVideoInfo = QAdVideoHelper.setVideoInfoToRequest(adVideoInfo, definition);
        adPauseRequest.adVipState = QAdVideoHelper.setUserInfoToRequest(qAdUserInfo);
        adPauseRequest.adPageInfo = QAdVideoHelper.setAdPageInfoToRequest(adVideoInfo);
        adPauseRequest.adOfflineInfo = QAdVideoHelper.setAdOfflineRequest(adVideoInfo, definition);
        // Reads the request id straight from the field, so this must run after initAdController
        // has set the controller.
        adPauseRequest.adVideoPlatformInfo = QAdVideoHelper.setAdVideoPlatformInfoToRequest(
                mAdPauseController.getRequestId());
        adPauseRequest.adSdkRequestInfo = QAdVideoHelper.setAdSdkRequestInfoToRequest(
                mAdPauseController.getRequestId()
        );
        adPauseRequest.screenMode = QAdVideoHelper.setScreenMode(adVideoInfo, mContext);
        // Attaches the outside-request history kept by the shared filter manager singleton.
        adPauseRequest.requestAdHistory = AdOutSideRequestFilterManager.getInstance().getHistory();
        return adPauseRequest;
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, String jsonData, Object playerWrapper) {
        final StringBuilder msgStrBuilder = StringOptimizer.obtainStringBuilder();
        msgStrBuilder.append("onPlayerStateChange, state: ").append(eventType);
        StringOptimizer.recycleStringBuilder(msgStrBuilder);
        QAdLog.e(TAG, msgStrBuilder.toString());
        switch (eventType) {
            // the player stopped or moved on, so no pause ad is needed
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 10006:
            case 10007:
                StringBuilder stopStrBuilder = StringOptimizer.obtainStringBuilder();
                stopStrBuilder.append("onPlayerStateChange, stop, state: ")
                        .append(eventType);
                StringOptimizer.recycleStringBuilder(stopStrBuilder);
                QAdLog.i(TAG, stopStrBuilder.toString());
                // Cleared before onClose so that an ad arriving later takes the not-wanted branch
                // in onReceiveAd and is closed.
                mIsNeedPlayPauseAd = false;
                onClose();
                break;
            // A pause event marks the ad as wanted again. For example, event 1 followed by event 2
            // leaves the flag true, so a later result can still be shown.
            case 2:
                QAdLog.i(TAG, "onPlayerStateChange, state: PLAYER_State_Pause");
                mIsNeedPlayPauseAd = true;
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(View target, MotionEvent motionEvent) {
        // Touches go to the controller; without one the event is not consumed.
        return mAdPauseController != null && mAdPauseController != null
                && mAdPauseController.onTouchEvent(motionEvent);
    }

    @Override
    public boolean onKeyEvent(KeyEvent keyEvent) {
        // Key events are never consumed.
        return false;
    }

    @Override
    public void release() {
        // Detaching the listener and dropping the controller go through the same post path as
        // load's work, not directly.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (mAdPauseController != null) {
                    mAdPauseController.setPauseAdListener(null);
                    mAdPauseController = null;
                }
            }
        });
        // The context is cleared at once, so a load run afterwards finds no context and reports
        // completion instead.
        mContext = null;
    }

    @Override
    public void setFrameAdListener(IFrameAdListener listener) {
        mAdListener = listener;
    }

    @Override
    public void onReceiveAd(AdOrderItem adOrderItem) {
        // Works on a local copy, since release may null the field concurrently.
        final QAdPauseController controller = mAdPauseController;
        QAdLog.d("[DISPALAY_SHOW_LOSS]", "[状态] 通知播放器收到广告");
        if (controller == null) {
            QAdLog.d("[DISPALAY_SHOW_LOSS]", "[中止] 播放器收到广告后 Controller为空");
            QAdPauseMTAReport.doDisplayLossReport(adOrderItem, "[END]PAUSECONTROOLER CLOSE");
            return;
        }
        QAdLog.i(TAG, "onReceiveAd, pausetype ad");
        // Results arriving outside CGIING, such as after close set DONE, are dropped and reported
        // as a display loss.
        if (mAdState != AdState.AD_STATE_CGIING) {
            StringBuilder msgStrBuilder = StringOptimizer.obtainStringBuilder();
            msgStrBuilder.append("onReceiveAd, mAdState = ").append(mAdState).append(", ignore it");
            StringOptimizer.recycleStringBuilder(msgStrBuilder);
            QAdLog.w(TAG, msgStrBuilder.toString());
            QAdLog.d("[DISPALAY_SHOW_LOSS]", "[中止] 播放器收到广告后 播放器状态非请求广告状态");
            QAdPauseMTAReport.doDisplayLossReport(adOrderItem, "[END]PLAYER IS NOT CGIING STATE");
            return;
        }
        IFrameAdListener listener = mAdListener;
        // Showing needs both a listener and a wanted flag; otherwise the ad is closed below.
        if (listener != null && mIsNeedPlayPauseAd) {
            mAdState = AdState.AD_STATE_CGIED;
            // Only the first accepted ad attaches the view. A second one while attached is
            // reported as a loss, but the listener is still told an ad arrived.
            if (!mIsHaveAttachView) {
                controller.attachTo(mParentView);
                mIsHaveAttachView = true;
            } else {
                QAdPauseMTAReport.doDisplayLossReport(adOrderItem, "[END]HAS ATTACH PAUSEAD");
                QAdLog.d("[DISPALAY_SHOW_LOSS]", "[中止] 播放器收到广告后 不需要展示暂停广告");
            }
            if (listener != null) {
                listener.onReceivedFrameAd(mAdType, null);
            }
        } else {
            QAdLog.e(TAG, "onReceiveAd, pausetype ad need not play");
            QAdLog.d("[DISPALAY_SHOW_LOSS]", "[中止] 播放器收到广告后 不需要展示暂停广告");
            QAdPauseMTAReport.doDisplayLossReport(adOrderItem, "[END]NO NEED PLAY PAUSEAD");
            if (controller != null) {
                // The ad is no longer wanted: the controller closes it and the state becomes DONE,
                // so any later result is ignored.
                mIsHaveAttachView = false;
                controller.closeAd();
                mAdState = AdState.AD_STATE_DONE;
            }
        }
    }

    @Override
    public void onFailed(ErrorCode errorCode) {
        StringBuilder logStr = StringOptimizer.obtainStringBuilder();
        logStr.append("onFailed, errcode: ").append(errorCode.getCode())
                .append(" msg: ").append(errorCode.getMsg());
        StringOptimizer.recycleStringBuilder(logStr);
        QAdLog.e(TAG, logStr.toString());
        // A failure resets attachment and ends the cycle with DONE, so a late onReceiveAd is
        // dropped.
        mIsHaveAttachView = false;
        mAdState = AdState.AD_STATE_DONE;
        IFrameAdListener listener = mAdListener;
        if (listener != null) {
            listener.onGetFrameAdError(mAdType, errorCode.getCode(), errorCode.getMsg());
        }
    }

    /**
     * Both close and completion are reported, in that order; the stop events in onEvent also reach
     * here.
     */
    @Override
    public void onClose() {
        IFrameAdListener listener = mAdListener;
        if (listener != null) {
            listener.onCloseFrameAd(mAdType);
            listener.onAdCompletion(mAdType);
        }
    }

    @Override
    public void onLandingViewWillPresent() {
        QAdLog.i(TAG, "onLandingViewWillPresent,");
    }

    @Override
    public void onLandingViewPresented() {
        QAdLog.i(TAG, "onLandingViewPresented,");
    }

    @Override
    public void onLandingViewClosed() {
        QAdLog.i(TAG, "onLandingViewClosed,");
    }

    @Override
    public int getDevice() {
        // The device value is the player level from the common info.
        return QAdCommonInfo.getPlayerLevel();
    }

    @Override
    public Object onCustomCommand(String type, Object arg) {
        IFrameAdListener frameAdListener = mAdListener;
        return frameAdListener != null ? frameAdListener.onCustomCommand(mAdType, type, arg) : null;
    }

    /**
     * The state starts at NONE. load moves it to CGIING and an accepted ad moves it to CGIED.
     * close, failure or an unwanted ad move it to DONE.
     */
    public enum AdState {
        AD_STATE_NONE, //init;
        AD_STATE_CGIING, //cgi request;
        AD_STATE_CGIED, //cgi ok;
        AD_STATE_DONE, //cgi finish;
    }
}
