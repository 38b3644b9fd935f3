/*
 * Abstract base for corner ad controllers that holds the shared context, request data, view and
 * listener, and gives subclasses empty lifecycle and view-callback hooks to override. The
 * constructor creates a per-instance request id and registers the controller with the event
 * handler, and closeAd unregisters it, so closeAd has to run for the controller to stop receiving
 * events. loadAd records the anchor id and request info that later reports and listener calls rely
 * on. Incoming mutex show and hide events are filtered through isMutexAd, which subclasses
 * override, and empty-ad responses and dp3 start, complete and fodder reports go out through
 * reporting helpers.
 */
package com.tencent.qqlive.mediaad.controller;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.qqlive.mediaad.data.QAdAnchorAdInfo;
import com.tencent.qqlive.mediaad.view.anchor.baseview.QAdAnchorBaseView;
import com.tencent.qqlive.ona.protocol.jce.AdAnchorItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideEmptyItem;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.ona.protocol.jce.AdTempletItem;
import com.tencent.qqlive.qadcommon.encryption.QADAdxEncryDataUtils;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.event.IEventHandler;
import com.tencent.qqlive.qadcore.event.IQAdEvent;
import com.tencent.qqlive.qadcore.event.IQAdEventObject;
import com.tencent.qqlive.qadcore.service.QADServiceHandler;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.qqlive.qadreport.adclick.QAdStandardEmptyReportInfo;
import com.tencent.qqlive.qadutils.PauseAdUtils;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.report.anchor_ad.QAdAnchorReportDataWrapper;
import com.tencent.qqlive.report.anchor_ad.dp3.QAdAnchorDp3Helper;
import com.tencent.qqlive.report.mta.QAdMTADataHelper;
import com.tencent.qqlive.utils.HandlerUtils;

import java.util.List;
import java.util.Map;

/**
 * 角标广告控制器
 */
