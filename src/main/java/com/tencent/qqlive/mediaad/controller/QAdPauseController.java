/*
 * Runs one pause ad from request to teardown. Callers build monitor info with updateMonitorReport,
 * may gate the load with checkShouldLoadAd, then call doLoad, which hands the request to
 * QAdPauseModel. The model's onLoadFinish callback decodes the response by viewType into a GP or
 * SPA item, derives adOrderItem and the UI info, and fetches the poster image; once the image
 * arrives the view gets its data and the IPauseAdListener hears onReceiveAd. The view's callbacks
 * then drive exposure, click and close reporting, and closeAd posts a runnable that unregisters
 * receivers and listeners, closes the view and drops the listener. State flows through shared
 * fields such as adOrderItem, pauseAdType, gpPauseItem, displayPeriod and mCollecter, so
 * updateMonitorReport must run before any handleMonitorReport helper, because those helpers
 * dereference mCollecter.
 */
package com.tencent.qqlive.mediaad.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.qqlive.mediaad.data.pause_ad.QAdPauseDataHelper;
import com.tencent.qqlive.mediaad.data.pause_ad.QAdPauseInfoManager;
import com.tencent.qqlive.mediaad.data.pause_ad.QAdPauseUIInfo;
import com.tencent.qqlive.mediaad.model.QAdPauseModel;
import com.tencent.qqlive.mediaad.view.pause.QAdPauseVIew;
import com.tencent.qqlive.ona.protocol.jce.AdAction;
import com.tencent.qqlive.ona.protocol.jce.AdActionReport;
import com.tencent.qqlive.ona.protocol.jce.AdDownloadItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideCoolAdxPauseItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideCoolSpaPauseItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideEmptyItem;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.ona.protocol.jce.AdPauseRequest;
import com.tencent.qqlive.ona.protocol.jce.AdPauseResponse;
import com.tencent.qqlive.ona.protocol.jce.AdReport;
import com.tencent.qqlive.ona.protocol.jce.AdTempletItem;
import com.tencent.qqlive.qadcommon.encryption.QADAdxEncryDataUtils;
import com.tencent.qqlive.qadconfig.util.QADProtocolPackageHelper;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.productflavors.qqlive.ProductFlavorHandler;
import com.tencent.qqlive.qadcore.productflavors.qqlive.wechat.WechatMiniProgramManager;
import com.tencent.qqlive.qadcore.service.IApkDownloadListener;
import com.tencent.qqlive.qadcore.service.IQueryApkDownloadInfo;
import com.tencent.qqlive.qadcore.utility.AdCoreSystemUtil;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.qqlive.qadreport.adaction.baseaction.ActionHandlerEvent;
import com.tencent.qqlive.qadreport.adaction.baseaction.QADCoreActionInfo;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandler;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandlerFactory;
import com.tencent.qqlive.qadreport.adaction.openappaction.QADClickAdReportResponseInfo;
import com.tencent.qqlive.qadreport.adclick.QAdStandardClickEffectReportInfo;
import com.tencent.qqlive.qadreport.adclick.QAdStandardClickReportInfo;
import com.tencent.qqlive.qadreport.adexposure.QAdEmptyReportInfo;
import com.tencent.qqlive.qadreport.adwisdomreport.QAdAdxWisdomReporter;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.qadutils.PauseAdUtils;
import com.tencent.qqlive.qadutils.QAdClickEffectReporterHelper;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadview.qadimageview.QAdFileFetcher;
import com.tencent.qqlive.report.QAdReportStepInfo;
import com.tencent.qqlive.report.adxoperationreport.QAdMaterialReportInfo;
import com.tencent.qqlive.report.adxoperationreport.QAdReportCollecter;
import com.tencent.qqlive.report.pause_ad.QAdPauseMTAReport;
import com.tencent.qqlive.util.QADInsideDataHelper;
import com.tencent.qqlive.util.adloadchecker.QAdLoadCheckerFactory;
import com.tencent.qqlive.utils.HandlerUtils;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

/**
 * Serves as the model's load callback and the view's event listener, so one instance receives both
 * the network result and every exposure, click and close event for the ad it shows.
 */
public class QAdPauseController extends QAdBaseController implements QAdPauseModel.onModelLoadFinishCallback, QAdPauseVIew.QAdPauseViewEventListener {
    private static final String TAG = "QAdPauseController";
    /**
     * Sent as the adReportKey value of every displayLossStep user event, so events from the
     * request, response and display stages can be grouped under one key.
     */
    private static final String mLocalReportKey = "ad_pause_state";
    /**
     * Holds the single image fetcher for the poster; closeAdRunnable detaches its listener during
     * teardown.
     */
    private QAdFileFetcher mQAdPauseImgFetcher;
    private QAdPauseModel mQAdPauseModel;
    private QAdPauseVIew mQAdPauseView;
    private QAdPauseUIInfo mQAdPauseUIInfo;
    private QADCoreActionInfo mQADCoreActionInfo;
    private IPauseAdListener mPauseAdListener;
    /**
     * Set only by handleCoolGpAdResponse; while non-null it turns on the extra monitor steps for
     * material, click, cancel and close-click, and onCloseClick clears it so the later teardown
     * skips the cancel step.
     */
    private AdInsideCoolAdxPauseItem gpPauseItem;
    /**
     * Set only by handleCoolSpaAdResponse; supplies the action-button action and is passed to
     * every createActionInfo call, even when the order is GP.
     */
    private AdInsideCoolSpaPauseItem spaPauseItem;

    /**
     * Created lazily on origin exposure; the close runnable unregisters it and sets it back to
     * null only when the unregister call does not throw.
     */
    private BroadcastReceiver mInstallReceiver;

    /**
     * Stays UNKNOWN_PAUSE_AD until a GP or SPA response decodes without throwing; it picks the
     * report branch in doAction and limits valid exposure and the exposure-time empty report to
     * SPA orders.
     */
    private int pauseAdType = PauseAdType.UNKNOWN_PAUSE_AD;

