/*
 * Runs an interactive H5 ad tied to an anchor point in video playback. loadAd parses the anchor
 * response, creates the interact interface and has it build its view from the ad URL, then waits
 * for the ready event. doRepeatedWork feeds play positions; once the position passes the range
 * start plus TIME_RANGE, the ad is shown a single time, a poller times the display and exposure
 * reports are sent. Disabled config, missing data, no network, picture-in-picture, portrait
 * rotation, timeout, leaving the range, and close or error events all lead to notifyCloseAd;
 * closeAd then tears down the interface, poller and lifecycle registration.
 */
package com.tencent.qqlive.mediaad.controller;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.mediaad.data.QAdAnchorAdInfo;
import com.tencent.qqlive.mediaad.data.QAdInteractInfo;
import com.tencent.qqlive.mediaad.manager.QAdInteractPollerManager;
import com.tencent.qqlive.mediaad.poll.AdAnchorPollManager;
import com.tencent.qqlive.ona.protocol.jce.AdAnchorItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideInteractVideoItem;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.qadcommon.encryption.QADAdxEncryDataUtils;
import com.tencent.qqlive.qadcommon.interactAd.IQAdInteractInterface;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.event.IEventHandler;
import com.tencent.qqlive.qadcore.event.IQAdEventObject;
import com.tencent.qqlive.qadcore.utility.ActivityLifeCycleDispatcher;
import com.tencent.qqlive.qadcore.utility.BaseActivityLifecycleCallbacks;
import com.tencent.qqlive.qadreport.adaction.baseaction.QADCoreActionInfo;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandler;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandlerFactory;
import com.tencent.qqlive.qadreport.adexposure.QAdStandardExposureReportInfo;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.Utils;
import com.tencent.qqlive.report.anchor_ad.QAdInteractFunnelMTAReport;
import com.tencent.qqlive.util.QAdAnchorDataHelper;
import com.tencent.qqlive.util.QAdInsideConfigHelper;
import com.tencent.qqlive.utils.AppNetworkUtils;
import com.tencent.qqlive.utils.HandlerUtils;

/**
 * 互动广告 controller
 *
 */
public class QAdInteractController extends QAdAnchorBaseController {
    public static final String TAG = "[QAd]QAdInteractController";
    /**
     * Margin in the same units as play positions and anchor range times: it pushes the show
     * threshold to rangeBegin + TIME_RANGE and widens the in-range window to rangeEnd +
     * TIME_RANGE.
     */
    private static final int TIME_RANGE = 1000;
    // 互动广告API接口
    private volatile IQAdInteractInterface mIQAdInteractInterface;
    private AdInsideInteractVideoItem mAdInsideInteractVideoItem;
    private AdOrderItem mAdOrderItem;
    /**
     * Both range bounds are copied from the anchor point item in loadAd and stay 0 when that item
     * has no point item.
     */
    private long mAnchorRangeBeginTime;
    private long mAnchorRangeEndTime;
    // 用于上报打开广告时间
    private long mCurAccTime;
    // 是否可以进行关闭处理
    private boolean mCanCloseAd = true;
    // H5广告是否加载完成
    private volatile boolean mIsH5Ready = false;
    /**
     * Set to true once the play position first crosses the show threshold, even when the ad then
     * fails to show; lifecycle callbacks and onLayoutChange act only after that.
     */
    private volatile boolean mIsAdInitial;
    // 互动广告SDK放置广告的容器
    private  ViewGroup mRootView;
    /**
     * Top activity captured at construction; only lifecycle events for this exact instance are
     * forwarded.
     */
    private FragmentActivity mCurrentActivity;

