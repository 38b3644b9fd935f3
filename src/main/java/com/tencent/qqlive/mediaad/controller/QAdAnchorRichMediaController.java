/*
 * Runs one rich-media anchor ad from load to close. loadAd decodes the first template item into an
 * AdInsideAnchorRichMediaItem and builds a QAdAnchorRichMediaView over it. If an anchor listener
 * exists, it attaches the view on the handler thread and starts a timeout. The view reports back
 * through mRichMediaListener: action type 6 is the ping that marks the ad live and sends exposure
 * and start reports, while other types close the ad, jump or send click reports. Jumps run through
 * a QAdActionHandler whose events return via QAdAnchorClickHandler. Load failure, timeout, the
 * close action, view failure and hiding all end in notifyCloseAd.
 */
package com.tencent.qqlive.mediaad.controller;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.mediaad.data.QAdAnchorAdInfo;
import com.tencent.qqlive.mediaad.view.anchor.data.QAdAnchorRichMediaInfo;
import com.tencent.qqlive.mediaad.view.anchor.richmedia.QAdAnchorRichMediaView;
import com.tencent.qqlive.ona.protocol.jce.AdAnchorItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideAnchorRichMediaItem;
import com.tencent.qqlive.ona.protocol.jce.AdTempletItem;
import com.tencent.qqlive.qadcommon.encryption.QADAdxEncryDataUtils;
import com.tencent.qqlive.qadcore.event.IEventHandler;
import com.tencent.qqlive.qadcore.event.IQAdEventObject;
import com.tencent.qqlive.qadcore.plugin.AdCoreBaseMraidAdView;
import com.tencent.qqlive.qadcore.view.QAdLandPageInfoPublisher;
import com.tencent.qqlive.qadreport.adaction.baseaction.QADCoreActionInfo;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandler;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandlerFactory;
import com.tencent.qqlive.qadreport.adexposure.QAdStandardExposureReportInfo;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadreport.core.QAdReporter;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.Utils;
import com.tencent.qqlive.report.anchor_ad.QAdAnchorReportDataWrapper;
import com.tencent.qqlive.util.QAdAnchorDataHelper;
import com.tencent.qqlive.util.QAdAnchorUtils;
import com.tencent.qqlive.util.QAdRichMediaConfigHelper;
import com.tencent.qqlive.utils.HandlerUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 富媒体锚点广告控制器
 */
public class QAdAnchorRichMediaController extends QAdAnchorBaseController {
    private static final String TAG = "QAdAnchorRichMediaController";
    private QAdAnchorRichMediaView mAnchorRichMediaView;
    private AdAnchorItem mAdAnchorItem;
    /**
     * Decoded payload; order item, extra report item and share item are read from it by the report
     * and click helpers, which all guard against null.
     */
    private AdInsideAnchorRichMediaItem mAdAnchorRichMediaItem;
    /**
     * Built in loadAdSucceed and reused by the fetch, start and complete reports, so those reports
     * only have data after a successful load.
     */
    private QAdAnchorReportDataWrapper mDp3ReportWrapper;
	// 超时判断。当富媒体在配置时间内没有ping时，直接关闭富媒体广告
    private boolean isRichMediaPinged;
    
    public QAdAnchorRichMediaController(Context context, IEventHandler eventHandler) {
        super(context,eventHandler);
    }

    @Override
    public void loadAd(ViewGroup adContainer, AdAnchorItem fodder, QAdRequestInfo requestInfo) {
        // Base setup runs before any early return, so the failure paths below also run after it.
        super.loadAd(adContainer, fodder, requestInfo);
        // Checked before parsing, so in the small-screen case the payload is never decoded and
        // notifyCloseAd can only tell the listener.
        if (QAdAnchorUtils.isMiniscape(mContext, adContainer.getWidth(), adContainer.getHeight())) {
            // 现阶段 不支持在小屏环境下进行锚点广告加载
            loadAdFailed();
            return;
        }
        // Kept so getAnchorInfoJson can later read the anchor time from its pointItem.
        mAdAnchorItem = fodder;

        // Null when the template list or first item is missing, the view type is not 7, or
        // decoding fails; each of these closes the ad.
        mAdAnchorRichMediaItem = getAdResponse(mAdAnchorItem);
        if(mAdAnchorRichMediaItem == null){
            loadAdFailed();
            return;
        }

        mAnchorRichMediaView = new QAdAnchorRichMediaView(mContext);
        mAnchorRichMediaView.setData(getRichMediaAnchorInfo(mAdAnchorRichMediaItem, requestInfo));
        mAnchorRichMediaView.setOnAnchorRichMediaAdEventListener(mRichMediaListener);

        // Reset before attaching so a timeout from this load only counts pings that arrive after
        // it.
        isRichMediaPinged = false;

        // Payload and view are ready here, so the report wrapper and attach step can rely on them.
        loadAdSucceed(fodder, requestInfo, adContainer);


    }

