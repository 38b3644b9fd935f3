/*
 * Coordinates the anchor ads shown during one video playback. It first loads the anchor list,
 * either online through QAdAnchorModel or from AnchorCache when the network is down, and hands the
 * items to AdAnchorPollManager. That manager is driven by an AdPollTimer registered on the shared
 * QAdEventManager. When the manager reports a hit, adType 3 items for which isInteractMid is false
 * go straight to the AnchorAdListener. Every other item gets a per-anchor sub-controller, kept in
 * mAnchorControllerMap and guarded by that map's lock. Sub-controllers report back through the
 * IAnchorAdListener callbacks, which are translated into AnchorAdListener calls tagged with the
 * sub-controller's ad type. A listener and a loadInsideAnchorRequest call are needed before any
 * hit is delivered.
 */
package com.tencent.qqlive.mediaad.controller;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.mediaad.cache.anchor.AnchorCache;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.qqlive.mediaad.data.QAdAnchorAdInfo;
import com.tencent.qqlive.mediaad.model.QAdAnchorModel;
import com.tencent.qqlive.mediaad.model.QAdAnchorUpdateModel;
import com.tencent.qqlive.mediaad.player.QAdPlayerUtils;
import com.tencent.qqlive.mediaad.poll.AdAnchorPollManager;
import com.tencent.qqlive.mediaad.poll.AdPollTimer;
import com.tencent.qqlive.mediaad.videoad.AnchorAdListener;
import com.tencent.qqlive.ona.protocol.jce.AdAnchorItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideAnchorRequest;
import com.tencent.qqlive.ona.protocol.jce.AdInsideAnchorResponse;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadcore.event.IQAdEventObject;
import com.tencent.qqlive.qadcore.event.QAdEventManager;
import com.tencent.qqlive.qadcore.thread.QAdThreadManager;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.report.anchor_ad.QAdAnchorFunnelMTAReport;
import com.tencent.qqlive.report.anchor_ad.QAdAnchorMTAReport;
import com.tencent.qqlive.report.anchor_ad.dp3.QAdAnchorDp3Helper;
import com.tencent.qqlive.report.anchor_ad.dp3.QAdAnchorDp3ReceiveAd;
import com.tencent.qqlive.report.mta.QAdMTADataHelper;
import com.tencent.qqlive.util.QAdAnchorDataHelper;
import com.tencent.qqlive.utils.AppNetworkUtils;
import com.tencent.qqlive.utils.HandlerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One object receives four kinds of callback: load results from both models, hits and update
 * requests from AdAnchorPollManager, and lifecycle callbacks from every sub-controller it creates.
 */