    //截止到目前为止的统一AdOrderItem，GP/SPA不同，但是广平和智汇的数据从AdOrderItem获取
    private AdOrderItem adOrderItem;
    /**
     * Set to true once initController has built the model, view and fetcher.
     */
    private boolean isInitView;
    /**
     * Generated once per instance, so every report, action and encrypted empty-order payload from
     * this controller carries the same id.
     */
    private String mRequestId;                  //暂停广告请求Id
    /**
     * Stays 0 until origin exposure; while it is 0 the click-time and close-time reports send 0
     * instead of a duration measured from the epoch.
     */
    private long mExposureTime;                 //广告曝光时间，用于监测点击耗时
    /**
     * Null until updateMonitorReport runs; each handleMonitorReport helper writes into it without
     * a null check.
     */
    private QAdReportCollecter mCollecter;
    private QAdRequestInfo mRequestInfo;        //暂停广告请求对象
    /**
     * Built in doLoad from mRequestInfo; response events that fire before doLoad has run would
     * carry the empty default.
     */
    private String mLocalReportParams = "";        //监测点上报的简易参数
    /**
     * Moves through loadingAd, fetchImgFinished, orgExposureFinished and effectExposureFinished,
     * and every close-reason report records the stage reached. It is volatile because it is
     * written inside fetch and view callbacks and read later by other code paths.
     */
    private volatile String displayPeriod;          //记录暂停广告展示时所处的状态，用于埋点。
    /**
     * Set by onScreenVertical and onCloseClick; when true the close runnable does not add the
     * mediaPlayerClose reason, so a close the view started is not reported a second time.
     */
    private boolean isControllerClose;
    private Context mContext;

    /**
     * The context is kept for the whole life of the controller and is used to build the view, run
     * the load checker and register the install receiver.
     */
    public QAdPauseController(Context context) {
        this.mContext = context;
        initController();
    }

    /**
     * Wires this controller in as the model callback and the view listener before any request is
     * made, so neither a response nor a view event can arrive with no receiver.
     */
    private void initController() {
        mQAdPauseModel = new QAdPauseModel(this);
        mQAdPauseView = new QAdPauseVIew(mContext);
        mQAdPauseView.setEventListener(this);

        mQAdPauseImgFetcher = new QAdFileFetcher();
        isInitView = true;
        // A fresh UUID for each controller, which is why the request id is tied to the instance
        // rather than to each doLoad call.
        mRequestId = AdCoreUtils.getUUID();
        QAdLog.d("[DISPALAY_SHOW_LOSS]", "[损耗检测开始] ----------------↓");
        // Starting stage for the close-reason reports, before any image has loaded.
        displayPeriod = "loadingAd";
        isControllerClose = false;
    }

    public void setPauseAdListener(IPauseAdListener listener) {
        this.mPauseAdListener = listener;
    }

    /*-------------------------------------------------监测点上报逻辑--------------------------------------------------*/

    //创建并更新上报请求对象
    public void updateMonitorReport(AdPauseRequest request, long duration) {
        // Builds the request snapshot that the load checker and the local report parameters read
        // later; calling this again replaces both the snapshot and the collector.
        mRequestInfo = createRequestInfo(request, mRequestId, duration);
        // A new collector is created on each call, so steps recorded before a second call do not
        // carry over.
        mCollecter = new QAdReportCollecter();
        handleMonitorReportStar(mRequestInfo);
    }

    /**
     * Copies the request fields the checker and collector need; mAdType 2 matches the ad type
     * given to buildLoadCheckerWithAdType and the first argument of every QAdReportStepInfo in
     * this class.
     */
    private QAdRequestInfo createRequestInfo(AdPauseRequest request, String requestId, long duration) {
        QAdRequestInfo requestInfo = new QAdRequestInfo();
        requestInfo.mRequestId = requestId;
        requestInfo.mAdType = 2;
        requestInfo.adVipState = request.adVipState;
        requestInfo.adVideoInfo = request.adVideoInfo;
        requestInfo.adPageInfo = request.adPageInfo;
        requestInfo.adOfflineInfo = request.adOfflineInfo;
        requestInfo.adSdkRequestInfo = request.adSdkRequestInfo;
        requestInfo.adVideoPlatformInfo = request.adVideoPlatformInfo;
        requestInfo.mVideoDuraion = duration;
        requestInfo.screenMode = request.screenMode;
        return requestInfo;
    }

    /**
     * Reads mRequestInfo, so it depends on updateMonitorReport having run first. The extra code is
     * tested first and wins: extra 3107 records the feed-style step even when the main code is
     * non-zero. Otherwise any non-zero main code records the play-mode step. A null result, or
     * code 0 without extra 3107, records nothing and is returned unchanged.
     */
    public ErrorCode checkShouldLoadAd() {
        ErrorCode errorCode = QAdLoadCheckerFactory.buildLoadCheckerWithAdType(2).check(mContext, mRequestInfo);
        if (errorCode != null) {
            if (errorCode.getExtraCode() == 3107) {
                handleMonitorReportFeedStyle2NodtAd();
            } else if (errorCode.getCode() != 0) {
                handleMonitorReportPlayModeNoAd();
            }
        }
        return errorCode;
    }

    public void doLoad(AdPauseRequest request) {
        // A null request or model ends the call with no request sent and no event reported.
        if (request == null || mQAdPauseModel == null) {
            return;
        }
        mQAdPauseModel.doRequest(request);
        QAdLog.d(TAG, "[REQUEST]发起暂停广告请求");

        // The parameters are built after the request is sent and are reused by every later
        // displayLossStep event from onLoadFinish.
        mLocalReportParams = createLocalReportParam(mRequestInfo);
        QAdMTAReportUtils.reportUserEvent("ADInsidePauseAdControllerStepReport", "displayLossStep", "requestAd", "adReportKey", mLocalReportKey, "adReportParams", mLocalReportParams);
    }

    /**
     * Example: adVipState 2, screenMode 1 and bucket 5 give "is_vip=1&screen_mode=1&bucket_id=5";
     * any other vip state gives is_vip=0, and a null request info gives an empty string.
     */
    private String createLocalReportParam(QAdRequestInfo adRequestInfo) {
        String localReportParam = "";
        if (adRequestInfo != null) {
            StringBuilder localQueue = StringOptimizer.obtainStringBuilder();
            localQueue.append("is_vip=").append(String.valueOf((adRequestInfo.adVipState == 2) ? 1 : 0)).append("&screen_mode=")
                    .append(String.valueOf(adRequestInfo.screenMode)).append("&bucket_id=").append(String.valueOf(AdCoreSystemUtil.getBucketId())); //用于分桶上报
            StringOptimizer.recycleStringBuilder(localQueue);
            localReportParam = localQueue.toString();
        }
        return localReportParam;
    }

    public String getRequestId() {
        return mRequestId;
    }