    private void loadAdFailed(){
        notifyCloseAd();
    }

    private void loadAdSucceed(AdAnchorItem fodder, QAdRequestInfo requestInfo , ViewGroup adContainer) {
        // Needs mAdAnchorRichMediaItem to be non-null, which loadAd has just checked.
        mDp3ReportWrapper = QAdAnchorReportDataWrapper.getDp3ReportWrapper(mAdAnchorRichMediaItem.extraReportItem, mAdAnchorRichMediaItem.orderItem, fodder, requestInfo);

        IAnchorAdListener listener = getIAnchorAdListener();
        // Attaching depends on the listener: without one, the view is built but never attached and
        // no timeout is started.
        if (listener != null) {
            listener.onReceiveAd(mAnchorId);
            attachTo(adContainer);
        }
    }

    @Override
    public QAdAnchorAdInfo getAnchorAdInfo() {
        // Order id is null when the payload or its order item is missing.
        return new QAdAnchorAdInfo(getAdType(), getOrderId(),
                                        mAnchorId);
    }

    public int getAdType() {
        return 13;
    }

    //------------------------------------------------------------------------
    // 数据层解析


    private AdInsideAnchorRichMediaItem getAdResponse(AdAnchorItem fodder) {
        // Only the first template item is ever read.
        if (fodder == null
                || fodder.templetItemList == null
                || fodder.templetItemList.get(0) == null) {
            return null;
        }

        AdInsideAnchorRichMediaItem adResponse = null;
        // Type 7 is decoded; type 3 is passed to handleEmptyAdResponse but still returns null, so
        // loadAd treats it as a failure, as it does any other type.
        switch (fodder.templetItemList.get(0).viewType) {
            case 3:
                handleEmptyAdResponse(fodder.templetItemList.get(0));
                break;
            case 7:
                adResponse = handleRichMediaAdResponse(fodder.templetItemList.get(0));
                break;
            default:
                break;
        }

        return adResponse;
    }

    private AdInsideAnchorRichMediaItem handleRichMediaAdResponse(AdTempletItem templetItem) {
        AdInsideAnchorRichMediaItem adResponse = null;
        try {
            // Any decode exception is logged and turned into a null result rather than thrown to
            // loadAd.
            adResponse = Utils.bytesToJce(templetItem.data, new AdInsideAnchorRichMediaItem());
        } catch (Exception e) {
            QAdLog.e(TAG, e);
        }
        return adResponse;
    }

    private QAdAnchorRichMediaInfo getRichMediaAnchorInfo(AdInsideAnchorRichMediaItem adResponse, QAdRequestInfo requestInfo) {
        // Always returns an object; with a null response its fields keep their defaults.
        QAdAnchorRichMediaInfo richMediaInfo = new QAdAnchorRichMediaInfo();
        if (adResponse != null) {
            richMediaInfo.adOrderItem = adResponse.orderItem;
            richMediaInfo.adRequestInfo = requestInfo;
            richMediaInfo.adRichMediaItem = adResponse.richMediaItem;
        }
        return richMediaInfo;
    }