public abstract class QAdAnchorBaseController extends QAdBaseController
        implements QAdAnchorBaseView.QAdAnchorViewEventListener, IQAdEvent {
    private static final String TAG = "[QAd][Anchor]QAdAnchorBaseController";

    //常用属性
    protected IEventHandler mEventHandler;
    protected Context mContext;
    /**
     * Anchor id set by loadAd. It is empty when the item or its pointItem is missing and null
     * before loadAd runs, and it is passed to the listener when the play position is read.
     */
    String mAnchorId;
    /**
     * Request info from loadAd, used for the common id properties in the empty-ad report.
     */
    protected QAdRequestInfo mQAdRequestInfo;

    //广告请求有关
    protected String mRequestId;

    //广告View相关
    volatile QAdAnchorBaseView mQAdAnchorBaseView;

    //广告事件监听
    private volatile IAnchorAdListener mIAnchorAdListener;

    public abstract QAdAnchorAdInfo getAnchorAdInfo();


    QAdAnchorBaseController(Context context, IEventHandler eventHandler) {
        mContext = context;
        // One UUID per controller, used as the capture id and, once encrypted, in empty-ad
        // reports.
        mRequestId = AdCoreUtils.getUUID();
        mEventHandler = eventHandler;
        // A null handler is allowed; the controller then neither receives events nor sends them.
        if (mEventHandler != null) {
            mEventHandler.register(this);
        }
    }

    private String getAnchorId(AdAnchorItem pointItem) {
        if (pointItem != null && pointItem.pointItem != null) {
            // Reads the id from the nested pointItem, so both levels must be non-null; otherwise
            // an empty string is returned.
            return pointItem.pointItem.anchorId;
        }
        return "";
    }

    IAnchorAdListener getIAnchorAdListener() {
        return mIAnchorAdListener;
    }


    /**
     * 获取抓包唯一标识
     *
     * @return 抓包标识
     */
    public String getRequestId() {
        return mRequestId;
    }


    public void setCornerAdListener(IAnchorAdListener iAnchorAdListener) {
        // Stored in a volatile field so report code reads the latest listener; null is accepted
        // and leaves play positions in dp3 reports as empty strings.
        mIAnchorAdListener = iAnchorAdListener;
    }

    /**
     * The base step only records the anchor id and request info and does not use playContainer;
     * overrides should call super, or mAnchorId and mQAdRequestInfo stay unset for reports and
     * listener calls.
     */
    protected void loadAd(final ViewGroup playContainer,
                          AdAnchorItem adAnchorItem, QAdRequestInfo adRequestInfo) {
        mAnchorId = getAnchorId(adAnchorItem);
        mQAdRequestInfo = adRequestInfo;

    }


    /**
     * 周期性执行的动作
     */
    public void doRepeatedWork(long playPos) {
    }

    /**
     * 关闭广告时注销事件监听
     */
    public void closeAd() {
        // Unregistering here matches the register in the constructor, so no more onEvent calls
        // arrive through this handler after closeAd.
        if (mEventHandler != null) {
            mEventHandler.unRegister(this);
        }
    }

    /**
     * 暂停广告项
     */
    public void pauseAd() {

    }

    /**
     * 恢复广告项
     */
    public void resumeAd() {

    }

    /**
     * 开始广告项
     */
    public void startAd() {

    }

    @Override
    public void onAdPlay() {
    }

    /**
     * 广告被曝光
     */
    @Override
    public void onAdExposure() {
    }

    /**
     * 用户点击了角标广告
     */
    @Override
    public void onCornerClick(int x, int y) {
    }

    /**
     * 用户点击了角标广告的关闭按钮
     */
    @Override
    public void onCloseClick() {
    }

    @Override
    public void onAdComplete() {

    }

    @Override
    public void onOrientationChanged(int orientation) {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdHide() {
    }

    public void attachTo(final ViewGroup playContainer) {
        if (playContainer != null) {
            if (mQAdAnchorBaseView != null) {
                // Attachment runs later through HandlerUtils.post, and the view is checked again
                // inside because the volatile field may be cleared between posting and running.
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mQAdAnchorBaseView != null) {
                            mQAdAnchorBaseView.attachTo(playContainer);
                        }
                    }
                });
            }
            // This is logged whenever a container is given, even if no view existed and nothing
            // was posted.
            QAdLog.d(TAG, "[SHOW][Attach] anchorAd Attach to MediaPLayer");
        }
    }

    //处理无广告数据信息
    void handleEmptyAdResponse(AdTempletItem adTempletItem) {
        // 处理空白广告
        try {
            // Decodes the template's raw bytes as an AdInsideEmptyItem; any Throwable from
            // decoding or reporting falls to the catch, which only logs it.
            AdInsideEmptyItem insideEmptyItem = PauseAdUtils.bytesToJce(adTempletItem.data,
                    new AdInsideEmptyItem());
            if (insideEmptyItem != null) {
                doEmptyItemReport(insideEmptyItem.orderItem);
            }
            QAdLog.d(TAG, "[RESPONSE][EMPTY] ReceiveAd = Empty");
        } catch (Throwable e) {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append("[RESPONSE][EMPTY] adTempletItem byteToJCE error.").append(e);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            QAdLog.e(TAG, stringBuilder.toString());
        }
    }

    //空白广告上报数据
    private void doEmptyItemReport(AdOrderItem orderItem) {
        // Builds the empty report from the order item, the request id encrypted by
        // QADAdxEncryDataUtils, and common id properties from the request info; a null result
        // means nothing is sent.
        QAdStandardEmptyReportInfo dp3EmptyInfo = QAdStandardEmptyReportInfo.createClickReportInfo(orderItem,
                QADAdxEncryDataUtils.encryDataWithRequestId(getRequestId()),
                QAdMTADataHelper.getCommonIdProperties(mQAdRequestInfo, orderItem));
        if (dp3EmptyInfo != null) {
            dp3EmptyInfo.sendReport(null);
        }
    }

    protected void sendEvent(int event, IQAdEventObject eventObject) {
        // Events are dropped silently when no handler was supplied.
        if (mEventHandler != null) {
            mEventHandler.sendEvent(event, eventObject);
        }
    }

    @Override
    public void onEvent(int eventCode, IQAdEventObject eventObject) {
        // Null objects are logged and ignored, and non-null objects that are not QAdAnchorAdInfo
        // fall through with no action.
        if (eventObject == null) {
            QAdLog.w(TAG, "onEvent object is null");
            return;
        }
        if (eventObject instanceof QAdAnchorAdInfo) {
            QAdAnchorAdInfo messageObject = (QAdAnchorAdInfo) eventObject;
            switch (eventCode) {
                // 互斥广告显示
                case 10001:
                    // isMutexAd returns false in this base class, so these branches do nothing
                    // unless a subclass overrides both the check and the handler.
                    if (isMutexAd(messageObject)) {
                        handleMutexAdShow();
                    }
                    break;
                // 互斥广告隐藏
                case 10002:
                    if (isMutexAd(messageObject)) {
                        handleMutexAdHide();
                    }
                    break;
                // Other event codes are ignored.
                default:
                    break;
            }
        }
    }

    public boolean onTouchEvent(View view, MotionEvent motionEvent) {
        // Touch is handed to the ad view when one is present; without a view the event is reported
        // as not consumed.
        if (mQAdAnchorBaseView != null) {
            return mQAdAnchorBaseView.onTouchEvent(motionEvent);
        }
        return false;
    }

    protected void handleMutexAdShow() {
        // do nothing
    }

    protected void handleMutexAdHide() {
        // do nothing
    }

    protected boolean isMutexAd(QAdAnchorAdInfo messageObject) {
        // do nothing
        return false;
    }

    //->CornerADAction------------------------------------------------------------------------------

    public interface IAnchorAdListener {
        /**
         * 角标广告是否已经被释放的回调
         */
        void onLandingViewClosed(String anchorId);

        /**
         * 角标广告是否插屏打开准备的回调
         */
        void onLandingViewWillPresent(String anchorId);

        /**
         * 角标广告是否插屏打开的回调
         */
        void onLandingViewPresented(String anchorId);

        /**
         * 角标广告退回全屏播放的回调
         */
        void onExitFullScreenClick(String anchorId);

        /**
         * 角标请求到有效的广告的回调
         */
        void onReceiveAd(String anchorId);

        /**
         * 角标请求是否失败的回调
         */
        void onFailed(String anchorId, ErrorCode errorCode);

        /**
         * 角标应用了播放暂停策略
         */
        void onPauseAdApplied(String anchorId);

        /**
         * 角标应用了播放恢复策略
         */
        void onResumeAdApplied(String anchorId);

        /**
         * 其他自定义事件
         */
        Object onCustomCommand(String anchorId, String action, Object params);

        /**
         * 获取已经播放的广告形态数据
         */
        List<QAdAnchorAdInfo> getPlayedAdType();

        /**
         * 角标广告完成的回调
         *
         * @param anchorId       角标广告唯一id
         */
        void onAdCompleted(String anchorId, boolean landingViewUrl);

        /**
         * 获取播放器的播放位置
         */
        long getPlayedPosition(String anchorId);

        /**
         * 角标互动广告播放状态的回调
         *
         * @param anchorId 角标广告唯一id
         */
        void onInteractAdPlaying(String anchorId, boolean show);
    }

    //<-CornerADAction------------------------------------------------------------------------------


    /**
     * 上报dp3拉取素材信息
     *
     * @param eventReportData 事件信息
     */
    void doDpReportFetchFodder(QAdAnchorReportDataWrapper eventReportData) {
        // 处理角标通用上报
        QAdAnchorDp3Helper.reportDp3FetchFodder(eventReportData);
    }

    /**
     * 角标广告开始上报
     *
     * @param eventReportData 数据
     * @param dynamicProperties 动态信息
     */
    void doDp3reportStartAd(QAdAnchorReportDataWrapper eventReportData,
                            Map<String, String> dynamicProperties) {
        if (eventReportData != null) {
            QAdLog.d(TAG, "doDp3reportStartAd");
            // The play position comes from the listener at report time; with no listener the field
            // is an empty string.
            IAnchorAdListener iAnchorAdListener = getIAnchorAdListener();
            eventReportData.playVidTime = iAnchorAdListener != null
                    ? String.valueOf(iAnchorAdListener.getPlayedPosition(mAnchorId)) : "";
            QAdAnchorDp3Helper.reportDp3StartAd(eventReportData, dynamicProperties);
        }
    }

    /**
     * 角标广告完成上报
     *
     * @param eventReportData 数据
     */
    void doDp3reportCompleteAd(QAdAnchorReportDataWrapper eventReportData) {
        if (eventReportData != null) {
            QAdLog.d(TAG, "doDp3reportCompleteAd");
            // The same play-position lookup as the start report, done just before the completion
            // report is sent.
            IAnchorAdListener iAnchorAdListener = getIAnchorAdListener();
            eventReportData.playVidTime = iAnchorAdListener != null
                    ? String.valueOf(iAnchorAdListener.getPlayedPosition(mAnchorId)) : "";
            QAdAnchorDp3Helper.reportDp3AdCompleted(eventReportData);
        }
    }


    protected QAdAnchorBaseView getAdAnchorView() {
        // May be null until a subclass sets the view.
        return mQAdAnchorBaseView;
    }


    QADServiceHandler getAdServieHandler() {
        // Returns the globally configured service handler rather than one held by this controller.
        return QADUtilsConfig.getServiceHandler();
    }
}