    // 计时器回调
    private QAdInteractPollerManager.OnInteractAdPollListener mOnInteractAdPollListener =
            new QAdInteractPollerManager.OnInteractAdPollListener() {
                // Called by the poller with the time accumulated since startTiming; the value is
                // kept for the close and error reports.
                @Override
                public void onTimeTick(long curTime) {
                    // 刷新打开广告以后的时间
                    mCurAccTime = curTime;
                    // The check is strict, so a tick equal to the max show time does not close;
                    // the timeout path reports close reason 3 before closing.
                    if (isAdDisplayTimeOut(curTime)) {
                        QAdLog.i(TAG, "isAdDisplayTimeOut");
                        doCloseMTAReport(3);
                        notifyCloseAd();
                    }
                }
            };
    // 互动广告SDK定时器
    private volatile QAdInteractPollerManager mQAdInteractPollerManager = new QAdInteractPollerManager(mOnInteractAdPollListener);
    // 互动广告最大播放时长
    private long mInteractMaxShowTime = QAdInsideConfigHelper.getInteractAdVideoMaxShowInterval() * 1000L;
    // 是否允许显示互动广告
    private boolean mEnableInteractAd = QAdInsideConfigHelper.isEnableInteractVideoAd();
    /**
     * -1 marks that no position has been seen yet; checkPositionChange swallows the first position
     * and only records it.
     */
    private long mLastPlayPosition = -1;
    private long mCurrentPlayPosition = -1;
    /**
     * Pause and resume of the captured activity drive the SDK view and the display timer, so time
     * spent in the background is not counted.
     */
    private Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks = new BaseActivityLifecycleCallbacks() {

        @Override
        public void onActivityResumed(Activity activity) {
            if (!isCurrentActivity(activity)) {
                return;
            }
            if (mIsAdInitial) {
                QAdLog.i(TAG, "onActivityResumed");
                // Layout changes are ignored while the activity is paused and handled again after
                // resume.
                mCanCloseAd = true;
                onResume();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (!isCurrentActivity(activity)) {
                return;
            }
            if (mIsAdInitial) {
                QAdLog.i(TAG, "onActivityPaused");
                mCanCloseAd = false;
                onPause();
            }
        }
    };

    /**
     * The lifecycle callback is registered as soon as the controller exists and is removed only in
     * closeAd.
     */
    public QAdInteractController(Context context, IEventHandler eventHandler) {
        super(context, eventHandler);
        registerActivityLifecycleCallback();
        mCurrentActivity = QADUtilsConfig.getServiceHandler().getTopActivity();
    }

    @Override
    protected void loadAd(ViewGroup parent, AdAnchorItem item, QAdRequestInfo requestInfo) {
        QAdLog.i(TAG, "loadAd");
        super.loadAd(parent, item, requestInfo);
        // Kept as the container that loadAdUrl passes to the SDK; a null parent makes loadAdUrl
        // close the ad.
        mRootView = parent;
        if (!mEnableInteractAd) {
            QAdLog.i(TAG, "UnEnable to show Interact Ad");
            notifyCloseAd();
        } else {
            mAdInsideInteractVideoItem = getAdResponse(item);
            if (null == mAdInsideInteractVideoItem) {
                notifyCloseAd();
            } else {
                if (null != item.pointItem) {
                    mAnchorRangeBeginTime = item.pointItem.rangeBegin;
                    mAnchorRangeEndTime = item.pointItem.rangeEnd;
                }
                mAdOrderItem = mAdInsideInteractVideoItem.orderItem;
                // The interface must exist before loadAdUrl runs, because loadAdUrl reads it to
                // create the H5 view.
                mIQAdInteractInterface = QADUtilsConfig.getServiceHandler().newAdInteractInterface(
                        mContext, mAdInsideInteractVideoItem, mEventHandler);
                loadAdUrl();
            }
        }
    }

    /**
     * 从广告响应体中解析出互动广告数据
     */
    private AdInsideInteractVideoItem getAdResponse(AdAnchorItem item) {
        // Only the first template item is read: viewType 3 goes to the empty-response handling and
        // yields null, viewType 12 is parsed into the interact item, and any other type also
        // yields null, which makes loadAd close the ad.
        AdInsideInteractVideoItem adInteractVideoItem = null;
        if (null != item && null != item.templetItemList && null != item.templetItemList.get(0)) {
            switch (item.templetItemList.get(0).viewType) {
                case 3:
                    handleEmptyAdResponse(item.templetItemList.get(0));
                    break;
                case 12:
                    adInteractVideoItem = QAdAnchorDataHelper.handleAdInteractVideoResponse(item.templetItemList.get(0));
                    break;
            }
        }
        return adInteractVideoItem;
    }

    /**
     * 加载H5广告
     */
    private void loadAdUrl() {
        // An empty URL closes the ad at once; otherwise the preload-start funnel report is sent
        // and the SDK is asked to create its view, and readiness arrives later as event 10012.
        String interactAdUrl = QAdAnchorDataHelper.getInteractAdUrl(mAdInsideInteractVideoItem);
        if (TextUtils.isEmpty(interactAdUrl)) {
            QAdLog.i(TAG, "richMediaUrl is null");
            notifyCloseAd();
        } else {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("onLoadUrlSuccess ,baseUrl = ")
                    .append(interactAdUrl);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.i(TAG, builder.toString());
            // 通知拉起互动广告SDK
            IQAdInteractInterface iqAdInteractInterface = getIQAdInteractInterface();
            if (null != iqAdInteractInterface && null != mRootView) {
                QAdInteractFunnelMTAReport.doStartPreloadReport(mQAdRequestInfo, mAdOrderItem);
                iqAdInteractInterface.onViewCreated(mRootView, interactAdUrl);
            } else {
                notifyCloseAd();
            }
        }
    }

    /**
     * 检测广告是否满足加载条件
     * 当前判断条件为 网络正常 ， 不是画中画模式
     *
     * @return true ,满足加载条件，false ，不满足加载条件
     */
    private boolean checkShouldLoadAd() {
        // Network is checked first, so with no network and picture-in-picture both true only close
        // reason 8 is reported; picture-in-picture alone reports 7.
        if (!AppNetworkUtils.isNetworkActive()) {
            QAdLog.i(TAG, "checkShouldLoadAd --> no NetWork");
            doCloseMTAReport(8);
            return false;
        } else if (QADUtilsConfig.getServiceHandler().isInPictureInPictureMode()) {
            QAdLog.i(TAG, "checkShouldLoadAd --> ScreenMode is PicMode");
            doCloseMTAReport(7);
            return false;
        }
        return true;
    }

    @Override
    public void doRepeatedWork(long curPosition) {
        super.doRepeatedWork(curPosition);
        // Nothing happens on the first call or when the position has not moved, so a stalled
        // player does not re-trigger range handling.
        if (checkPositionChange(curPosition)) {
            // 更新当前播放位置
            mCurrentPlayPosition = curPosition;
            if ((mCurrentPlayPosition >= mAnchorRangeBeginTime - AdAnchorPollManager.BEGIN_PRELOAD_INTERVAL)
                    && (mCurrentPlayPosition <= mAnchorRangeEndTime + TIME_RANGE)) {
                onInAnchorRange();
            } else if (mCurrentPlayPosition != 0) {
                // 位置为0时不视为超出范围
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("onOutAnchorRange, curpos = ")
                        .append(mCurrentPlayPosition)
                        .append(", mAnchorRangeBeginTime = ")
                        .append(mAnchorRangeBeginTime)
                        .append(", mAnchorRangeEndTime = ")
                        .append(mAnchorRangeEndTime);
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.i(TAG, builder.toString());
                onOutAnchorRange();
            }
        }
    }

    /**
     * 判断展示时间是否超过最大播放时长
     *
     * @param showTime 展示时间
     * @return true ,超时、false ，未超时
     */
    private boolean isAdDisplayTimeOut(long showTime) {
        return showTime > mInteractMaxShowTime;
    }

    /**
     * Returns true only when a previously recorded position differs from the new one, and records
     * the new value each time.
     */
    private boolean checkPositionChange(long newPlayPosition) {
        if (mLastPlayPosition == -1) {
            mLastPlayPosition = newPlayPosition;
            return false;
        }
        if (newPlayPosition == mLastPlayPosition) {
            return false;
        }
        mLastPlayPosition = newPlayPosition;
        return true;
    }

    /**
     * 播放时间进入广告范围内
     */
    private void onInAnchorRange() {
        // mIsAdInitial 保证广告只初始化一次
        if (mCurrentPlayPosition >= (mAnchorRangeBeginTime + TIME_RANGE)
                && !mIsAdInitial) {
            // Entered only the first time the position reaches rangeBegin + TIME_RANGE; later
            // positions in range do nothing.
            QAdLog.i(TAG, "onInAnchorRange ");
            // The flag is set before the network and picture-in-picture checks, so a failed check
            // is not retried on later positions.
            mIsAdInitial = true;
            if (!checkShouldLoadAd()) {
                notifyCloseAd();
            } else {
                // 开始计时
                QAdInteractPollerManager qAdInteractPollerManager = getQAdInteractPollerManager();
                if (null != qAdInteractPollerManager) {
                    // The timer starts before readiness is checked; if the H5 is not ready the ad
                    // is closed right after.
                    qAdInteractPollerManager.startTiming();
                }
                IQAdInteractInterface iqAdInteractInterface = getIQAdInteractInterface();
                // The H5 must have reported ready through event 10012 before the threshold was
                // reached; otherwise a preload-fail report is sent and the ad is skipped.
                if (null != iqAdInteractInterface && mIsH5Ready) {
                    QAdLog.i(TAG, "onShowH5 ");
                    iqAdInteractInterface.onShowH5();
                    // 原生曝光上报
                    doOriginExposure();

                    // 曝光上报
                    QAdInteractFunnelMTAReport.doAdExprosureReport(mQAdRequestInfo, mAdOrderItem);
                    // Event 10001 carries ad type, order id and anchor id in the same form
                    // notifyCloseAd uses for event 10002.
                    sendEvent(10001,
                            new QAdAnchorAdInfo(getAdType(), QAdAnchorDataHelper.getOrderId(mAdInsideInteractVideoItem),
                                    mAnchorId));
                    // Tells the anchor listener the interactive ad is playing; closeAd sends the
                    // matching false.
                    onInteractAdPlaying(true);
                } else {
                    QAdLog.i(TAG, "skip Ad ----> H5 is no ready");
                    QAdInteractFunnelMTAReport.doPreloadFailReport(mQAdRequestInfo, mAdOrderItem);
                    notifyCloseAd();
                }
            }
        }
    }

    /**
     * 播放时间超出广告范围
     */
    private void onOutAnchorRange() {
        // Leaving the range closes without its own close-reason report, unlike the timeout and
        // layout paths.
        notifyCloseAd();
    }

    @Override
    public QAdAnchorAdInfo getAnchorAdInfo() {
        // Built fresh on each call from the current interact item, so the order id reflects
        // whatever loadAd parsed.
        return new QAdAnchorAdInfo(getAdType(), QAdAnchorDataHelper.getOrderId(mAdInsideInteractVideoItem),
                mAnchorId);
    }


    public int getAdType() {
        // Type value used in every QAdAnchorAdInfo this controller builds.
        return 3;
    }

    @Override
    public void onEvent(int evenType, IQAdEventObject object) {
        super.onEvent(evenType, object);
        switch (evenType) {
            case 10011:
                QAdLog.i(TAG, "onEvent --> CloseA");
                doCloseMTAReport(object);
                notifyCloseAd();
                break;
            case 10009:
                doJump(object);
                break;
            case 10012:
                QAdLog.i(TAG, "onEvent --> H5Ready");
                // Written here and read by onInAnchorRange, which may run on another thread, hence
                // the volatile field.
                mIsH5Ready = true;
                doPreloadSuccessMTAReport();
                break;
            case 10013:
                QAdLog.i(TAG, "onEvent --> SWITCH_SCREEN");
                onLayoutChange();
                break;
            case 10010:
                QAdLog.i(TAG, "onEvent --> playError");
                doErrorPlayMTAReport(object);
                notifyCloseAd();
                break;
        }
    }

    /**
     * 执行原生曝光上报
     */
    private void doOriginExposure() {
        // Skipped without an order item; the request id is encrypted before going into the
        // exposure info, and the retry flag follows the extra report item.
        if (null != mAdOrderItem) {
            QAdLog.d(TAG, "doOriginExprose");
            QAdStandardExposureReportInfo adStandardExposureReportInfo = QAdStandardExposureReportInfo.createExposureInfo(
                    mAdOrderItem,
                    1000,
                    QADAdxEncryDataUtils.encryDataWithRequestId(getRequestId()),
                    0L);
            adStandardExposureReportInfo.setNeedRetry(needRetryReport());
            adStandardExposureReportInfo.sendReport(null);
        }
    }

    /**
     * 预加载成功MTA上报
     */
    private void doPreloadSuccessMTAReport() {
        QAdInteractFunnelMTAReport.doPreloadSuccessReport(mQAdRequestInfo, mAdOrderItem);
    }

    /**
     * 关闭转MTA上报逻辑处理
     */
    private void doCloseMTAReport(IQAdEventObject object) {
        // Only a QAdInteractInfo carries the close reason; any other object type, or null, sends
        // no close report, though the caller still closes.
        if (null != object && object instanceof QAdInteractInfo) {
            int closeReason = ((QAdInteractInfo) object).closeReason;
            doCloseMTAReport(closeReason);
        }
    }

    /**
     * 互动广告错误上报
     */
    private void doErrorPlayMTAReport(IQAdEventObject object) {
        if (null != object && object instanceof QAdInteractInfo) {
            String errorCode = ((QAdInteractInfo) object).errorCode;
            // The failure report includes the display time accumulated so far and the SDK's error
            // code.
            QAdInteractFunnelMTAReport.doAdPlayFailReport(mQAdRequestInfo, mAdOrderItem, mCurAccTime, errorCode);
        }
    }

    /**
     * 关闭MTA上报逻辑处理
     *
     * @param closeReason 上报的关闭原因
     */
    private void doCloseMTAReport(int closeReason) {
        // Every close path calls this before notifyCloseAd so the report uses the display time
        // reached at that moment.
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("doCloseMTAReport ,closeReason = ")
                .append(closeReason);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.i(TAG, builder.toString());
        // 执行关闭上报
        QAdInteractFunnelMTAReport.doAdPlayCompletedReport(mQAdRequestInfo,
                mAdOrderItem, mCurAccTime, closeReason);
    }

    /**
     * 向外面传递广告关闭事件
     *
     */

    private void notifyCloseAd() {
        // Posted through HandlerUtils, so the listener callback and event 10002 run later, not
        // inside the caller. It does not release anything itself and can be posted more than once;
        // resources are freed in closeAd.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                QAdLog.i(TAG, "notifyCloseAd");
                // 回调锚点广告联系方
                IAnchorAdListener iAdContacts = getIAnchorAdListener();
                if (iAdContacts != null) {
                    // Completion is reported with false for every close path in this controller.
                    iAdContacts.onAdCompleted(mAnchorId, false);
                }

                sendEvent(10002,
                        new QAdAnchorAdInfo(getAdType(),
                                QAdAnchorDataHelper.getOrderId(mAdInsideInteractVideoItem),
                                mAnchorId));
            }
        });
    }


    @Override
    public void closeAd() {
        // The order matters: the listener is told playback stopped, the SDK view is destroyed,
        // then the timer is released and callbacks unregistered before fields are nulled, so later
        // posted onResume or onPause runnables find null and do nothing.
        super.closeAd();
        QAdLog.i(TAG, "closeAd");
        IAnchorAdListener iAdContacts = getIAnchorAdListener();
        if (null != iAdContacts) {
            iAdContacts.onInteractAdPlaying(mAnchorId, false);
        }
        IQAdInteractInterface iqAdInteractInterface = getIQAdInteractInterface();
        if (null != iqAdInteractInterface) {
            // 销毁互动广告
            iqAdInteractInterface.onDestroy();
        }
        // 释放计时器资源
        mQAdInteractPollerManager.release();
        unregisterActivityLifecycleCallback();
        mQAdInteractPollerManager = null;
        mIQAdInteractInterface = null;
        mIsH5Ready = false;

    }

    /**
     * 监听到布局发生变化
     * 需要关闭广告
     */
    private void onLayoutChange() {
        // Runs only after the ad was initialized and while not paused; picture-in-picture reports
        // reason 7, portrait reports reason 4, and landscape keeps the ad.
        if (mIsAdInitial && mCanCloseAd) {
            if (QADUtilsConfig.getServiceHandler().isInPictureInPictureMode()) {
                doCloseMTAReport(7);
                notifyCloseAd();
            } else if (Utils.getScreenOrientation(mContext) == Configuration.ORIENTATION_PORTRAIT) {
                doCloseMTAReport(4);
                QAdLog.i(TAG, "onLayoutChange ScreenMode --> PORTRAIT");
                notifyCloseAd();
            }

        } else {
            QAdLog.i(TAG, "onLayoutChange, ad no initial");
        }
    }

    /**
     * 通过H5点击事件进行落地页跳转
     */
    private void doJump(IQAdEventObject object) {
        // The click URL from the H5 replaces the order item's click report URL before the native
        // click runs, so the action uses the H5's target.
        if (null != object && object instanceof QAdInteractInfo) {
            QAdLog.i(TAG, "onEvent --> doJump, url = " + ((QAdInteractInfo) object).url);

            replaceJumpUrl(((QAdInteractInfo) object).url);
            doClick();
        }
    }

    /**
     * 替换点击事件中的url
     */
    private void replaceJumpUrl(String url) {
        // Changes the shared order item in place; an empty URL or any missing link in the chain
        // leaves the existing click URL untouched.
        if (!TextUtils.isEmpty(url) && null != mAdInsideInteractVideoItem &&
                null != mAdInsideInteractVideoItem.orderItem &&
                null != mAdInsideInteractVideoItem.orderItem.adAction &&
                null != mAdInsideInteractVideoItem.orderItem.adAction.actionReport &&
                null != mAdInsideInteractVideoItem.orderItem.adAction.actionReport.clickReport) {
            mAdInsideInteractVideoItem.orderItem.adAction.actionReport.clickReport.url = url;
        }
    }

    /**
     * 进行原生点击事件的执行
     */
    private void doClick() {
        // Builds a core action from the order item and request id, wraps it in an action handler,
        // and fires the click with a click report whose retry flag matches the exposure reports.
        if (null != mAdInsideInteractVideoItem) {
            QADCoreActionInfo qadCoreActionInfo = QAdAnchorDataHelper.makeCoreAction(mAdInsideInteractVideoItem.orderItem, null,
                    mAdInsideInteractVideoItem.extraReportItem, getRequestId());
            QAdActionHandler qAdActionHandler = QAdActionHandlerFactory.buildActionHandleWithActionInfo(qadCoreActionInfo,
                    mContext);
            if (null != qAdActionHandler) {
                // The UI listener hooks are left empty, so landing-page and dialog callbacks cause
                // no change here.
                qAdActionHandler.setActionHandlerEventListener(new QAdAnchorClickHandler(new QAdAnchorClickHandler.QAdRichMediaUIListener() {
                    @Override
                    public void onWisdomReport(String wisdomReport) {

                    }

                    @Override
                    public void onLandingPageWillPresent() {

                    }

                    @Override
                    public void onJumpLandingPageSuccess() {

                    }

                    @Override
                    public void onLandingPageClose() {

                    }

                    @Override
                    public void onHalfLandingPageOpen() {

                    }

                    @Override
                    public void onDialogPresent() {

                    }

                    @Override
                    public void onDialogDisappear() {

                    }
                }, mQAdRequestInfo, mAdInsideInteractVideoItem.orderItem, mAdInsideInteractVideoItem.extraReportItem));
                QAdReportBaseInfo qadActionReportInfo = QAdAnchorDataHelper.makeInsidePlayClickReportInfo(
                        mAdInsideInteractVideoItem.orderItem,
                        getRequestId(),
                        null,
                        qadCoreActionInfo.eAdActionType,
                        0);
                if(null != qadActionReportInfo){
                    qadActionReportInfo.setNeedRetry(needRetryReport());
                }
                qAdActionHandler.doClick(qadActionReportInfo, null);
                QAdLog.d(TAG, "[CLICK] 执行点击事件");
            }
        }

    }

    /**
     * False unless the interact item, its extra report item and that item's retry flag are all
     * present and set.
     */
    private boolean needRetryReport() {
        return null != mAdInsideInteractVideoItem && null != mAdInsideInteractVideoItem.extraReportItem &&
                mAdInsideInteractVideoItem.extraReportItem.needRetryReport;
    }

    private void onResume() {
        // Posted like the other UI work; the getters are read inside the runnable, so a closeAd
        // that ran first makes it a no-op.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                QAdLog.i(TAG, "onResume");
                IQAdInteractInterface iqAdInteractInterface = getIQAdInteractInterface();
                if (null != iqAdInteractInterface) {
                    iqAdInteractInterface.onResume();
                }
                QAdInteractPollerManager qAdInteractPollerManager = getQAdInteractPollerManager();
                if (null != qAdInteractPollerManager) {
                    qAdInteractPollerManager.resume();
                }
            }
        });

    }

    private void onPause() {
        // Pauses both the SDK view and the timer, which keeps background time out of the timeout
        // check in onTimeTick.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                QAdLog.i(TAG, "onPause");
                IQAdInteractInterface iqAdInteractInterface = getIQAdInteractInterface();
                if (null != iqAdInteractInterface) {
                    iqAdInteractInterface.onPause();
                }
                QAdInteractPollerManager qAdInteractPollerManager = getQAdInteractPollerManager();
                if (null != qAdInteractPollerManager) {
                    qAdInteractPollerManager.pause();
                }

            }
        });
    }

    /**
     * isPlaying is final so the posted runnable can read it.
     */
    private void onInteractAdPlaying(final boolean isPlaying) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                QAdLog.i(TAG, "onInteractAdPlaying");
                IAnchorAdListener iAdContacts = getIAnchorAdListener();
                if (null != iAdContacts) {
                    iAdContacts.onInteractAdPlaying(mAnchorId, isPlaying);
                }
            }
        });
    }

    private void registerActivityLifecycleCallback() {
        // The same callbacks instance is registered and later unregistered, so the field must not
        // be replaced in between.
        ActivityLifeCycleDispatcher.INSTANCE.register(mActivityLifecycleCallbacks);
    }

    private void unregisterActivityLifecycleCallback() {
        ActivityLifeCycleDispatcher.INSTANCE.unregister(mActivityLifecycleCallbacks);
    }

    private boolean isCurrentActivity(Activity activity) {
        // Reference equality: another instance of the same activity class is ignored.
        return mCurrentActivity != null && mCurrentActivity == activity;
    }

    private IQAdInteractInterface getIQAdInteractInterface() {
        // Callers copy the volatile value into a local before the null check so it cannot change
        // between check and use.
        return mIQAdInteractInterface;
    }

    private QAdInteractPollerManager getQAdInteractPollerManager() {
        // Returns null after closeAd, which the posted runnables and onInAnchorRange check for.
        return mQAdInteractPollerManager;
    }
}