public class QAdAnchorCenterController implements QAdAnchorBaseController.IAnchorAdListener, QAdAnchorModel.OnModelLoadFinishCallback,
         QAdAnchorUpdateModel.OnModelLoadFinishCallback, AdAnchorPollManager.IAnchorPollListener{

    private static final String TAG = QAdPlayerUtils.getTag(QAdAnchorCenterController.class.getSimpleName());
    /**
     * Each method copies this into a local once and works with that copy, so a listener swapped by
     * setAnchorAdListener partway through a call is never mixed with the old one.
     */
    private volatile AnchorAdListener mIAnchorAdListener;
    private Context mContext;
    private QAdAnchorModel mQAdAhchorModel;
    /**
     * Generated once per controller instance; getRequestId returns the same value for its whole
     * life.
     */
    private String mRequestId;
    /**
     * Keyed by anchorId and holding at most one live sub-controller per anchor. Its monitor also
     * guards mAnchorShowFlagMap, and it is final so that lock object never changes.
     */
    private final HashMap<String, QAdAnchorBaseController> mAnchorControllerMap;
    private QAdEventManager mQAdEventManager;
    private AdPollTimer mAdPollTimer;
    private QAdAnchorUpdateModel mQAdAnchorUpdateModel;
    /**
     * Null until loadInsideAnchorRequest runs. Until then getVid and getCid return "" and
     * requestUpdateAnchor returns early.
     */
    private volatile QAdRequestInfo mQAdRequestInfo;
    private AdAnchorPollManager mAdAnchorPollManager;
    /**
     * Written by onEvent and read by getPlayedAdType, which adds a type-3 entry while it is true.
     */
    private boolean isMidAdStart;  // midAd是否已开始
    /**
     * Set to true when a hit is processed in hitNormalAnchorAd and back to false by onOutAnchor.
     * While it is true, no new sub-controller is created for that anchor.
     */
    private HashMap<String, Boolean> mAnchorShowFlagMap;  // <anchorId, isShow>

    /**
     * The models get this object as their callback target. The constructor then chains events so
     * that mQAdEventManager feeds mAdPollTimer, the timer feeds mAdAnchorPollManager, and the poll
     * manager calls back here.
     */
    public QAdAnchorCenterController(Context context) {
        mContext = context;
        mQAdAhchorModel = new QAdAnchorModel(this, true);
        mQAdAnchorUpdateModel = new QAdAnchorUpdateModel(this);
        mRequestId = AdCoreUtils.getUUID();
        mAnchorControllerMap = new HashMap<>();
        mAnchorShowFlagMap = new HashMap<>();
        mQAdEventManager = new QAdEventManager();
        mAdPollTimer = new AdPollTimer();
        // Registering the timer on the event manager is what lets player events passed to onEvent
        // reach the polling logic.
        mQAdEventManager.register(mAdPollTimer);
        mAdAnchorPollManager = new AdAnchorPollManager();
        mAdAnchorPollManager.setAnchorPollListener(this);
        mAdPollTimer.register(mAdAnchorPollManager);
    }
    
    public void setAnchorAdListener(AnchorAdListener listener){
        mIAnchorAdListener = listener;
    }
    
    public String getRequestId() {
        return mRequestId;
    }

    /**
     * A null param is only logged, and no request or cache lookup happens. The network state at
     * call time picks the online or the offline path.
     */
    public void loadInsideAnchorRequest(final QAdRequestInfo adParam){
        if (adParam == null) {
            QAdLog.d(TAG, "[REQUEST]anchor ad param is null");
            return;
        }
        // Stored before either request is issued, because the load callback, getVid and getCid
        // read it back through getQAdRequestInfo.
        mQAdRequestInfo = adParam;
        if (AppNetworkUtils.isNetworkActive()) {
            requestOnlineInsideAnchor(adParam);
        } else {
            requestOfflineInsideAnchor();
        }
        
    }

    /**
     * Converts the player's request info into the protocol request, sends the usage and
     * funnel-start reports, then starts the model load; the result arrives in
     * onInsideAnchorLoadFinish.
     */
    private void requestOnlineInsideAnchor(QAdRequestInfo adParam) {
        AdInsideAnchorRequest request = QAdAnchorDataHelper.convertToRequest(adParam);
        QAdAnchorDp3Helper.reportDp3SdkUsed(adParam);
        QAdAnchorFunnelMTAReport.doLoadAnchorAdStartReport(adParam);
        mQAdAhchorModel.doRequest(request, false);
        QAdLog.d(TAG, "[REQUEST]anchor ad start request");
    }

    /**
     * Looks up a cached response for the current vid. A hit is passed on with error 0 and a miss
     * with -800, both with cached and isOffline set to true. An empty vid skips the lookup
     * entirely, so neither success nor failure is reported.
     */
    private void requestOfflineInsideAnchor() {
        String vid = getVid();
        AdInsideAnchorResponse adInsideAnchorResponse = null;
        if (!TextUtils.isEmpty(vid)) {
            adInsideAnchorResponse = AnchorCache.getOfflineAnchorCache(vid);
            onInsideAnchorLoadFinish(adInsideAnchorResponse == null ? -800 : 0,
                    true, adInsideAnchorResponse, true);
        }
        QAdLog.d(TAG, "[REQUEST]anchor ad load offline");
    }

    /**
     * Success needs error 0, a non-null response, errCode 0 and a non-empty anchorItemList. If any
     * of these fails, a funnel failure is reported, with the error type taken from error and from
     * errCode (0 when the response is null).
     */
    @Override
    public void onInsideAnchorLoadFinish(int error, boolean cached, AdInsideAnchorResponse adInsideAnchorResponse, boolean isOffline) {
        if (error == 0 && adInsideAnchorResponse != null && adInsideAnchorResponse.errCode == 0
                && !QADUtil.isEmpty(adInsideAnchorResponse.anchorItemList)) {

            // Runs before saveCache so a stored response always carries a positive expiredTime.
            invalidateExpiredTime(adInsideAnchorResponse);
            QAdRequestInfo adParam = getQAdRequestInfo();
            mAdPollTimer.dataReady();
            // 初始化anchorPollmanager
            mAdAnchorPollManager.setAnchorList(adInsideAnchorResponse.anchorItemList);
            QAdAnchorDp3ReceiveAd.doReport(adInsideAnchorResponse, adParam);

            doLoadAnchorAdMTAReport(adInsideAnchorResponse, isOffline);
            // save到缓存
            if (!isOffline) {
                saveCache(adInsideAnchorResponse);
            }
            // Runs for both online and offline successes, unlike the save and MTA report above.
            AnchorCache.fetchAnchorFodder(adInsideAnchorResponse, adParam);
            QAdLog.i(TAG, "onInsideAnchorLoadFinish success");
        } else {
            QAdAnchorFunnelMTAReport.doLoadAnchorAdFailReport(mQAdRequestInfo, error,
                    QAdMTADataHelper.getErrorType(error, adInsideAnchorResponse == null ? 0 : adInsideAnchorResponse.errCode));
        }
    }

    /**
     * The success MTA report is sent only for online loads; offline loads send nothing here.
     */
    private void doLoadAnchorAdMTAReport(AdInsideAnchorResponse adInsideAnchorResponse, boolean isOffline) {
        if (!isOffline) {
            new QAdAnchorMTAReport().doLoadAnchorAdSuccessReport(adInsideAnchorResponse, false);
        }
    }

    /**
     * Success inserts the returned items as replacements; on failure the same list is passed to
     * updateAnchorList instead.
     */
    @Override
    public void onUpdateAnchorLoadFinish(int error, List<AdAnchorItem> anchorItemList) {
        if (error == 0) {
            mAdAnchorPollManager.insertReplacedAnchorList(anchorItemList);
            QAdLog.i(TAG, "onUpdateAnchorLoadFinish success");
        } else {
            mAdAnchorPollManager.updateAnchorList(anchorItemList);
            QAdLog.i(TAG,  "onUpdateAnchorLoadFinish fail");
        }
    }

    /**
     * Handled the same way as the failure branch of onUpdateAnchorLoadFinish.
     */
    @Override
    public void onUpdateAnchorTimeout(List<AdAnchorItem> adAnchorItemList) {
        mAdAnchorPollManager.updateAnchorList(adAnchorItemList);
        QAdLog.i(TAG,  "onUpdateAnchorTimeout");
    }

    /**
     * Drops items that lack a pointItem or templates, and drops all hits while no listener is set.
     * Example: adType 3 with isInteractMid false goes to hitMidAnchorAd; adType 3 with
     * isInteractMid true, or any other adType, goes to hitNormalAnchorAd.
     */
    @Override
    public void onHitAnchor(final AdAnchorItem adAnchorItem) {
        AnchorAdListener anchorAdListener = getAnchorAdListener();
        if (adAnchorItem == null || adAnchorItem.pointItem == null || QADUtil.isEmpty(adAnchorItem.templetItemList)
                || anchorAdListener == null) {
            return;
        }
        if (adAnchorItem.adType == 3 &&
                !QAdAnchorDataHelper.isInteractMid(adAnchorItem)) {
            hitMidAnchorAd(adAnchorItem);
        } else {
            hitNormalAnchorAd(adAnchorItem);
        }
    }

    /**
     * The anchor is removed from the poll manager and the item itself goes to the listener. No
     * sub-controller is created and neither map is touched.
     */
    private void hitMidAnchorAd(final AdAnchorItem adAnchorItem) {
        AnchorAdListener anchorAdListener = getAnchorAdListener();
        if (anchorAdListener != null) {
            QAdLog.i(TAG, "hitMidAnchorAd");
            // mid点只要击中，就移除该anchor
            mAdAnchorPollManager.removeAnchor(adAnchorItem);
            anchorAdListener.onReceiveAd(adAnchorItem, adAnchorItem.adType);
        }
    }
    
    /**
     * Check-and-create runs under the map lock so two concurrent hits cannot both build a
     * controller for one anchor. loadAd is called after the lock is released.
     */
    private void hitNormalAnchorAd(final AdAnchorItem adAnchorItem) {
        AnchorAdListener anchorAdListener = getAnchorAdListener();
        if (anchorAdListener != null) {
            final QAdRequestInfo adRequestInfo = getQAdRequestInfo();
            QAdAnchorBaseController adAnchorController = null;
            synchronized (mAnchorControllerMap) {
                // 如果该anchor有正在播放的广告，则不给广告打点
                if (!mAnchorControllerMap.containsKey(adAnchorItem.pointItem.anchorId) &&
                        (mAnchorShowFlagMap != null &&
                                !(mAnchorShowFlagMap.containsKey(adAnchorItem.pointItem.anchorId) && mAnchorShowFlagMap.get(adAnchorItem.pointItem.anchorId)))) {
                    // 当该打点没有广告展示的时候，击中该广告
                    QAdLog.d(TAG, "hitNormalAnchorAd : hit ad when polling");

                    // Returning here happens before the flag is set, so a later hit on the same
                    // anchor gets another chance.
                    if (!QAdAnchorDataHelper.needLoadNormalAnchorAd(mContext, adAnchorItem, adRequestInfo)) {
                        QAdLog.i(TAG, "should no load ad");
                        return;
                    }
                    adAnchorController = QAdAnchorDataHelper.createAdAnchorController(mContext, adAnchorItem, mQAdEventManager);
                    // A null controller is not stored, yet the flag below still becomes true, so
                    // hits are ignored until onOutAnchor.
                    if (adAnchorController != null) {
                        adAnchorController.setCornerAdListener(this);
                        mAnchorControllerMap.put(adAnchorItem.pointItem.anchorId, adAnchorController);
                    }
                }
                // Set even when a controller already existed for the anchor.
                if (mAnchorShowFlagMap != null) {
                    mAnchorShowFlagMap.put(adAnchorItem.pointItem.anchorId, true); // 已经展示的广告
                }
            }
            // The parent view is chosen by the item's adType through the listener.
            if (adAnchorController != null) {
                adAnchorController.loadAd(anchorAdListener.getParentView(adAnchorItem.adType), adAnchorItem, adRequestInfo);
            }
        }
    }

    /**
     * Uses the same adType-3 filter as onHitAnchor, so items routed to hitMidAnchorAd never touch
     * the flags. Only the show flag is reset; the sub-controller stays in the map until
     * onAdCompleted or release.
     */
    @Override
    public void onOutAnchor(AdAnchorItem adAnchorItem) {
        if (adAnchorItem == null || adAnchorItem.pointItem == null
                || (adAnchorItem.adType == 3 && !QAdAnchorDataHelper.isInteractMid(adAnchorItem))) {
            return;
        }
        synchronized (mAnchorControllerMap) {
            mAnchorShowFlagMap.put(adAnchorItem.pointItem.anchorId, false);
        }
    }

    /**
     * 规则引擎检测到有curAnchorItem的需要更新的时候
     */
    @Override
    public void requestUpdateAnchor(boolean isHit, final ArrayList<AdAnchorItem> adAnchorItemArrayList) {
        // Needs the stored request info and a non-null list. isHit is passed through unchanged to
        // the update model.
        QAdRequestInfo adRequestInfo = getQAdRequestInfo();
        if (adRequestInfo == null || adAnchorItemArrayList == null) {
            QAdLog.d(TAG, "[REQUEST]update anchor ad param is null");
            return;
        }
        QAdLog.d(TAG, "[REQUEST]update anchor ad start request");
        mQAdAnchorUpdateModel.doRequest(adRequestInfo, adAnchorItemArrayList, isHit);
    }

    /**
     * 每个时间段需要做的事情
     */
    @Override
    public void doRepeatedWork() {
        // The loop runs under the lock, but each controller's work is posted through HandlerUtils
        // and runs later without the lock. The position is read when the task runs, and a
        // controller removed after posting still gets its queued call.
        synchronized (mAnchorControllerMap) {
            for (final QAdAnchorBaseController anchorBaseController : mAnchorControllerMap.values()) {
                if (anchorBaseController != null) {
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            anchorBaseController.doRepeatedWork(getPlayedPosition());
                        }
                    });
                }
            }
        }
    }

    /**
     * Forwards only while the anchor still has a controller in the map. It passes a null item,
     * unlike hitMidAnchorAd, which passes the item itself.
     */
    @Override
    public void onReceiveAd(String anchorId) {
        AnchorAdListener anchorAdListener = getAnchorAdListener();
        if (anchorAdListener != null) {
            QAdAnchorAdInfo anchorAdInfo = getAnchorAdInfo(anchorId);
            if (anchorAdInfo != null) {
                anchorAdListener.onReceiveAd(null, anchorAdInfo.adType);
            }
        }
    }

    /**
     * Like the other per-anchor callbacks, this looks up the ad type through getAnchorAdInfo and
     * silently drops the call when the anchor has no controller.
     */
    @Override
    public void onFailed(String anchorId, ErrorCode errorCode) {
        AnchorAdListener anchorAdListener = getAnchorAdListener();
        if (anchorAdListener != null) {
            QAdAnchorAdInfo anchorAdInfo = getAnchorAdInfo(anchorId);
            if (anchorAdInfo != null) {
                anchorAdListener.onFailed(errorCode, anchorAdInfo.adType);
            }
        }
    }

    /**
     * The controller is closed, read and removed under the lock, and the listener is told
     * afterwards. isClickClose picks onAnchorAdClose; otherwise onAnchorAdDestoryed is sent. The
     * show flag is left as it is.
     */
    @Override
    public void onAdCompleted(String anchorId, boolean isClickClose) {
        AnchorAdListener anchorAdListener = getAnchorAdListener();
        QAdAnchorAdInfo anchorAdInfo = null;
        synchronized (mAnchorControllerMap) {
            QAdAnchorBaseController adAnchorController = mAnchorControllerMap.get(anchorId);
            if (adAnchorController != null) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onAdCompleted : ad close, anchorid is").append(anchorId);
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.d(TAG, builder.toString());
                adAnchorController.closeAd();
                anchorAdInfo = adAnchorController.getAnchorAdInfo();
                mAnchorControllerMap.remove(anchorId);
            }
        }
        // Nothing is sent when no controller was registered for anchorId, for example after
        // release cleared the map.
        if (anchorAdListener != null && anchorAdInfo != null) {
            if (!isClickClose) {
                anchorAdListener.onAnchorAdDestoryed(anchorAdInfo.adType);
            } else {
                anchorAdListener.onAnchorAdClose(anchorAdInfo.adType);
            }
        }
    }

    /**
     * Landing-view events are forwarded with the controller's ad type; unknown anchors are
     * ignored.
     */
    @Override
    public void onLandingViewWillPresent(String anchorId) {
        AnchorAdListener anchorAdListener = getAnchorAdListener();
        if (anchorAdListener != null) {
            QAdAnchorAdInfo anchorAdInfo = getAnchorAdInfo(anchorId);
            if (anchorAdInfo != null) {
                anchorAdListener.onLandingViewWillPresent(anchorAdInfo.adType);
            }
        }
    }

    @Override
    public void onLandingViewPresented(String anchorId) {
        AnchorAdListener anchorAdListener = getAnchorAdListener();
        if (anchorAdListener != null) {
            QAdAnchorAdInfo anchorAdInfo = getAnchorAdInfo(anchorId);
            if (anchorAdInfo != null) {
                anchorAdListener.onLandingViewPresented(anchorAdInfo.adType);
            }
        }
    }

    @Override
    public void onLandingViewClosed(String anchorId) {
        AnchorAdListener anchorAdListener = getAnchorAdListener();
        if (anchorAdListener != null) {
            QAdAnchorAdInfo anchorAdInfo = getAnchorAdInfo(anchorId);
            if (anchorAdInfo != null) {
                anchorAdListener.onLandingViewClosed(anchorAdInfo.adType);
            }
        }
    }

    /**
     * Returns null when there is no listener or no controller for the anchor, so callers must
     * accept null.
     */
    @Override
    public Object onCustomCommand(String anchorId, String command, Object params) {
        AnchorAdListener anchorAdListener = getAnchorAdListener();
        Object result = null;
        if (anchorAdListener != null) {
            QAdAnchorAdInfo anchorAdInfo = getAnchorAdInfo(anchorId);
            if (anchorAdInfo != null) {
                result =  anchorAdListener.onCustomCommand(command, params, anchorAdInfo.adType);
            }
        }
        return result;
    }

    /**
     * Returns 0 when the listener or the anchor's controller is missing.
     */
    @Override
    public long getPlayedPosition(String anchorId) {
        AnchorAdListener anchorAdListener = getAnchorAdListener();
        long videoPos = 0;
        if (anchorAdListener != null) {
            QAdAnchorAdInfo anchorAdInfo = getAnchorAdInfo(anchorId);
            if (anchorAdInfo != null) {
                videoPos = anchorAdListener.reportPlayPosition(anchorAdInfo.adType);
            }
        }
        return videoPos;
    }

    /**
     * Asks the listener with the fixed type 7 regardless of any anchor, and returns 0 without a
     * listener. doRepeatedWork uses this value.
     */
    @Override
    public long getPlayedPosition() {
        AnchorAdListener anchorAdListener = getAnchorAdListener();
        long videoPos = anchorAdListener == null ? 0 : anchorAdListener.reportPlayPosition(7);
        return videoPos;
    }

    /**
     * A fresh list built under the lock, holding one entry per live controller plus a type-3 entry
     * with empty strings while isMidAdStart is set. Example: two live controllers with the flag
     * set give three entries.
     */
    @Override
    public List<QAdAnchorAdInfo> getPlayedAdType() {
        List<QAdAnchorAdInfo> anchorAdInfoList = new ArrayList<>();
        synchronized (mAnchorControllerMap) {
            for (QAdAnchorBaseController adAnchorController : mAnchorControllerMap.values()) {
                anchorAdInfoList.add(adAnchorController.getAnchorAdInfo());
            }
        }
        if (isMidAdStart) {
            anchorAdInfoList.add(new QAdAnchorAdInfo(3, "", ""));
        }
        return anchorAdInfoList;
    }

    @Override
    public void onExitFullScreenClick(String anchorId) {
        AnchorAdListener anchorAdListener = getAnchorAdListener();
        if (anchorAdListener != null) {
            QAdAnchorAdInfo anchorAdInfo = getAnchorAdInfo(anchorId);
            if (anchorAdInfo != null) {
                anchorAdListener.onExitFullScreenClick(anchorAdInfo.adType);
            }
        }
    }

    @Override
    public void onPauseAdApplied(String anchorId) {
        AnchorAdListener anchorAdListener = getAnchorAdListener();
        if (anchorAdListener != null) {
            QAdAnchorAdInfo anchorAdInfo = getAnchorAdInfo(anchorId);
            if (anchorAdInfo != null) {
                anchorAdListener.onPauseAdApplied(anchorAdInfo.adType);
            }
        }
    }

    @Override
    public void onResumeAdApplied(String anchorId) {
        AnchorAdListener anchorAdListener = getAnchorAdListener();
        if (anchorAdListener != null) {
            QAdAnchorAdInfo anchorAdInfo = getAnchorAdInfo(anchorId);
            if (anchorAdInfo != null) {
                anchorAdListener.onResumeAdApplied(anchorAdInfo.adType);
            }
        }
    }

    /**
     * Logs the playing state, then forwards it with the controller's ad type if the anchor is
     * known.
     */
    @Override
    public void onInteractAdPlaying(String anchorId, boolean isAdPlaying) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onInteractAdPlaying ").
                append(" isAdPlaying = ").append(isAdPlaying);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
        AnchorAdListener anchorAdListener = getAnchorAdListener();
        if (anchorAdListener != null) {
            QAdAnchorAdInfo anchorAdInfo = getAnchorAdInfo(anchorId);
            if (anchorAdInfo != null) {
                anchorAdListener.onInteractAdPlaying(anchorAdInfo.adType, isAdPlaying);
            }
        }
    }

    /**
     * Non-positive IDs are ignored, and arg4 is passed on only when it is an IQAdEventObject (null
     * otherwise); arg1 to arg3 are unused. The event reaches the event manager first, then 10004
     * sets isMidAdStart and 10005 clears it.
     */
    public void onEvent(int eventID, int arg1, int arg2, String arg3, Object arg4) {
        if (mQAdEventManager == null || eventID <= 0) {
            return;
        }
        IQAdEventObject e = null;
        if (arg4 instanceof IQAdEventObject) {
            e = (IQAdEventObject)arg4;
        }
        mQAdEventManager.sendEvent(eventID, e);
        switch (eventID) {
            case 10004:{
                QAdLog.d(TAG, "received AD_PLAYER_State_MidAd_Start");
                isMidAdStart = true;
                break;
            }
            case 10005: {
                QAdLog.d(TAG, "received AD_PLAYER_State_MidAd_Stop");
                isMidAdStart = false;
                break;
            }
            default:
        }
    }

    /**
     *  仅仅关闭
     */
    public void closeAd(){
        // Iterates a copy taken under the lock, so the calls run without holding it. Controllers
        // stay in the map; only onAdCompleted or release removes them.
        QAdLog.d(TAG, "[CLOSE] QAdAnchorCenterController CloseAd");
        HashMap<String, QAdAnchorBaseController> adAnchorBaseControllerHashMap = copyAnchorControllerMap();
        for (final QAdAnchorBaseController anchorBaseController: adAnchorBaseControllerHashMap.values()) {
            if (anchorBaseController != null) {
                anchorBaseController.closeAd();
            }
        }
    }

    /**
     * Stops the timer and clears both maps without calling closeAd on the controllers. Ads still
     * showing are closed only if closeAd ran before release.
     */
    public void release(){
        QAdLog.d(TAG, "[CLOSE] QAdAnchorCenterController release");
        if (mAdPollTimer != null) {
            mAdPollTimer.stop();
        }
        synchronized (mAnchorControllerMap) {
            mAnchorControllerMap.clear();
            mAnchorShowFlagMap.clear();
        }
    }

    /**
     * Stops at the first controller that reports the event as its own. HashMap order is
     * unspecified, so with overlapping ads the one that claims the touch is not fixed.
     */
    public boolean onTouchEvent(View parentView, MotionEvent event) {
        boolean isTouchEventOnAd = false;
        HashMap<String, QAdAnchorBaseController> adAnchorBaseControllerHashMap = copyAnchorControllerMap();
        synchronized (adAnchorBaseControllerHashMap) {
            for (QAdAnchorBaseController adAnchorController : adAnchorBaseControllerHashMap.values()) {
                if (adAnchorController.onTouchEvent(parentView, event)) {
                    isTouchEventOnAd = true;
                    break;
                }
            }
        }
        return isTouchEventOnAd;
    }
    
    /**
     * Returns null for a null anchorId or for an anchor without a controller, which is what lets
     * the callbacks above drop calls for unknown anchors.
     */
    private QAdAnchorAdInfo getAnchorAdInfo(String anchorId) {
        synchronized (mAnchorControllerMap) {
            if (anchorId != null) {
                QAdAnchorBaseController adAnchorController = mAnchorControllerMap.get(anchorId);
                if (adAnchorController != null) {
                    return adAnchorController.getAnchorAdInfo();
                }
            }
        }
        return null;
    }

    /**
     * Only non-positive values are replaced. Example: at 1,000,000,000,000 ms, expiredTime becomes
     * (1,000,000,000,000 + 604,800,000) / 1000 = 1,000,604,800 seconds.
     */
    private void invalidateExpiredTime(AdInsideAnchorResponse adInsideAnchorResponse) {
        if (adInsideAnchorResponse != null && adInsideAnchorResponse.expiredTime <= 0) {
            // 默认7天后过期，单位秒
            adInsideAnchorResponse.expiredTime = ((System.currentTimeMillis() + 604800000L) / 1000);
        }
    }

    /**
     * Writes only when vid is non-empty and AnchorCache.cacheExist(vid) is true. vid and cid are
     * captured before the task is queued, so a later request change does not alter what gets
     * stored.
     */
    private void saveCache(final AdInsideAnchorResponse adInsideAnchorResponse) {
        if (adInsideAnchorResponse != null) {
            final String vid = getVid();
            final String cid = getCid();
            if (!TextUtils.isEmpty(vid) && AnchorCache.cacheExist(vid)) {
                QAdThreadManager.INSTANCE.execTask(new Runnable() {
                    @Override
                    public void run() {
                        AnchorCache.saveCache(vid, cid, adInsideAnchorResponse);
                    }
                });
            }
        }
    }

    /**
     * Returns "" when request info or its adVideoInfo is missing, which makes the offline path and
     * saveCache skip their work.
     */
    private String getVid() {
        QAdRequestInfo requestInfo = getQAdRequestInfo();
        if (requestInfo != null && requestInfo.adVideoInfo != null) {
            return requestInfo.adVideoInfo.vid;
        }
        return "";
    }

    /**
     * Returns "" under the same conditions as getVid; it is only used as the cid passed to
     * AnchorCache.saveCache.
     */
    private String getCid() {
        QAdRequestInfo requestInfo = getQAdRequestInfo();
        if (requestInfo != null && requestInfo.adVideoInfo != null) {
            return requestInfo.adVideoInfo.coverId;
        }
        return "";
    }
    
    private AnchorAdListener getAnchorAdListener() {
        return mIAnchorAdListener;
    }

    private QAdRequestInfo getQAdRequestInfo() {
        return mQAdRequestInfo;
    }
    
    /**
     * A shallow copy made under the lock; the controllers themselves are shared with the live map.
     */
    @NonNull
    private HashMap<String, QAdAnchorBaseController> copyAnchorControllerMap() {
        synchronized (mAnchorControllerMap) {
            return new HashMap<>(mAnchorControllerMap);
        }
    }
}