    @Override
    public void attachTo(final ViewGroup viewGroup) {
        if (viewGroup != null) {
            // Posted to the handler, so the fetch report and the attach happen later, together,
            // and are both skipped if the view is gone by then.
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (mAnchorRichMediaView != null) {
                        // 加入播放器
                        doDpReportFetchFodder(mDp3ReportWrapper);
                        mAnchorRichMediaView.attachTo(viewGroup);
                        QAdLog.d(TAG, "[SHOW][Attach] AnchorRichMediaView Attach to MediaPLayer");
                    }
                }
            });

            //开始超时检测
            checkRichMediaTimeout();
        }
    }

    /**
     * Tells the listener the ad completed with false, then sends event 10002 only when an order id
     * is available.
     */
    private void notifyCloseAd() {
        IAnchorAdListener listener = getIAnchorAdListener();
        if(listener != null){
            listener.onAdCompleted(mAnchorId, false);
        }
        if(mAdAnchorRichMediaItem != null && mAdAnchorRichMediaItem.orderItem != null)
        sendEvent(10002, new QAdAnchorAdInfo(getAdType(), mAdAnchorRichMediaItem.orderItem.orderId, mAnchorId));
    }

    @Override
    public void closeAd() {
        // Cancels the pending timeout so it cannot fire notifyCloseAd after the ad has closed.
        super.closeAd();
        HandlerUtils.removeCallbacks(delayCheckRunnable);
        // 关闭富媒体广告
        if (mAnchorRichMediaView != null) {
            mAnchorRichMediaView.close();
        }
    }

    //单次延时任务，超时未ping则关闭广告
    private Runnable delayCheckRunnable = new Runnable() {
        @Override
        public void run() {
            // The ping in onRichMediaViewClick type 6 sets this flag, so a ping before the delay
            // keeps the ad open.
            if(!isRichMediaPinged){
                QAdLog.w(TAG, "rich media timeout, remove rich view");
                notifyCloseAd();
            }
        }
    };

    private void checkRichMediaTimeout(){
        // The config value is in seconds: 5 gives 5000 ms, while 0 or a negative value disables
        // the check.
        int timeout = QAdRichMediaConfigHelper.getAnchorRichAdTimeOutInterval() * 1000;
        // Without a view there is nothing to time out.
        if(timeout > 0 && mAnchorRichMediaView != null){
            HandlerUtils.postDelayed(delayCheckRunnable, timeout);
        }

    }

    /**
     * Callback set the view uses to report clicks, failures and custom commands, and to query
     * playback state.
     */
    private QAdAnchorRichMediaView.OnAnchorRichMediaAdEventListener mRichMediaListener = new QAdAnchorRichMediaView.OnAnchorRichMediaAdEventListener() {

        @Override
        public void onRichMediaClick(String url, int viewType) {
            // Every click type from the view, including the ping and the close action, goes
            // through this one dispatcher.
            onRichMediaViewClick(url, viewType);
            QAdLog.d(TAG, "AnchorRichMediaView Click url：" + url + " ClickType：" + viewType);
        }

        @Override
        public void onCreateMraidViewFailed() {
            // A failed MRAID view cannot show the ad, so it is closed at once.
            onRichMediaViewFailed();
        }

        @Override
        public void onCustomCommand(String command, Object value) {
            IAnchorAdListener listener = getIAnchorAdListener();
            if (listener != null) {
                // Custom commands are passed through untouched, tagged with this anchor's id.
                listener.onCustomCommand(mAnchorId, command, value);
            }
        }

        @Override
        public int getPlayedPosition() {
            IAnchorAdListener listener = getIAnchorAdListener();
            // The listener's played position is narrowed to int; 0 is returned when no listener is
            // set.
            return (listener != null) ? (int) listener.getPlayedPosition(mAnchorId) : 0;
        }

        @Override
        public String getAnchorInfoJson() {
            // The view gets null when the anchor item or its point item is missing.
            if(mAdAnchorItem == null || mAdAnchorItem.pointItem == null){
                return null;
            }

            JSONObject json = new JSONObject();
            try {
                // Produces, for example, {"time":30,"index":0} when anchorTime is 30; index is
                // always 0.
                json.put("time", mAdAnchorItem.pointItem.anchorTime);
                json.put("index", 0);
            } catch (JSONException e) {
                QAdLog.e(TAG, e);
            }

            return json.toString();
        }
    };

    private void onRichMediaViewClick(String url, int actType) {
        // Type 7 sends the complete report and closes the ad, 1 and 2 jump, 4 sends the full click
        // report, 5 sends a click-only report, 6 is the ping, and any other type is only logged.
        switch (actType) {
            case 7:
                doDp3reportCompleteAd(mDp3ReportWrapper);
                notifyCloseAd();
                break;
            case 1:
            case 2:
                // 点击跳转
                onJump(url, actType, mAdAnchorRichMediaItem);
                break;
            case 4:
                doRichMediaClickReport(mAdAnchorRichMediaItem, true);
                break;
            case 5:
                doRichMediaClickReport(mAdAnchorRichMediaItem, false);
                break;
            case 6:
                // Set first so the pending timeout no longer closes the ad, whatever the reports
                // below do.
                isRichMediaPinged = true;
                doOriginExposureReport();
                // Event 10001 needs an order id, but the start report below is attempted either
                // way.
                if(mAdAnchorRichMediaItem != null && mAdAnchorRichMediaItem.orderItem != null) {
                    sendEvent(10001,
                            new QAdAnchorAdInfo(getAdType(), mAdAnchorRichMediaItem.orderItem.orderId, mAnchorId));
                }
                doDp3reportStartAd(mDp3ReportWrapper, null);
                break;
            default:
                QAdLog.d(TAG, "onRichMediaViewClick --> wrong type！ " + actType + " , url = " + url);
                break;
        }
    }

    /**
     * 上报富媒体点击上报数据
     * @param adInsideAnchorRichMediaItem 富媒体广告数据
     * @param viewClickReport true时调用reportClickEvent；false时仅上报点击(reportOnlyClickEvent)
     */
    private void doRichMediaClickReport(AdInsideAnchorRichMediaItem adInsideAnchorRichMediaItem, boolean viewClickReport) {
        // Sends nothing unless the order item and its action are present.
        if(adInsideAnchorRichMediaItem != null && adInsideAnchorRichMediaItem.orderItem != null && adInsideAnchorRichMediaItem.orderItem.adAction != null) {
            QAdReportBaseInfo reportInfo = QAdAnchorDataHelper.makeInsidePlayClickReportInfo(adInsideAnchorRichMediaItem.orderItem,
                    getRequestId(), null,
                    adInsideAnchorRichMediaItem.orderItem.adAction.actionType, 1014);

            // True sends reportClickEvent, false sends reportOnlyClickEvent; both share the same
            // report info and retry flag.
            if(viewClickReport) {
                QAdReporter.reportClickEvent(reportInfo, needRetryReport(),null);
            }else{
                // 纯粹素材点击上报
                QAdReporter.reportOnlyClickEvent(reportInfo, needRetryReport(), null);

            }
        }
    }

    private void onJump(String url, int actType, AdInsideAnchorRichMediaItem adInsideAnchorRichMediaItem) {
        QAdLog.d(TAG, "onRichMediaJump --> url = " + url);
        // A null, empty or literal "undefined" url from the view falls back to the stored payload;
        // any other url goes into a clone built with the url and click type.
        if (TextUtils.isEmpty(url) || "undefined".equals(url)) {
            doClick(adInsideAnchorRichMediaItem);
        } else {
            AdInsideAnchorRichMediaItem richMediaItemClone = QAdAnchorDataHelper.getCloneAdAnchorRichMediaItem(url, actType, adInsideAnchorRichMediaItem);
            doClick(richMediaItemClone);
        }

    }

    private void doClick(AdInsideAnchorRichMediaItem adAnchorRichMediaItem) {
        if (adAnchorRichMediaItem != null) {
            // The factory can return null for this action info, and then neither the action nor
            // its click report runs.
            QADCoreActionInfo needReportInfo = QAdAnchorDataHelper.makeCoreAction(adAnchorRichMediaItem.orderItem, adAnchorRichMediaItem.shareItem, adAnchorRichMediaItem.extraReportItem, getRequestId());
            QAdActionHandler actionHandler = QAdActionHandlerFactory.buildActionHandleWithActionInfo(needReportInfo, mContext);
            if (actionHandler != null) {
                // 设置点击动作事件监听
                actionHandler.setActionHandlerEventListener(new QAdAnchorClickHandler(new QAdAnchorClickHandler.QAdRichMediaUIListener() {
                    @Override
                    public void onDialogPresent() {//do nothing
                    }

                    @Override
                    public void onDialogDisappear() {//do nothing
                    }

                    @Override
                    public void onHalfLandingPageOpen() {
                        // A half-screen landing page only asks the player to leave full screen
                        // while the device is in landscape.
                        if(Utils.isLandscape(mContext)) {
                            IAnchorAdListener listener = getIAnchorAdListener();
                            if (listener != null) {
                                //通知退出全屏
                                listener.onExitFullScreenClick(mAnchorId);
                            }
                        }
                    }

                    @Override
                    public void onWisdomReport(String wisdomData) {

                    }

                    @Override
                    public void onLandingPageWillPresent() {
                        // Listener and view work is posted to the handler, while the callback
                        // registration below runs at once on the calling thread.
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                IAnchorAdListener listener = getIAnchorAdListener();
                                if (listener != null) {
                                    listener.onLandingViewWillPresent(mAnchorId);
                                }
                                if(mAnchorRichMediaView != null && mAnchorRichMediaView.getRichMediaViewManager() != null){
                                    mAnchorRichMediaView.getRichMediaViewManager().onApplicationResignActive(AdCoreBaseMraidAdView.ActiveType.LANDING_PAGE);
                                }
                            }
                        });
                        // 注册落地页信息回调，收到后注销
                        QAdLandPageInfoPublisher.register(mLandPageInfoCallback);
                    }

                    @Override
                    public void onLandingPageClose() {
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                IAnchorAdListener listener = getIAnchorAdListener();
                                if (listener != null) {
                                    listener.onLandingViewClosed(mAnchorId);
                                }
                                if(mAnchorRichMediaView != null && mAnchorRichMediaView.getRichMediaViewManager() != null){
                                    mAnchorRichMediaView.getRichMediaViewManager().onLandingPageClosed();
                                }
                            }
                        });
                    }

                    @Override
                    public void onJumpLandingPageSuccess() {
                        IAnchorAdListener listener = getIAnchorAdListener();
                        if (listener != null) {
                            listener.onLandingViewPresented(mAnchorId);
                        }
                    }

                },mQAdRequestInfo, adAnchorRichMediaItem.orderItem, adAnchorRichMediaItem.extraReportItem));

                // 构造点击上报信息
                QAdReportBaseInfo actionClickInfo = QAdAnchorDataHelper.makeInsidePlayClickReportInfo(adAnchorRichMediaItem.orderItem, getRequestId(), null, needReportInfo.eAdActionType, 0);
                if (actionClickInfo != null) {
                    actionClickInfo.setNeedRetry(needRetryReport());
                }
                // The action handler's later events come back through the QAdAnchorClickHandler
                // set above.
                actionHandler.doClick(actionClickInfo, null);
                QAdLog.d(TAG,"[CLICK] 执行点击事件");
            }
        }
    }

    private QAdLandPageInfoPublisher.ILandPageInfoCallback mLandPageInfoCallback = new QAdLandPageInfoPublisher.ILandPageInfoCallback() {

        @Override
        public void onPublishLandPage(QAdLandPageInfoPublisher.LandPageInfo landPageInfo) {
            // Only unregisters itself; the published page info is not used.
            QAdLandPageInfoPublisher.unregister(mLandPageInfoCallback);
        }
    };

    private void onRichMediaViewFailed() {
        //富媒体控件创建失败，关闭广告
        notifyCloseAd();
    }

    private void doOriginExposureReport() {
        if (mAdAnchorRichMediaItem != null && mAdAnchorRichMediaItem.orderItem != null) {
            // Encrypts the request id for the exposure; the retry flag follows the payload's extra
            // report item.
            QAdStandardExposureReportInfo exposureInfo = QAdStandardExposureReportInfo.createExposureInfo(mAdAnchorRichMediaItem.orderItem,
                    1000, QADAdxEncryDataUtils.encryDataWithRequestId(getRequestId()), 0L);
            exposureInfo.setNeedRetry(needRetryReport());
            exposureInfo.sendReport(null);
        }
    }


    private boolean needRetryReport() {
        // Retries only when the payload's extra report item asks for them; false if the payload or
        // item is missing.
        return mAdAnchorRichMediaItem != null && mAdAnchorRichMediaItem.extraReportItem != null && mAdAnchorRichMediaItem.extraReportItem.needRetryReport;
    }

    //获取广告单元id
    private String getOrderId() {
        return (mAdAnchorRichMediaItem != null && mAdAnchorRichMediaItem.orderItem != null) ? mAdAnchorRichMediaItem.orderItem.orderId : null;
    }

    @Override
    public boolean onTouchEvent(View view, MotionEvent event) {
        // Touches go to the view; with no view the event is reported as not consumed.
        return mAnchorRichMediaView != null && mAnchorRichMediaView.onTouchEvent(event);
    }

    @Override
    public void onEvent(int eventId, IQAdEventObject object) {
        // Base handling runs first, then event 10003 tells the listener the ad completed with
        // false; unlike notifyCloseAd, no event 10002 is sent.
        super.onEvent(eventId, object);
        switch (eventId) {
            case 10003:
                QAdLog.i(TAG, "[RichMedia] AnchorRichMedia ad receive pause, close AnchorRichMedia ad");
                IAnchorAdListener listener = getIAnchorAdListener();
                if (listener != null) {
                    listener.onAdCompleted(mAnchorId, false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hiding takes the same close path as a load failure or timeout.
     */
    @Override
    public void onAdHide() {
        //广告隐藏，通知关闭广告
        notifyCloseAd();
    }
}