    /**
     * There are three outcomes. Transport success with response code 0 decodes the item and starts
     * the image fetch. Transport success with a non-zero response code records the exception-error
     * step and fails with that code. A transport error or a null response records the timeout step
     * with errCode and fails with it. Every listener call is posted through HandlerUtils rather
     * than made inline.
     */
    @Override
    public void onLoadFinish(int errCode, boolean isOnline, AdPauseResponse response) {
        if (errCode == 0 && response != null) {
            QAdLog.i(TAG, "[RESPONSE]收到暂停后台回包");
            QAdMTAReportUtils.reportUserEvent("ADInsidePauseAdControllerStepReport", "displayLossStep", "responseAdSucc", "adReportKey", mLocalReportKey, "adReportParams", mLocalReportParams);
            if (response.errCode == 0) {
                handlePauseAdResponse(response.pauseAdItem);
                // Runs even when decoding produced no UI info; in that case fetchFodder itself
                // posts onFailed with code 220, so the listener still hears a result.
                fetchFodder();
                QAdPauseMTAReport.doControllerStepReport(adOrderItem, "responseAdDisplay");
            } else {
                handleMonitorReportExceptionError(response.errCode);
                StringBuilder strings = StringOptimizer.obtainStringBuilder();
                strings.append("[RESPONSE] 成功收到后台回包，但后台拉取广告返回错误 ErrorCode=").append(response.errCode);
                StringOptimizer.recycleStringBuilder(strings);
                QAdLog.d(TAG, strings.toString());
                QAdMTAReportUtils.reportUserEvent("ADInsidePauseAdControllerStepReport", "displayLossStep", "responseAdUnDisplay", "adReportKey", mLocalReportKey, "adReportParams", mLocalReportParams);
                // Held in a final local so the posted runnable can capture it.
                final ErrorCode responseErrorCode = new ErrorCode(response.errCode, "PauseAd Response Error.");
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mPauseAdListener != null) {
                            mPauseAdListener.onFailed(responseErrorCode);
                        }
                    }
                });
            }
        } else {
            handleMonitorReportAdTimeout(errCode);
            // Captured by the posted runnable below, so it is never reassigned after this line.
            ErrorCode errorCode = new ErrorCode(errCode, "PauseAd Response Error.");
            QAdMTAReportUtils.reportUserEvent("ADInsidePauseAdControllerStepReport", "displayLossStep", "responseAdFailed", "adReportKey", mLocalReportKey, "adReportParams", mLocalReportParams);
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (mPauseAdListener != null) {
                        mPauseAdListener.onFailed(errorCode);
                    }
                }
            });
            StringBuilder strings = StringOptimizer.obtainStringBuilder();
            strings.append("[RESPONSE]暂停后台回包失败 ErrorCode = ").append(errorCode);
            StringOptimizer.recycleStringBuilder(strings);
            QAdLog.d(TAG, strings.toString());
        }
    }

    /**
     * viewTypes 1 and 2 decode through ProductFlavorHandler, 9 and 10 decode the raw bytes with
     * PauseAdUtils.bytesToJce, and 3 is an empty order. Any other viewType matches no case but
     * still sends the success report and the success step. A null item or null data skips
     * everything here, and fetchFodder then ends with onFailed.
     */
    private void handlePauseAdResponse(AdTempletItem item) {
        if (item != null && item.data != null) {
            switch (item.viewType) {
                case 1:
                    AdInsideCoolSpaPauseItem coolSpaPauseItem = ProductFlavorHandler.getInsideCoolSpaPauseItem(item);
                    handleCoolSpaAdResponse(coolSpaPauseItem);
                    break;
                case 2:
                    AdInsideCoolAdxPauseItem coolAdxPauseItem = ProductFlavorHandler.getInsideCoolAdxPauseItem(item);
                    handleCoolGpAdResponse(coolAdxPauseItem);
                    break;
                case 3:
                    handleEmptyAdResponse(item);
                    break;

                case 9:
                    AdInsideCoolSpaPauseItem coolSpaPauseItemPb = PauseAdUtils.bytesToJce(item.data, new AdInsideCoolSpaPauseItem());
                    handleCoolSpaAdResponse(coolSpaPauseItemPb);
                    break;
                case 10:
                    AdInsideCoolAdxPauseItem coolAdxPauseItemPb = PauseAdUtils.bytesToJce(item.data, new AdInsideCoolAdxPauseItem());
                    handleCoolGpAdResponse(coolAdxPauseItemPb);
                    break;
            }
            // For an empty order adOrderItem is normally still null here, because
            // handleEmptyAdResponse never assigns it.
            QAdPauseMTAReport.doAdLoadAdSuccessReport(adOrderItem);
            // The empty-order flag is true only for viewType 3. Types 1, 2, 9 and 10 report
            // false.
            handleMonitorReportAdSucc(item.viewType == 3);
        }
    }

    /**
     * pauseAdType is assigned last, so it becomes GP only when the order item and UI info were
     * both built without throwing. The definition falls back to "" and the screen mode to 0 when
     * the request info or its video info is missing.
     */
    private void handleCoolGpAdResponse(AdInsideCoolAdxPauseItem pauseItem) {
        if (pauseItem != null) {
            try {
                gpPauseItem = pauseItem;
                String defn = (mRequestInfo != null && mRequestInfo.adVideoInfo != null) ? mRequestInfo.adVideoInfo.defn : "";
                adOrderItem = QAdPauseDataHelper.getOrderItem(gpPauseItem);
                mQAdPauseUIInfo = QAdPauseInfoManager.createUIInfo(mContext, gpPauseItem, getRequestId(), defn, (mRequestInfo != null ? mRequestInfo.screenMode : 0));
                pauseAdType = PauseAdType.GP_PAUSE_AD;
                QAdLog.d(TAG, "[RESPONSE][GP] ReceivePauseAd = GP");
            } catch (Throwable error) {
                StringBuilder str = StringOptimizer.obtainStringBuilder();
                str.append("[RESPONSE][GP] AdInsideCoolAdxPauseItem byteToJCE error.").append(error);
                StringOptimizer.recycleStringBuilder(str);
                QAdLog.e(TAG, str.toString());
            }
            // Runs even after a caught error, with whatever adOrderItem holds at that point.
            QAdPauseMTAReport.doControllerStepReport(adOrderItem, "isPauseAdOrder");
        }
    }

    /**
     * Mirrors the GP handler but passes no definition; pauseAdType becomes SPA only when both the
     * order item and UI info were built without throwing.
     */
    private void handleCoolSpaAdResponse(AdInsideCoolSpaPauseItem pauseItem) {
        if (pauseItem != null) {
            try {
                spaPauseItem = pauseItem;
                adOrderItem = QAdPauseDataHelper.getOrderItem(spaPauseItem);
                mQAdPauseUIInfo = QAdPauseInfoManager.createUIInfo(mContext, spaPauseItem, mRequestInfo != null ? mRequestInfo.screenMode : 0);
                pauseAdType = PauseAdType.SPA_PAUSE_AD;
                QAdLog.d(TAG, "[RESPONSE][SPA] ReceivePauseAd = SPA");
            } catch (Throwable error) {
                StringBuilder str = StringOptimizer.obtainStringBuilder();
                str.append("[RESPONSE][SPA] AdInsideCoolSpaPauseItem byteToJCE error.").append(error);
                StringOptimizer.recycleStringBuilder(str);
                QAdLog.e(TAG, str.toString());
            }
            QAdPauseMTAReport.doControllerStepReport(adOrderItem, "isPauseAdOrder");
        }
    }

    /**
     * Decodes the empty item and sends its order's empty report, but sets neither adOrderItem,
     * pauseAdType nor UI info. The fetchFodder call that follows therefore ends with onFailed 220,
     * and the view callbacks that need adOrderItem do nothing.
     */
    private void handleEmptyAdResponse(AdTempletItem item) {
        try {
            AdInsideEmptyItem pauseItem = PauseAdUtils.bytesToJce(item.data, new AdInsideEmptyItem());
            if (pauseItem != null) {
                doEmptyItemReport(pauseItem.orderItem);
            }
            QAdLog.d(TAG, "[RESPONSE][EMPTY] ReceivePauseAd = Empty");
        } catch (Throwable error) {
            StringBuilder s = StringOptimizer.obtainStringBuilder();
            s.append("[RESPONSE][EMPTY] AdInsideEmptyItem byteToJCE error.").append(error);
            StringOptimizer.recycleStringBuilder(s);
            QAdLog.e(TAG, s.toString());
        }
        // adOrderItem here is whatever an earlier step set, normally null for an empty order.
        QAdPauseMTAReport.doControllerStepReport(adOrderItem, "isEmptyOrder");
    }

    private void fetchFodder() {
        // Material info is recorded for GP orders before the URL check, so it is reported even
        // when no image is fetched.
        if (gpPauseItem != null) {
            handleMonitorReportLoadAdMaterial(gpPauseItem);
        }
        // With no UI info or an empty poster URL, nothing is fetched and the listener gets code
        // 220, the same code used when the fetch itself fails.
        if (mQAdPauseUIInfo == null || TextUtils.isEmpty(mQAdPauseUIInfo.posterImgUrl)) {
            // 若未读取到UI数据或缺少图片url，则直接回调失败
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (mPauseAdListener != null) {
                        mPauseAdListener.onFailed(new ErrorCode(220, "Failed loading ad image or video failed."));
                    }
                }
            });
            return;
        }
        // The listener is installed before fetchImg is called, so a result that comes back at once
        // still reaches it.
        mQAdPauseImgFetcher.setFileFetcherListenner(new QAdFileFetcher.FileFetcherListener() {
            @Override
            public void onFetchImgSuccessed(Bitmap bitmap, String url, String md5, boolean isOnlineImg) {
                QAdPauseMTAReport.doControllerStepReport(adOrderItem, "fetchImgSuccess");
                QAdLog.d(TAG, "[RESPONSE][FetchIMG]Fetch Successed.");
                if (mQAdPauseUIInfo != null) {
                    mQAdPauseUIInfo.setPosterImg(bitmap);
                }
                QAdPauseMTAReport.doLoadingImgSuccessReport(adOrderItem, url, mQAdPauseUIInfo.posterImgUrl);
                QAdLog.d("[DISPALAY_SHOW_LOSS]", "[状态] 图片拉取成功");
                // Marks the stage reached for any close-reason report sent after this point.
                displayPeriod = "fetchImgFinished";
                // The view receives its data and the player hears onReceiveAd only if a listener
                // is still set; after closeAd has cleared the listener, a late success changes
                // nothing on screen.
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mPauseAdListener != null) {
                            if (mQAdPauseView != null) {
                                mQAdPauseView.setData(mQAdPauseUIInfo);
                            }
                            QAdPauseMTAReport.doControllerStepReport(adOrderItem, "notifyPlayerReceiveAd");
                            mPauseAdListener.onReceiveAd(adOrderItem);
                        }
                    }
                });
            }

            @Override
            public void onFetchFileSuccessed(File file, String url, boolean isOnlineImg) {
                //不处理
            }

            @Override
            public void onFetchFailed(int errorCode, final String url, int extraCode, String msg, String md5Key) {
                QAdPauseMTAReport.doControllerStepReport(adOrderItem, "fetchImgFailed");

                StringBuilder s = StringOptimizer.obtainStringBuilder();
                s.append("[RESPONSE][FetchIMG]FetchImgFailed. ErrorCode = ").append(errorCode);
                StringOptimizer.recycleStringBuilder(s);
                QAdLog.d(TAG, s.toString());

                // GP only: fetch error 2 records the check-material-failed step, 1 records the
                // load-material-timeout step, and other codes record no step.
                if (gpPauseItem != null) {
                    if (errorCode == 2) {
                        handleMonitorReportCheckAdMaterialFailed(errorCode);
                    } else if (errorCode == 1) {
                        handleMonitorReportLoadAdMaterialTimeout(errorCode);
                    }
                }
                QAdPauseMTAReport.doLoadingImgFailedReport(adOrderItem, errorCode, url, extraCode, msg, mQAdPauseUIInfo.posterImgUrl, mQAdPauseUIInfo.md5);
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mPauseAdListener != null) {
                            mPauseAdListener.onFailed(new ErrorCode(220, "Failed loading ad image or video failed."));
                        }
                    }
                });
            }
        });
        QAdPauseMTAReport.doControllerStepReport(adOrderItem, "fetchImgRequest");
        // Starts the fetch of the poster URL together with its md5; the result comes back through
        // the listener installed above.
        mQAdPauseImgFetcher.fetchImg(mQAdPauseUIInfo.posterImgUrl, mQAdPauseUIInfo.md5);
    }

    /*--------------------------------------------广告页面展示、消失逻辑处理------------------------------------------------------*/

    public void attachTo(ViewGroup parentView) {
        // A null parent does nothing, not even the show step. A non-null parent records the show
        // step even when the view is missing.
        if (parentView != null) {
            if (mQAdPauseView != null) {
                QAdLog.d("[DISPALAY_SHOW_LOSS]", "[状态] Attach暂停广告");
                QAdPauseMTAReport.doControllerStepReport(adOrderItem, "attachAd");
                mQAdPauseView.attachTo(parentView);
            }
            handleMonitorReportShowAd();
            QAdLog.d(TAG, "[SHOW][Attach] PauseAd Attach to MediaPLayer");
        }
    }

    public void setPlayerCapture(Bitmap capture) {
        // Hands the player's captured frame to the view; nothing happens when the view is null.
        if (mQAdPauseView != null) {
            mQAdPauseView.setPlayerCapture(capture);
            QAdLog.d(TAG, "[SHOW][BACKGROUND] PMediaPLayer setPlayerCapture");
        }
    }

    /**
     * Teardown order matters: the close reports run first while adOrderItem and mExposureTime are
     * intact, then receivers and listeners are removed, then the view is closed, then the UI info
     * is recycled, and the listener is dropped last.
     */
    private Runnable closeAdRunnable = new Runnable() {
        @Override
        public void run() {
            QAdPauseMTAReport.doControllerStepReport(adOrderItem, "closeAd");
            // 上报广告曝光到关闭消耗的总耗时
            QAdPauseMTAReport.doCloseTimeReport(adOrderItem, mExposureTime > 0 ? System.currentTimeMillis() - mExposureTime : 0);
            QAdLog.d(TAG, "[CLOSE] PauseAd Close");

            if (gpPauseItem != null) {
                // Skipped when onCloseClick has already cleared gpPauseItem, so a close-button
                // close records only the close-click step and not the cancel step as well.
                handleMonitorReportCancelAd();
            }

            if (mInstallReceiver != null) {
                // Android throws IllegalArgumentException when a receiver that is not registered
                // is unregistered; the catch stops that from aborting the rest of the teardown.
                try {
                    mContext.unregisterReceiver(mInstallReceiver);
                    mInstallReceiver = null;
                    QAdLog.d(TAG, "[CLOSE] unregister InstallReceiver");
                } catch (Throwable exp) {
                    QAdLog.e(TAG, exp);
                }
            }

            // Runs whether or not origin exposure ever registered this listener.
            QADUtilsConfig.getServiceHandler().unregisterApkDownloadListener(apkDownloadListener);
            QAdLog.d(TAG, "[CLOSE] unregister apkDownloadReceiver");

            if (mQAdPauseImgFetcher != null) {
                // Detaches this controller from the fetcher so a fetch result that is still
                // pending no longer reaches the controller's listener.
                mQAdPauseImgFetcher.setFileFetcherListenner(null);
            }

            if (mQAdPauseView != null) {
                QAdLog.d(TAG, "[CLOSE] PauseAdView Close");
                // The event listener is cleared before close() so this controller stops receiving
                // view events during and after the close.
                mQAdPauseView.setEventListener(null);
                mQAdPauseView.close();

                // Only closes that the view did not start are reported as mediaPlayerClose, tagged
                // with the stage reached.
                if (!isControllerClose) {
                    // 非控制器主动关闭时，上报关闭原因和展示的流程节点
                    QAdPauseMTAReport.doCloseReasonReport(adOrderItem, "mediaPlayerClose", displayPeriod);
                    StringBuilder s = StringOptimizer.obtainStringBuilder();
                    s.append("关闭原因 mediaPlayerClose 阶段 ").append(displayPeriod);
                    StringOptimizer.recycleStringBuilder(s);
                    QAdLog.d("[DISPALAY_SHOW_LOSS]", s.toString());
                }
            }

            if (mQAdPauseUIInfo != null) {
                mQAdPauseUIInfo.recycle();
            }
            // Cleared last; posted runnables that check mPauseAdListener become no-ops after this
            // point.
            setPauseAdListener(null);
        }
    };

    public void closeAd() {
        // Teardown is posted, so the view may still be attached when this method returns.
        HandlerUtils.post(closeAdRunnable);
    }

    public boolean hasLandingPage() {
        // Always false; no landing page is kept by this controller, and closeLandingPage below
        // does nothing.
        return false;
    }

    public void closeLandingPage() {
    }

    public boolean isInitView() {
        // True from the end of construction onward.
        return isInitView;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Returns false when the view is null; otherwise the view decides whether the touch is
        // consumed.
        return mQAdPauseView != null && mQAdPauseView.onTouchEvent(event);
    }

    /*--------------------------------------------空单上抛处理------------------------------------------------------*/
    private void doEmptyItemReport(AdOrderItem adOrderItem) {
        // Called for empty orders and, on origin exposure, for SPA orders; a null order sends
        // nothing.
        if (adOrderItem == null) {
            return;
        }
        HashMap<String, String> extraReportParams = new HashMap<>();
        // The only extra parameter is the request id passed through QADAdxEncryDataUtils, so the
        // empty report ties back to this controller's request.
        extraReportParams.put("data", QADAdxEncryDataUtils.encryDataWithRequestId(getRequestId()));
        QAdEmptyReportInfo emptyReportInfo = QAdEmptyReportInfo.createEmptyInfo(adOrderItem, extraReportParams);
        if (emptyReportInfo != null) {
            QAdLog.d(TAG, "广平空单上报");
            emptyReportInfo.sendReport(null);
        }
    }

    /*--------------------------------------------QAdPauseView事件回调处理------------------------------------------------------*/

    @Override
    public void onAdOriginExposure() {
        // Does nothing when no order was decoded. The receiver and download listener are
        // registered before the download state is queried, so a change that happens after the
        // query still updates the button.
        if (adOrderItem != null) {
            registerInstallReceiver();
            registerDownloadListener();
            updateApkDownloadedState();
            displayPeriod = "orgExposureFinished";
            QAdPauseMTAReport.doControllerStepReport(adOrderItem, "orgExposure");

            QAdReportBaseInfo originExposureReportInfo = QAdPauseInfoManager.createOriginExposureInfo(pauseAdType, adOrderItem, getRequestId());
            if (originExposureReportInfo != null) {
                originExposureReportInfo.sendReport(null);
                QAdLog.d(TAG, "[EXPOSURE][OriginExposure]原始曝光触发");
            }
            // Set after the exposure report, and from here on it is the start time for the click
            // and close durations.
            mExposureTime = System.currentTimeMillis();

            // SPA orders also send the empty report on exposure, with the same encrypted request
            // id.
            if (pauseAdType == PauseAdType.SPA_PAUSE_AD) {
                doEmptyItemReport(adOrderItem);
            }

            WechatMiniProgramManager.getInstance().preloadMiniProgramAndGame(adOrderItem.adAction, 0);
        }
    }

    /**
     * SPA only. It does not change mExposureTime; it only moves displayPeriod to the
     * effective-exposure stage.
     */
    @Override
    public void onAdValidExposure() {
        if (adOrderItem != null && pauseAdType == PauseAdType.SPA_PAUSE_AD) {  //广效只针对SPA
            QAdReportBaseInfo effectExposureReportInfo = QAdPauseInfoManager.createValidExposureInfo(pauseAdType, adOrderItem);
            effectExposureReportInfo.sendReport(null);
            QAdLog.d(TAG, "[EXPOSURE][ValidExposure]有效曝光触发");
            displayPeriod = "effectExposureFinished";
            QAdPauseMTAReport.doControllerStepReport(adOrderItem, "effectExposure");
        }
    }

    /**
     * Records the screenRotate reason and marks the close as started here, then leaves the close
     * to the listener; this method does not call closeAd.
     */
    @Override
    public void onScreenVertical() {
        QAdPauseMTAReport.doCloseReasonReport(adOrderItem, "screenRotate", displayPeriod);
        StringBuilder s = StringOptimizer.obtainStringBuilder();
        s.append("关闭原因 screenRotate 阶段 ").append(displayPeriod);
        StringOptimizer.recycleStringBuilder(s);
        QAdLog.d("[DISPLAY_SHOW_LOSS]", s.toString());
        isControllerClose = true;

        if (mPauseAdListener != null) {
            mPauseAdListener.onClose();
        }
        QAdLog.d(TAG, "[CLOSE] 屏幕旋转");
    }

    /**
     * Reports the close click and its reason. For GP orders it also records the close-click step
     * and then clears gpPauseItem, so the later close runnable skips the cancel step.
     * isControllerClose is set so the runnable does not add a mediaPlayerClose reason.
     */
    @Override
    public void onCloseClick() {
        QAdPauseMTAReport.doCloseClickReport(adOrderItem);
        QAdPauseMTAReport.doCloseReasonReport(adOrderItem, "closeButtonClick", displayPeriod);
        StringBuilder s = StringOptimizer.obtainStringBuilder();
        s.append("关闭原因 closeButtonClick 阶段 ").append(displayPeriod);
        StringOptimizer.recycleStringBuilder(s);
        QAdLog.d("[DISPLAY_SHOW_LOSS]", s.toString());
        isControllerClose = true;

        if (gpPauseItem != null) {
            handleMonitorReportClickClose();
            gpPauseItem = null;
        }

        if (mPauseAdListener != null) {
            mPauseAdListener.onClose();
        }

        QAdLog.d(TAG, "[CLICK] 关闭按钮点击");
    }

    /**
     * Reports the tips click only; it starts no action and leaves the ad open.
     */
    @Override
    public void onTipsClick() {
        QAdPauseMTAReport.doTipsClickReport(adOrderItem);
        QAdLog.d(TAG, "[CLICK] Tips点击");
    }

    /**
     * Needs adOrderItem. gpPauseItem is cloned into a fresh item so the click URL written below
     * does not change the stored item; if the clone fails, the stored instance itself is used and
     * is changed. An empty URL is handled as a poster click. Otherwise an action is built from the
     * URL, and when its type is 0 the rich-media URL becomes the click-report URL.
     */
    @Override
    public void onRichMediaClick(String richmediaUrl) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("[CLICK] 富媒体广告点击 onRichMediaClick, rich media click url = ").append(richmediaUrl);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        QAdLog.d(TAG, stringBuilder.toString());
        if (adOrderItem != null) {
            AdInsideCoolAdxPauseItem localGpPauseItem = new AdInsideCoolAdxPauseItem();
            if (!QADProtocolPackageHelper.clone(gpPauseItem, localGpPauseItem)) {
                localGpPauseItem = gpPauseItem;
            }

            AdOrderItem localOrderItem = QAdPauseDataHelper.getOrderItem(localGpPauseItem);
            // Built with a null action and source 1014 as the base action that
            // createActionInfoByRichMediaUrl adapts to the URL.
            QADCoreActionInfo actionInfo = QAdPauseInfoManager.createActionInfo(spaPauseItem, localGpPauseItem, pauseAdType, getRequestId(), null, 1014);
            if (TextUtils.isEmpty(richmediaUrl)) {
                QAdLog.d(TAG, "[CLICK] 富媒体广告点击 onRichMediaClick,jump as pauseAd action");
                onPosterClick(null);
            } else {
                QAdLog.d(TAG, "[CLICK] 富媒体广告点击 onRichMediaClick,jump as richmediaAd url action");
                QADCoreActionInfo coreActionInfo = QAdPauseInfoManager.createActionInfoByRichMediaUrl(actionInfo, richmediaUrl);
                if (coreActionInfo != null && coreActionInfo.eAdActionType == 0) {
                    if (localOrderItem == null) {
                        localOrderItem = new AdOrderItem();
                    }
                    // The three checks create only the missing links of adAction, actionReport and
                    // clickReport, so afterwards clickReport exists in every case and the URL can
                    // be written.
                    if (localOrderItem.adAction == null) {
                        localOrderItem.adAction = new AdAction();
                        localOrderItem.adAction.actionReport = new AdActionReport();
                        localOrderItem.adAction.actionReport.clickReport = new AdReport();
                    }
                    if (localOrderItem.adAction.actionReport == null) {
                        localOrderItem.adAction.actionReport = new AdActionReport();
                        localOrderItem.adAction.actionReport.clickReport = new AdReport();
                    }
                    if (localOrderItem.adAction.actionReport.clickReport == null) {
                        localOrderItem.adAction.actionReport.clickReport = new AdReport();
                    }
                    localOrderItem.adAction.actionReport.clickReport.url = richmediaUrl;
                }
                if (coreActionInfo != null) {
                    // The click report is built from the local order item, which carries the
                    // rich-media URL, rather than from adOrderItem.
                    QAdReportBaseInfo adClickReportInfo = QAdPauseInfoManager.createAdClickReportInfo(pauseAdType, localOrderItem, null, getRequestId(), coreActionInfo.eAdActionType, 1014);
                    doAction(localOrderItem, coreActionInfo, adClickReportInfo);
                }

            }
        }
    }

    /**
     * Passes a null action and source 1014 so createActionInfo builds the order's own pause-ad
     * action.
     */
    @Override
    public void onPosterClick(QAdStandardClickReportInfo.ClickExtraInfo info) {
        QAdLog.d(TAG, "[CLICK] 广告图点击");
        handleClick(null, 1014, info);    //跳转PauseAd Action
    }

    /**
     * Uses the SPA button action with source 1021; createActionInfo still receives gpPauseItem and
     * pauseAdType, so the same call path serves GP orders.
     */
    @Override
    public void onActionButtonClick(QAdStandardClickReportInfo.ClickExtraInfo info) {
        QAdLog.d(TAG, "[CLICK] 行动按钮点击");
        handleClick(QAdPauseDataHelper.getButtonAction(spaPauseItem), 1021, info);
    }

    /**
     * Reports the time since exposure, or 0 if not exposed, then builds the action into
     * mQADCoreActionInfo. The action and click report run only when both the order and the action
     * info exist; the tap coordinates are only logged.
     */
    private void handleClick(AdAction adAction, int source, QAdStandardClickReportInfo.ClickExtraInfo info) {
        QAdLog.d(TAG, "[CLICK] 处理点击");
        QAdPauseMTAReport.doClickTimeReport(adOrderItem, mExposureTime > 0 ? System.currentTimeMillis() - mExposureTime : 0);
        mQADCoreActionInfo = QAdPauseInfoManager.createActionInfo(spaPauseItem, gpPauseItem, pauseAdType, getRequestId(), adAction, source);
        if (info != null) {
            StringBuilder strings = StringOptimizer.obtainStringBuilder();
            strings.append("downX:").append(info.downX).append(" downY:").append(info.downY).append("upX:")
                    .append(info.upX).append(" upY:").append(info.upY).append(" w:").append(info.width).append(" h:").append(info.height);
            StringOptimizer.recycleStringBuilder(strings);
            QAdLog.d(TAG, strings.toString());
        }
        if (adOrderItem != null && mQADCoreActionInfo != null) {
            QAdReportBaseInfo adClickReportInfo = QAdPauseInfoManager.createAdClickReportInfo(pauseAdType, adOrderItem, info, getRequestId(), mQADCoreActionInfo.eAdActionType, source);
            doAction(adOrderItem, mQADCoreActionInfo, adClickReportInfo);
        }
    }

    /**
     * A null handler from the factory ends the call with no click and no GP click step. The
     * handler's events are routed by pauseAdType: GP sends a wisdom report when the derived action
     * string is non-empty; SPA sends an effect report only when the event message carries a
     * localClickId other than -1; an unknown type logs an error.
     */
    private void doAction(final AdOrderItem adOrderItem, final QADCoreActionInfo coreActionInfo, QAdReportBaseInfo reportInfo) {
        QAdActionHandler actionHandler = QAdActionHandlerFactory.buildActionHandleWithActionInfo(coreActionInfo, mContext);
        if (actionHandler != null) {
            actionHandler.setActionHandlerEventListener(new QAdActionHandler.IActionHandlerEventListener() {
                @Override
                public void onEvent(ActionHandlerEvent event) {
                    switch (pauseAdType) {
                        case PauseAdType.GP_PAUSE_AD:
                            if (!TextUtils.isEmpty(QAdPauseInfoManager.createWisdomReportAction(event))) {
                                QAdAdxWisdomReporter.reportWisdom(QAdPauseInfoManager.createWisdomReportAction(event), adOrderItem.orderId, getRequestId());
                                QAdLog.d(TAG, "[CLICK] 广平 智汇点上报");
                            }
                            break;
                        case PauseAdType.SPA_PAUSE_AD:
                            QAdStandardClickEffectReportInfo clickEffectReportInfo = QAdPauseInfoManager.createClickEffectReportInfo(adOrderItem, event);
                            if (event != null && event.getMessage() instanceof QADClickAdReportResponseInfo) {
                                int localClickId = ((QADClickAdReportResponseInfo) event.getMessage()).localClickId;
                                if (localClickId != -1) {
                                    QAdClickEffectReporterHelper.getInstance().reportEffect(clickEffectReportInfo, localClickId);
                                }
                            }
                            break;
                        default:
                            QAdLog.e(TAG, "[CLICK] Effect/Wisdom report failed due to pause ad type unkown.");
                            break;
                    }
                }
            });
            // The click report is passed into doClick; for GP orders the click step is recorded
            // only after doClick returns.
            actionHandler.doClick(reportInfo, null);

            QAdLog.d(TAG, "[CLICK] 执行点击事件");
            if (gpPauseItem != null) {
                handleMonitorReportClickAd();
            }
        }
    }

    /**
     * The null check keeps repeated exposures from registering twice. The package data scheme is
     * needed because Android's package added, replaced and removed broadcasts carry a package:
     * URI, and a filter without that scheme does not match them.
     */
    private void registerInstallReceiver() {
        if (mInstallReceiver == null) {
            mInstallReceiver = new InstallReceiver();
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_PACKAGE_ADDED);
                filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
                filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
                filter.addDataScheme("package");
                mContext.registerReceiver(mInstallReceiver, filter);

                QAdLog.d(TAG, "[CLICK] RegisterInstallReceiver");
            } catch (Throwable exp) {
                QAdLog.e(TAG, "[CLICK] InstallReceiver FAILED");
            }
        }
    }

    /**
     * Rechecks the action against the three actions it was registered for and ignores any other
     * intent.
     */
    private class InstallReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (Intent.ACTION_PACKAGE_ADDED.equals(action) || Intent.ACTION_PACKAGE_REPLACED.equals(action) || Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
                    QAdLog.d("[CLICK] InstallReceiver", action);
                    receiveInstallStateChanged();
                }
            }
        }
    }

    /**
     * Registered on origin exposure; the close runnable removes it.
     */
    private void registerDownloadListener() {
        QADUtilsConfig.getServiceHandler().registerApkDownloadListener(apkDownloadListener);
    }

    /**
     * Both callbacks act only when the file path belongs to the current ad's download; view
     * updates are posted through HandlerUtils.
     */
    private IApkDownloadListener apkDownloadListener = new IApkDownloadListener() {
        @Override
        public void onDownloadTaskProgressChanged(String taskId, String fileSavedPath, float progress) {
            if (QAdPauseDataHelper.isCurrentAdDownload(adOrderItem, fileSavedPath)) {
                // Only progress strictly between 0 and 100 shows the downloading text; 0 and 100
                // leave the button unchanged.
                if (progress > 0 && progress < 100) {
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mQAdPauseView != null) {
                                mQAdPauseView.refreshActionButtonText("下载中...");
                            }
                        }
                    });
                }
            }
        }

        @Override
        public void onDownloadTaskStateChanged(String taskId, String fileSavedPath, final int state, int downloadRatio, String postID, String channelID) {
            // States 13, 16 and 18 show the downloading text and 11 and 15 the install text,
            // grouped by the existing in-progress and end markers; any other state refreshes the
            // button with an empty string.
            if (QAdPauseDataHelper.isCurrentAdDownload(adOrderItem, fileSavedPath)) {
                String actionButtonText = "";
                switch (state) {
                    case 13: //ing
                    case 16:
                    case 18:
                        QAdLog.d(TAG, "SDK DownloadState: 正在下载,显示 下载中...");
                        actionButtonText = "下载中...";
                        break;
                    case 11: //end
                    case 15:
                        QAdLog.d(TAG, "SDK DownloadState: 下载完成,显示 安装应用");
                        actionButtonText = "安装应用";
                        break;
                }

                final String text = actionButtonText;
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mQAdPauseView != null) {
                            mQAdPauseView.refreshActionButtonText(text);
                            QAdLog.d(TAG, "[CLICK] 应用下载状态改变更改标题");
                        }
                    }
                });
            }
        }
    };

    /**
     * Answers the query made in updateApkDownloadedState: result 4 for the current ad's file,
     * while the app is not installed, switches the button to the install text.
     */
    private IQueryApkDownloadInfo mIQueryApkDownloadInfo = new IQueryApkDownloadInfo() {
        @Override
        public void onGetApkDownloadInfo(String url, String savedPath, int downloadResult, float progress, String pkgName) {
            if (downloadResult == 4 && !QADInsideDataHelper.isAppInstalled(QADUtilsConfig.getAppContext(), adOrderItem)) {
                if (QAdPauseDataHelper.isCurrentAdDownload(adOrderItem, savedPath)) {
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mQAdPauseView != null) {
                                mQAdPauseView.refreshActionButtonText("安装应用");
                                QAdLog.d(TAG, "[CLICK] 查询应用安装状态");
                            }
                        }
                    });
                }
            }
        }
    };

    /**
     * Needs mCollecter, so updateMonitorReport must have run first.
     */
    private void handleMonitorReportStar(QAdRequestInfo info) {
        mCollecter.updateRequestInfo(info);
    }

    /**
     * Each helper below pushes one QAdReportStepInfo into mCollecter with ad type 2 and its own
     * step code; the four-argument form also carries the failing error code.
     */
    private void handleMonitorReportAdSucc(boolean isEmptyOrder) {
        QAdReportStepInfo reportStepInfo = new QAdReportStepInfo(2, 0, isEmptyOrder);
        mCollecter.updateReportStepInfo(reportStepInfo);
    }

    private void handleMonitorReportAdTimeout(int errCode) {
        QAdReportStepInfo reportStepInfo = new QAdReportStepInfo(2, 1, false, errCode);
        mCollecter.updateReportStepInfo(reportStepInfo);
    }

    /**
     * Material info comes from the GP item only; SPA orders record none.
     */
    private void handleMonitorReportLoadAdMaterial(AdInsideCoolAdxPauseItem item) {
        QAdMaterialReportInfo reportInfo = QAdMaterialReportInfo.createMaterialReportInfoWithAdxPauseItem(item);
        mCollecter.updateMaterialInfo(reportInfo);
    }

    private void handleMonitorReportLoadAdMaterialTimeout(int errCode) {
        QAdReportStepInfo reportStepInfo = new QAdReportStepInfo(2, 8, false, errCode);
        mCollecter.updateReportStepInfo(reportStepInfo);
    }

    private void handleMonitorReportCheckAdMaterialFailed(int errCode) {
        QAdReportStepInfo reportStepInfo = new QAdReportStepInfo(2, 7, false, errCode);
        mCollecter.updateReportStepInfo(reportStepInfo);
    }

    private void handleMonitorReportShowAd() {
        QAdReportStepInfo reportStepInfo = new QAdReportStepInfo(2, 9, false);
        mCollecter.updateReportStepInfo(reportStepInfo);
    }

    private void handleMonitorReportClickAd() {
        QAdReportStepInfo reportStepInfo = new QAdReportStepInfo(2, 11, false);
        mCollecter.updateReportStepInfo(reportStepInfo);
    }

    private void handleMonitorReportCancelAd() {
        QAdReportStepInfo reportStepInfo = new QAdReportStepInfo(2, 13, false);
        mCollecter.updateReportStepInfo(reportStepInfo);
    }

    private void handleMonitorReportClickClose() {
        QAdReportStepInfo reportStepInfo = new QAdReportStepInfo(2, 12, false);
        mCollecter.updateReportStepInfo(reportStepInfo);
    }

    private void handleMonitorReportPlayModeNoAd() {
        QAdReportStepInfo reportStepInfo = new QAdReportStepInfo(2, 3, false);
        mCollecter.updateReportStepInfo(reportStepInfo);
    }

    private void handleMonitorReportFeedStyle2NodtAd() {
        QAdReportStepInfo reportStepInfo = new QAdReportStepInfo(2, 5, false);
        mCollecter.updateReportStepInfo(reportStepInfo);
    }

    private void handleMonitorReportExceptionError(int errCode) {
        QAdReportStepInfo reportStepInfo = new QAdReportStepInfo(2,
                14, false, errCode);
        mCollecter.updateReportStepInfo(reportStepInfo);
    }

    /**
     * Follows the null-guarded chain to the order's download item. A missing URL item sends an
     * empty URL, and a missing download item sends no query.
     */
    private void updateApkDownloadedState() {
        AdDownloadItem downloadItem = null;
        if (adOrderItem != null && adOrderItem.adAction != null && adOrderItem.adAction.actionItem != null) {
            downloadItem = adOrderItem.adAction.actionItem.adDownload;
        }
        if (downloadItem != null) {
            QADUtilsConfig.getServiceHandler().queryApkDownload(downloadItem.urlItem != null ? downloadItem.urlItem.url : "",
                    downloadItem.packageName,
                    downloadItem.versionCode,
                    mIQueryApkDownloadInfo);
        }
    }

    /**
     * Posts a refresh only when the recomputed install state differs from the cached one. Example:
     * cached false, then a package-added broadcast makes it true and the button is refreshed; a
     * second broadcast finds true equal to true and posts nothing.
     */
    private void receiveInstallStateChanged() {
        if (adOrderItem != null) {
            final boolean isInstalled = QAdPauseUIInfo.getIsInstallByOrderItem(mContext, adOrderItem);
            if (mQAdPauseUIInfo != null && isInstalled != mQAdPauseUIInfo.isInstall) {
                mQAdPauseUIInfo.isInstall = isInstalled;
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mQAdPauseView != null) {
                            mQAdPauseView.refreshInstallState(isInstalled);
                            QAdLog.d(TAG, "[CLICK] 应用安装状态改变更改标题");
                        }
                    }
                });
            }
        }
    }

    /**
     * 暂停广告的类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PauseAdType {
        /**
         * Plain int constants with source-only retention; UNKNOWN is the value pauseAdType holds
         * before any order is decoded.
         */
        int UNKNOWN_PAUSE_AD = 0;
        int GP_PAUSE_AD = 1;
        int SPA_PAUSE_AD = 2;
    }

    /**
     * 广告逻辑处理的回调接口
     */
    public interface IPauseAdListener {
        /**
         * Posted after the poster image is set on the view, with the order item decoded from the
         * response.
         */
        void onReceiveAd(AdOrderItem adOrderItem);

        /**
         * Posted on a response error, a transport failure or a missing or failed poster image,
         * with code 220 for the image cases.
         */
        void onFailed(ErrorCode errorCode);

        /**
         * Called directly, not posted, when the user closes the ad or the screen turns vertical;
         * this class leaves the actual teardown to the listener.
         */
        void onClose();

        /**
         * Not called anywhere in this class; it declares the landing-view callbacks along with
         * getDevice and onCustomCommand.
         */
        void onLandingViewPresented();

        void onLandingViewWillPresent();

        void onLandingViewClosed();

        int getDevice();

        Object onCustomCommand(String cmd, Object param);
    }
}
