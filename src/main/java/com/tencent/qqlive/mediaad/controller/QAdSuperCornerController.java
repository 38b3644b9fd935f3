/*
 * Runs the super corner ad overlaid on video playback. handleSuperCornerResponse decodes the
 * template bytes into mAdInsideCornerItem and builds mPlayerInfo with a play range. Each
 * doRepeatedWork tick then compares the position with that range and shows or closes the view;
 * real-time ads compare against wall-clock time instead of movie position. Another ad that has
 * played, or a mid-roll flag, can hide or close the corner through the flags isMetuxAdShow and
 * isMidMetuxAdShow, which onAdShow checks. A click builds an action handler whose callbacks pause
 * and resume the view. For download ads, attachTo registers a package broadcast receiver and an
 * APK download listener that update the detail text, and closeAd unregisters both.
 */
package com.tencent.qqlive.mediaad.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.qqlive.mediaad.data.QAdAnchorAdInfo;
import com.tencent.qqlive.mediaad.view.QAdSuperCornerView;
import com.tencent.qqlive.mediaad.view.anchor.baseview.QAdAnchorBaseView;
import com.tencent.qqlive.ona.protocol.jce.AdDownloadItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideCornerItem;
import com.tencent.qqlive.ona.protocol.jce.AdTempletItem;
import com.tencent.qqlive.qadcommon.encryption.QADAdxEncryDataUtils;
import com.tencent.qqlive.qadcore.event.IEventHandler;
import com.tencent.qqlive.qadcore.event.IQAdEventObject;
import com.tencent.qqlive.qadcore.service.IApkDownloadListener;
import com.tencent.qqlive.qadcore.service.IQueryApkDownloadInfo;
import com.tencent.qqlive.qadcore.service.QADServiceHandler;
import com.tencent.qqlive.qadcore.view.QAdLandPageInfoPublisher;
import com.tencent.qqlive.qadreport.adaction.baseaction.QADCoreActionInfo;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandler;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandlerFactory;
import com.tencent.qqlive.qadreport.adexposure.QAdStandardExposureReportInfo;
import com.tencent.qqlive.qadreport.adwisdomreport.QAdAdxWisdomReporter;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.Utils;
import com.tencent.qqlive.report.anchor_ad.dp3.QAdAnchorDp3Helper;
import com.tencent.qqlive.report.mta.QAdBaseMTAReport;
import com.tencent.qqlive.report.mta.QAdMTADataHelper;
import com.tencent.qqlive.util.QADInsideDataHelper;
import com.tencent.qqlive.util.QAdAnchorDataHelper;
import com.tencent.qqlive.utils.AppNetworkUtils;
import com.tencent.qqlive.utils.HandlerUtils;

import java.util.Date;
import java.util.List;

/**
 * 超级角标管理器
 */
public class QAdSuperCornerController extends QAdCornerBaseController
{
    private static final String TAG = "[QAd][Anchor]QAdSuperCornerController";
    /**
     * 当前广告数据
     */
    protected volatile AdInsideCornerItem mAdInsideCornerItem;
    /**
     * 互斥广告播放中标志
     */
    private boolean isMetuxAdShow;
    /**
     * 为true时不展示角标
     */
    private boolean isMidMetuxAdShow;
    //互斥的广告信息
    protected QAdAnchorAdInfo mutexAnchorAdInfo;
    /**
     * Handler built by the most recent doClick. It is replaced on every click and reset when event
     * 1 restarts the ad.
     */
    private QAdActionHandler actionHandler;
    // 标记当前是否处于时间片内
    private boolean isInTimeSection;

    public QAdSuperCornerController(Context context, IEventHandler eventHandler)
    {
        super(context, eventHandler);
    }

    /**
     * The view is created after the base init and gets this controller as its event listener, so
     * the view's events come back to this class.
     */
    @Override
    protected void initController()
    {
        super.initController();

        mQAdAnchorBaseView = new QAdSuperCornerView(mContext);
        mQAdAnchorBaseView.setEventListener(this);
    }

    /**
     * Returns the same value that handleSuperCornerResponse passes to setCornerAdType.
     */
    @Override
    protected int getAdType()
    {
        return 11;
    }

    /**
     * Gives 1 for whole ads, and also when player info is missing, and 2 for every other ad. In
     * the mutex checks, another ad whose type is 11 with subtype 2 counts as a mutex.
     */
    @Override
    protected int getSubType()
    {
        if(mPlayerInfo == null || mPlayerInfo.isWhole())
        {
            return 1;
        }
        else
        {
            return 2;
        }
    }

    /**
     * Must run before playback ticks, because mPlayerInfo, mAdOrderItem and mAdCornerResourceInfo
     * are set only here. An expired ad is reported with fail code 1 and leaves these fields as
     * they were. Any decode exception is logged and swallowed.
     */
    @Override
    protected void handleSuperCornerResponse(AdTempletItem adTempletItem)
    {
        try
        {
            // The decoded item is stored before the expiry check, so it stays set even when the ad
            // turns out to be expired.
            mAdInsideCornerItem = Utils.bytesToJce(adTempletItem.data, new AdInsideCornerItem());
            AdInsideCornerItem curAdItem = getCurrentAdItem();
            if(curAdItem != null)
            {
                if(!isAdDateValid(curAdItem.expiredTime))
                {
                    QAdLog.d(TAG, "[WSJ] offline ad expiredTime is invalid");
                    //上报invalid失败
                    QAdBaseMTAReport.doShowAdFailReport(mQAdRequestInfo, mAdOrderItem, 1);
                }
                else
                {
                    QAdLog.d(TAG, "mAdInsideCornerItem is not null");
                    mAdOrderItem = curAdItem.orderItem;
                    mAdCornerResourceInfo = curAdItem.resourceInfo;
                    // A null result leaves nothing to play, because handlerAdPlay does nothing
                    // without mPlayerInfo.
                    mPlayerInfo = QAdAnchorDataHelper.createCornerPlayerInfo(mAdAnchorPointItem, curAdItem);
                    if(mPlayerInfo != null)
                    {
                        // 设置超级角标的播放位置信息
                        mPlayerInfo.setCornerAdType(11);
                        mPlayerInfo.setWhole(curAdItem.isWhole);
                    }
                    // The DP3 parameters come from the extra report item, the order, the anchor
                    // item and the request info, and are prepared before any show.
                    initDP3Params(curAdItem.extraReportItem, curAdItem.orderItem, mAdAnchorItem, mQAdRequestInfo);
                }
            }
            else
            {
                QAdLog.i(TAG, "[WSJ]handleSuperCornerResponse fail: mAdInsideCornerItem is null");
            }
        }
        catch (Exception exp)
        {
            QAdLog.e(TAG, exp);
        }
    }

    /**
     * expiredTime is in seconds and Date needs milliseconds. With expiredTime 0, or any negative
     * value, the ad never expires. If expiredTime equals the current second, the product lies at
     * or just before now, so compareTo is not positive and the ad counts as expired.
     */
    private boolean isAdDateValid(long expiredTime)
    {
        //当expiredTime值小于等于0,说明没有投放过期时间，始终有效，当expiredTime>0,与当前时间比较
        //后台请求的数据是秒，但是Data的getTime是毫秒所以这里要乘1000
        return (expiredTime <= 0) || (new Date(expiredTime * 1000).compareTo(new Date()) > 0);
    }

    /**
     * For real-time ads the position becomes the current epoch milliseconds, so their range begin
     * and end must be on the same clock. Other ads use the movie position passed in.
     */
    @Override
    public void doRepeatedWork(long position)
    {
        super.doRepeatedWork(position);

        long curMoviePostion = position;

        if(mPlayerInfo != null && mPlayerInfo.isRealTime())
        {
            curMoviePostion = System.currentTimeMillis();
        }

        handlerAdPlay(curMoviePostion);
    }

    /**
     * 根据播放位置决定展示或关闭广告
     *
     * @param moviePostion
     */
    private void handlerAdPlay(long moviePostion)
    {
        // Nothing happens until the fodder is loaded and the base reports a changed position, so a
        // repeated position cannot trigger a second show or close.
        if(mPlayerInfo != null && isAdLoadFinish)
        {
            if(isPositionChange(moviePostion))
            {
                // Both bounds are exclusive. With range 10000–20000, position 10000 falls into the
                // out-of-range branch and 10001 is the first position that shows.
                if(moviePostion > mPlayerInfo.getRangeBegin() && moviePostion < mPlayerInfo.getRangeEnd())
                {
                    // isInTimeSection makes the show happen once per entry into the range. A play
                    // status above 0 also blocks it.
                    if(mPlayerInfo.getPlayStatus() <= 0 && !isInTimeSection)
                    {
                        QAdLog.d(TAG, "[WSJ] hit range ," + "moviePos is " + moviePostion + " rangeBegin is " + mPlayerInfo
                                .getRangeBegin() + " rangeEnd is " + mPlayerInfo.getRangeEnd());
                        QAdLog.d(TAG, "[WSJ] handlerAdPlay, load once");
                        isInTimeSection = true;
                        handleAdShow(moviePostion);
                    }
                }
                else
                {
                    // moviePostion > 0 时才认为离开了时间片
                    if(moviePostion > 0)
                    {
                        QAdLog.d(TAG, "[WSJ] out range ," + "moviePos is" + moviePostion);
                        // 如果经历过广告且moviePostion在rangeEnd之后1s之内，认为广告播完了
                        if(isInTimeSection && moviePostion >= mPlayerInfo.getRangeEnd() && moviePostion < (
                                1000 + mPlayerInfo.getRangeEnd())
                                && mPlayerInfo.getPlayStatus() != 0
                                && mPlayerInfo.getPlayStatus() != 3)
                        {
                            QAdLog.d(TAG, "[WSJ] doDp3reportCompleteAd");
                            doDp3reportCompleteAd(mDp3ReportWrapper);
                        }

                        // Clearing the flag lets the ad show again if the position re-enters the
                        // range. notifyCloseAd runs on every out-of-range tick with a changed
                        // position, not only the first.
                        isInTimeSection = false;
                        QAdLog.d(TAG, "[WSJ] out range ,close ad");
                        notifyCloseAd();
                    }
                }
            }
        }
    }

    /**
     * Chooses a path by isWhole: whole ads show at once, while scene ads first check real-time
     * mutexes and record a seek offset.
     */
    private void handleAdShow(long moviePostion)
    {
        if(mPlayerInfo.isWhole())
        {
            QAdLog.d(TAG, "[WSJ] handleWholeAdPlay, load once");
            handleWholeAdPlay();
        }
        else
        {
            QAdLog.d(TAG, "[WSJ] handleScenceAdPlay, load once");
            handleScenceAdPlay(moviePostion);
        }
    }

    private void handleWholeAdPlay()
    {
        // The ad is received first. The mutex check is posted afterwards, so it may hide the ad
        // right after it appears.
        doReceiveAd();
        hideSuperAdWhenMutexAdShow();
    }

    /**
     * If the view or player info is missing, the ad is closed instead of shown.
     */
    private void handleScenceAdPlay(long moviePostion)
    {
        if(mPlayerInfo == null || mQAdAnchorBaseView == null)
        {
            notifyCloseAd();
            return;
        }

        //实时超级角标与已播广告互斥时关闭
        if(mPlayerInfo.isRealTime() && isCurAdMutexWholeSuperCorner())
        {
            // isMetuxAdShow is set before notifyCloseAd, so the "0" end report is skipped and only
            // the "1" failure report, with the other ad's info, goes out.
            QAdLog.i(TAG, "close time corner:" + (mutexAnchorAdInfo != null ? mutexAnchorAdInfo.orderId : ""));
            isMetuxAdShow = true;
            QAdBaseMTAReport.doInsideExposureFailReport(mQAdRequestInfo, mAdOrderItem, "1", mutexAnchorAdInfo);
            notifyCloseAd();
        }
        else
        {
            // 记录时间片Seek的起始位置
            int seekPosition = (int)(moviePostion - mPlayerInfo.getRangeBegin());
            // Stores the offset into the range where playback entered. For example, rangeBegin
            // 10000 and position 13500 give 3500. The difference is cast to int.
            mPlayerInfo.setSeekBeginPos(seekPosition);
            doReceiveAd();
        }
    }

    @Override
    void notifyCloseAd()
    {
        // The "0" end report is sent only when the close was not caused by a mutex ad. Mutex paths
        // send their own report marked "1".
        super.notifyCloseAd();
        if(!isMetuxAdShow)
        {
            QAdBaseMTAReport.doInsideExposureEndReport(mQAdRequestInfo, mAdOrderItem, "0", null);
        }
    }

    @Override
    public void onEvent(int eventID, IQAdEventObject eventObject)
    {
        // The base handles the event first. For event 2, real-time ads close completely, while
        // other ads only pause.
        super.onEvent(eventID, eventObject);
        switch (eventID)
        {
            case 1:
                startAd();
                if(null != actionHandler)
                {
                    actionHandler.reset();
                }
                break;
            case 2:
                if(mPlayerInfo != null && mPlayerInfo.isRealTime())
                {
                    closeAd();
                    notifyCloseAd();
                }
                else
                {
                    pauseAd();
                }
                break;
            case 3:
                resumeAd();
                break;
            case 4:
            case 5:
            case 6:
                QAdBaseMTAReport.doShowAdFailReport(mQAdRequestInfo, mAdOrderItem, 4);
                notifyCloseAd();
                break;
            case 7:
                // 播放位置改变后恢复角标
                seekAd();
                break;
            case 10004:
                // Setting isMidMetuxAdShow makes onAdShow refuse to show the view until event
                // 10005 clears it. Real-time ads close instead of hiding.
                isMidMetuxAdShow = true;
                if(mPlayerInfo != null && mPlayerInfo.isRealTime())
                {
                    closeAd();
                    notifyCloseAd();
                }
                else
                {
                    onAdHide();
                }
                break;
            case 10005:
                isMidMetuxAdShow = false;
                onAdShow();
                break;
            default:
                break;
        }
    }

    /**
     * 播放位置改变后恢复角标
     */
    private void seekAd()
    {
        // Ignored until the fodder has loaded. The view is resumed on a posted runnable rather
        // than on the calling thread.
        if(isAdLoadFinish)
        {
            QAdLog.d(TAG, "[START] cornerAd seek");
            HandlerUtils.post(new Runnable()
            {
                @Override
                public void run()
                {
                    if(mQAdAnchorBaseView != null)
                    {
                        // 在UI线程恢复角标
                        mQAdAnchorBaseView.resume();
                    }
                }
            });
        }
    }

    @Override
    protected void handleMutexAdShow()
    {
        hideSuperAdWhenMutexAdShow();
    }

    @Override
    protected void handleMutexAdHide()
    {
        showSuperAdWhenMutexAdHide();
    }

    /**
     * Returns false for a null info, adType 0, a missing own order, or an info with the same order
     * and anchor as this ad. A negative subtype is treated as 0. Only the real-time path records
     * the matched ad in mutexAnchorAdInfo, for later reports. An ad that is neither real-time nor
     * whole never counts as a mutex.
     */
    @Override
    protected boolean isMutexAd(QAdAnchorAdInfo anchorAdInfo)
    {
        boolean isMutex = false;

        if(anchorAdInfo == null || anchorAdInfo.adType == 0
                || mAdOrderItem == null || (mAdOrderItem.orderId.equals(anchorAdInfo.orderId) && mAnchorId.equals(
                anchorAdInfo.anchorId)))
        {
            return false;
        }

        int mutexAdType = anchorAdInfo.adType;
        int mutexSubType = anchorAdInfo.subType > 0 ? anchorAdInfo.subType : 0;
        if(mPlayerInfo != null && mPlayerInfo.isRealTime())
        {
            isMutex = checkRealTimeSuperCornerMutex(mutexAdType, mutexSubType, anchorAdInfo);
            if(isMutex)
            {
                mutexAnchorAdInfo = anchorAdInfo;
            }
        }
        else if(mPlayerInfo != null && mPlayerInfo.isWhole())
        {
            isMutex = checkWholeSuperCornerMutex(mutexAdType, mutexSubType, anchorAdInfo);
        }
        return isMutex;
    }

    /**
     * 实时超级角标的互斥判断
     */
    private boolean checkRealTimeSuperCornerMutex(int mutexAdType, int mutexSubType, QAdAnchorAdInfo anchorAdInfo)
    {
        // Ad types 3, 13, 14, 16 and 18 always exclude a real-time corner. Type 11 excludes it
        // only with subtype 2.
        QAdLog.d(TAG, "[WSJ] real time super corner mutex, mutex ad is " + mutexAdType + ", subtype is " + mutexSubType
                + ", oid is " + anchorAdInfo.orderId);
        switch (mutexAdType)
        {
            case 3:
            case 13:
            case 14:
            case 16:
            case 18:
                return true;
            case 11:
                return (mutexSubType == 2);
            default:
                return false;
        }
    }

    /**
     * 前后贴片超级角标只和下列广告互斥
     */
    private boolean checkWholeSuperCornerMutex(int mutexAdType, int mutexSubType, QAdAnchorAdInfo anchorAdInfo)
    {
        // Only types 3 and 18 always exclude a whole corner. Type 11 excludes it only with subtype
        // 2. For types 14 and 16, the other ad's shouldHideWholeSuperCorner flag decides.
        QAdLog.d(TAG, "[WSJ] super corner mutex, mutex ad is " + mutexAdType + ", subtype is " + mutexSubType);
        boolean isMutex = false;
        switch (mutexAdType)
        {
            case 3:
            case 18:
                isMutex = true;
                break;
            case 11:
                // 实时角标
                isMutex = (mutexSubType == 2);
                break;
            // 遵循互斥属性设置
            case 14:
            case 16:
                isMutex = anchorAdInfo.shouldHideWholeSuperCorner;
                break;
            default:
                break;
        }

        return isMutex;
    }

    /**
     * 检测当前媒体广告是否和前后贴片超级角标互斥
     */
    private boolean isCurAdMutexWholeSuperCorner()
    {
        // Scans the ads the anchor listener reports as played and returns true on the first mutex.
        // In real-time mode this can also set mutexAnchorAdInfo as a side effect of isMutexAd.
        // Without a listener, or with a null list, the result is false.
        if(mPlayerInfo == null || !(mPlayerInfo.isWhole() || mPlayerInfo.isRealTime()))
        {
            return false;
        }

        List<QAdAnchorAdInfo> adList = null;
        IAnchorAdListener listener = getIAnchorAdListener();
        if(listener != null)
        {
            adList = listener.getPlayedAdType();
        }

        if(adList != null)
        {
            for (int i = 0; i < adList.size(); ++i)
            {
                QAdAnchorAdInfo anchorAdInfo = adList.get(i);
                if(anchorAdInfo != null && isMutexAd(anchorAdInfo))
                {
                    return true;
                }
            }
        }
        else
        {
            QAdLog.d(TAG, "cur ad could not Mutex WholeSuperCorner");
        }

        return false;
    }

    private void hideSuperAdWhenMutexAdShow()
    {
        // The check is posted, so it runs later than the call. The flag is set before closing, so
        // notifyCloseAd skips its "0" report and the explicit "1" report follows. A real-time ad
        // is closed only if its fodder has loaded; other ads are only hidden.
        HandlerUtils.post(new Runnable()
        {
            @Override
            public void run()
            {
                if(isCurAdMutexWholeSuperCorner())
                {
                    isMetuxAdShow = true;
                    if(mQAdAnchorBaseView != null)
                    {
                        if(mPlayerInfo != null && mPlayerInfo.isRealTime())
                        {
                            if(isAdLoadFinish)
                            {
                                closeAd();
                                notifyCloseAd();
                                QAdLog.i(TAG, "doInsideExposureEndReport:" + (mutexAnchorAdInfo != null ?
                                        mutexAnchorAdInfo.orderId : ""));
                                QAdBaseMTAReport.doInsideExposureEndReport(mQAdRequestInfo, mAdOrderItem, "1",
                                        mutexAnchorAdInfo);
                            }
                        }
                        else
                        {
                            onAdHide();
                        }
                    }
                }
            }
        });
    }

    private void showSuperAdWhenMutexAdHide()
    {
        // The mutex check runs again, so the corner reappears only when no played ad still
        // excludes it, and never when the play status is 3. onAdShow still checks
        // isMidMetuxAdShow.
        HandlerUtils.post(new Runnable()
        {
            @Override
            public void run()
            {
                if(!isCurAdMutexWholeSuperCorner())
                {
                    isMetuxAdShow = false;
                    if(mQAdAnchorBaseView != null && mPlayerInfo.getPlayStatus() != 3)
                    {
                        onAdShow();
                    }
                }
            }
        });
    }

    @Override
    public void attachTo(ViewGroup parent)
    {
        // Ads that are not whole send event 10001 after attaching. The download listener setup
        // reads mAdInsideCornerItem and mPlayerInfo, so handleSuperCornerResponse must have run
        // first.
        super.attachTo(parent);

        if(mPlayerInfo != null && !mPlayerInfo.isWhole())
        {
            sendEvent(10001);
        }

        // 初始化apk安装下载监听和状态监听
        initDownloadListener();
    }

    @Override
    public void onAdComplete()
    {
        super.onAdComplete();
    }

    @Override
    public void onAdShow()
    {
        // The view becomes visible only when neither mutex flag is set. onAdHide below hides the
        // view whatever the flags are.
        HandlerUtils.post(new Runnable()
        {
            @Override
            public void run()
            {
                if(mQAdAnchorBaseView != null && !isMetuxAdShow && !isMidMetuxAdShow)
                {
                    QAdLog.d(TAG, "[WSJ] onAdShow");
                    mQAdAnchorBaseView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onAdHide()
    {
        HandlerUtils.post(new Runnable()
        {
            @Override
            public void run()
            {
                if(mQAdAnchorBaseView != null)
                {
                    QAdLog.d(TAG, "[WSJ] onAdHide");
                    mQAdAnchorBaseView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onCornerClick(final int x, final int y)
    {
        // Clicks are ignored while the network is inactive. Both the order and the corner item are
        // required, because doClick reads shareItem and extraReportItem from the corner item.
        if(!AppNetworkUtils.isNetworkActive())
        {
            QAdLog.d(TAG, "network unable, super corner can not click ");
            return;
        }
        QAdLog.d(TAG, "[WSJ] onCornerClick");
        if(mAdOrderItem != null && mAdInsideCornerItem != null)
        {
            doClick(1014);
            reportClickDp3(x, y);
        }
        else
        {
            QAdLog.w(TAG, "[WSJ] click not work: orderitem is null ");
        }
    }

    protected void reportClickDp3(int x, int y)
    {
        QAdAnchorDp3Helper.reportClickDp3(mContext, x, y, true, mDp3ReportWrapper);
    }

    protected void doClick(int actionFlag)
    {
        doClick(actionFlag, true);
    }

    /**
     * Each click builds a new action info and handler. The listener passes landing-page and dialog
     * events to the anchor listener, pausing the view while they are shown and resuming it
     * afterwards. If no report info is produced, the click is not performed.
     */
    protected void doClick(int actionFlag, boolean needReportThirdClick)
    {
        QADCoreActionInfo actionInfo = QAdAnchorDataHelper.makeCoreAction(mAdOrderItem,
                mAdInsideCornerItem.shareItem, mAdInsideCornerItem.extraReportItem, getRequestId());

        actionInfo.reportThirdClick = needReportThirdClick;
        actionHandler = QAdActionHandlerFactory.buildActionHandleWithActionInfo(actionInfo, mContext);
        if(null != actionHandler)
        {
            actionHandler.setActionHandlerEventListener(
                    new QAdAnchorClickHandler(new QAdAnchorClickHandler.QAdRichMediaUIListener()
                    {
                        @Override
                        public void onLandingPageClose()
                        {
                            IAnchorAdListener listener = getIAnchorAdListener();
                            if(listener != null)
                            {
                                listener.onLandingViewClosed(mAnchorId);
                            }
                            if(mQAdAnchorBaseView != null)
                            {
                                mQAdAnchorBaseView.resume();
                            }
                        }

                        @Override
                        public void onWisdomReport(String actionId)
                        {
                            QAdLog.d(TAG, "[CLICK] 广平 智慧点上报, actionId = " + actionId);
                            QAdAdxWisdomReporter.reportWisdom(actionId, mAdOrderItem == null ? "" : mAdOrderItem.orderId,
                                    getRequestId());
                        }

                        @Override
                        public void onJumpLandingPageSuccess()
                        {
                            IAnchorAdListener listener = getIAnchorAdListener();
                            if(listener != null)
                            {
                                listener.onLandingViewPresented(mAnchorId);
                            }
                        }

                        @Override
                        public void onLandingPageWillPresent()
                        {
                            IAnchorAdListener listener = getIAnchorAdListener();
                            if(listener != null)
                            {
                                listener.onLandingViewWillPresent(mAnchorId);
                            }
                            if(mQAdAnchorBaseView != null)
                            {
                                mQAdAnchorBaseView.pause();
                            }
                            // The callback unregisters itself on its first publish, so each
                            // landing page present registers it again.
                            QAdLandPageInfoPublisher.register(mLandPageInfoCallback);
                        }

                        @Override
                        public void onDialogPresent()
                        {
                            IAnchorAdListener listener = getIAnchorAdListener();
                            if(listener != null)
                            {
                                listener.onPauseAdApplied(mAnchorId);
                            }
                            if(mQAdAnchorBaseView != null)
                            {
                                mQAdAnchorBaseView.pause();
                            }
                        }

                        @Override
                        public void onDialogDisappear()
                        {
                            IAnchorAdListener listener = getIAnchorAdListener();
                            if(listener != null)
                            {
                                listener.onResumeAdApplied(mAnchorId);
                            }
                            if(mQAdAnchorBaseView != null)
                            {
                                mQAdAnchorBaseView.resume();
                            }
                        }

                        @Override
                        public void onHalfLandingPageOpen()
                        {
                            // The anchor listener is asked to leave full screen only in landscape.
                            if(Utils.isLandscape(mContext))
                            {
                                IAnchorAdListener listener = getIAnchorAdListener();
                                if(listener != null)
                                {
                                    listener.onExitFullScreenClick(mAnchorId);
                                }
                            }
                        }
                    }, mQAdRequestInfo, mAdOrderItem, mAdInsideCornerItem.extraReportItem));

            QAdReportBaseInfo reportInfo = QAdAnchorDataHelper.makeInsidePlayClickReportInfo(mAdOrderItem, mRequestId,
                    null, actionInfo.eAdActionType, actionFlag);
            if(reportInfo != null)
            {
                reportInfo.setNeedRetry(needRetryReport());
                actionHandler.doClick(reportInfo, null);
                QAdLog.d(TAG, "[CLICK] 执行点击事件");
            }
        }
    }

    /**
     * 是否需要重试上报
     */
    private boolean needRetryReport()
    {
        // Retry is on only when the corner item, its extra report item and that item's
        // needRetryReport flag are all present and true.
        return mAdInsideCornerItem != null && mAdInsideCornerItem.extraReportItem != null
                && mAdInsideCornerItem.extraReportItem.needRetryReport;
    }

    @Override
    public void onAdExposure()
    {
        // The exposure is sent only when the corner item and its order item exist. It carries
        // 1000, the encrypted request id and 0, and the retry flag follows needRetryReport.
        if(mAdInsideCornerItem != null && mAdInsideCornerItem.orderItem != null)
        {
            QAdLog.d(TAG, "[WSJ] onAdExposure");
            QAdStandardExposureReportInfo reportInfo = QAdStandardExposureReportInfo.createExposureInfo(
                    mAdInsideCornerItem.orderItem, 1000,
                    QADAdxEncryDataUtils.encryDataWithRequestId(getRequestId()), 0L);
            reportInfo.setNeedRetry(needRetryReport());
            reportInfo.sendReport(null);
        }
    }

    @Override
    public void closeAd()
    {
        // After the base close, the package receiver and the download listener are released. The
        // download listener field is nulled as part of this.
        super.closeAd();
        unRegisterReceiver();
        unregisterDownloadListener();
    }

    @Override
    protected void onFetchFodderSuccess(boolean isCached)
    {
        super.onFetchFodderSuccess(isCached);
        // A resource download success is reported only for freshly fetched fodder, not cached
        // fodder. A fetch failure is reported with code 5.
        if(!isCached)
        {
            // 不是缓存物料才进行上报
            QAdBaseMTAReport
                    .doResourceDownloadSuccessReport(mQAdRequestInfo, mAdOrderItem,
                            QAdMTADataHelper.getDownloadUrl(mAdCornerResourceInfo),
                            QAdMTADataHelper.getResourseType(mAdCornerResourceInfo));
        }
    }

    @Override
    protected void onFetchFodderFail()
    {
        super.onFetchFodderFail();
        QAdBaseMTAReport.doShowAdFailReport(mQAdRequestInfo, mAdOrderItem, 5);
    }

    @Override
    public void onCloseClick()
    {
        super.onCloseClick();
        // Adds a close-button click report after the base handling.
        QAdBaseMTAReport.doClickMTAReport("ADInsideAdClickCloseButtonReport", mQAdRequestInfo,
                mAdOrderItem);
    }

    /**
     * Reads the volatile field once, so callers work on a single snapshot of the item.
     */
    private AdInsideCornerItem getCurrentAdItem()
    {
        return mAdInsideCornerItem;
    }

    /**
     * One-shot callback: it unregisters itself the first time a landing page is published.
     */
    private QAdLandPageInfoPublisher.ILandPageInfoCallback mLandPageInfoCallback = new QAdLandPageInfoPublisher.ILandPageInfoCallback()
    {
        @Override
        public void onPublishLandPage(QAdLandPageInfoPublisher.LandPageInfo landPageInfo)
        {
            QAdLandPageInfoPublisher.unregister(mLandPageInfoCallback);
        }
    };

    //----------------- 广平安装下载监听 ----------------
    private BroadcastReceiver mInstallReceiver;

    /**
     * Ignores download states for URLs that do not belong to the current ad item. The view text is
     * updated on a posted runnable. States 10 and 14 fall through to default, which only breaks.
     */
    private IApkDownloadListener mApkDownloadListener = new IApkDownloadListener()
    {

        @Override
        public void onDownloadTaskStateChanged(String taskId, String strUrl, int downloadState, int resultCode,
                                               String errorMsg, String strFileName)
        {
            try
            {
                AdInsideCornerItem adItem = getCurrentAdItem();
                if(adItem != null && QAdAnchorDataHelper.isCurAdDownload(adItem, strUrl))
                {
                    HandlerUtils.post(new Runnable()
                    {
                        public void run()
                        {
                            QAdAnchorBaseView adAnchorView = getAdAnchorView();
                            if(adAnchorView != null)
                            {
                                switch (downloadState)
                                {
                                    case 13:
                                    case 16:
                                    case 18:
                                        QAdLog.d(TAG, "SDK DownloadState: 正在下载");
                                        adAnchorView
                                                .updateDetailText(1);
                                        break;
                                    case 12:
                                        QAdLog.d(TAG, "SDK DownloadState: 下载应用");
                                        adAnchorView.updateDetailText(
                                                4);
                                        break;
                                    case 11:
                                    case 15:
                                        QAdLog.d(TAG, "SDK DownloadState: 下载完成");
                                        adAnchorView.updateDetailText(2);
                                        break;
                                    case 10:
                                    case 14:
                                        QAdLog.d(TAG, "SDK DownloadState: 打开应用");
                                        adAnchorView.updateDetailText(5);
                                    default:
                                        break;
                                }
                            }
                        }
                    });

                }
            }
            catch (Exception e)
            {
                QAdLog.e(TAG, "receiveDownloadStateChanged " + e);
            }
        }

        // Progress updates are ignored.
        @Override
        public void onDownloadTaskProgressChanged(String taskId, String url, float progress)
        {
            // 暂无进度处理
        }
    };

    private void initDownloadListener()
    {
        // Setup happens only for download ads whose corner shows an action button. The initial
        // state query also needs valid action text.
        if(QAdAnchorDataHelper.isDownloadAd(mAdInsideCornerItem) && QAdAnchorDataHelper
                .showCornerActionBtn(mPlayerInfo))
        {
            registerInstallReceiver();
            registerDownloadListener();

            // 检测当前的应用安装与下载状态
            if(QAdAnchorDataHelper.showCornerActionBtn(mPlayerInfo) && QAdAnchorDataHelper
                    .isActionTextVaild(mPlayerInfo))
            {
                updateApkDownloadedState();
            }
        }
    }

    private void registerInstallReceiver()
    {
        // The null check keeps a second attachTo from registering a second receiver.
        if(mContext != null && mInstallReceiver == null)
        {
            mInstallReceiver = new InstallReceiver();
            try
            {
                //动态注册
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
                intentFilter.addAction("android.intent.action.PACKAGE_REPLACED");
                intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
                // Package broadcasts carry a package: data URI, and a filter with actions but no
                // data scheme would not match them.
                intentFilter.addDataScheme("package");
                mContext.registerReceiver(mInstallReceiver, intentFilter);
                QAdLog.d(TAG, "[CLICK] RegisterInstallReceiver");
            }
            catch (Throwable e)
            {
                QAdLog.e(TAG, "[CLICK] InstallReceiver FAILED");
            }
        }

    }

    private void unRegisterReceiver()
    {
        if(null != mInstallReceiver)
        {
            try
            {
                // The field is cleared only after a successful unregister.
                mContext.unregisterReceiver(mInstallReceiver);
                mInstallReceiver = null;
                QAdLog.v(TAG, "unregister mInstallReceiver");
            }
            catch (Throwable e)
            {
                QAdLog.e(TAG, e);
            }
        }
    }

    private class InstallReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if(intent == null)
            {
                return;
            }
            String action = intent.getAction();
            // Only the three package actions trigger a refresh; any other intent, or a null
            // intent, is ignored.
            if("android.intent.action.PACKAGE_ADDED".equals(action) || "android.intent.action.PACKAGE_REPLACED".equals(
                    action) || "android.intent.action.PACKAGE_REMOVED".equals(action))
            {
                QAdLog.i("[CLICK] InstallReceiver", action);
                receiveInstallStateChanged();
            }
        }
    }

    /**
     * 接收到包安装状态变化消息后回调
     */
    private void receiveInstallStateChanged()
    {
        // Shows detail text 5 first, then queries the download state; a result for state 4 can
        // replace that text with 2.
        HandlerUtils.post(new Runnable()
        {
            public void run()
            {
                QAdAnchorBaseView adAnchorView = getAdAnchorView();
                if(adAnchorView != null)
                {
                    adAnchorView.updateDetailText(5);
                    updateApkDownloadedState();
                }
            }
        });
    }

    private void registerDownloadListener()
    {
        // Without a service handler, no download state callbacks arrive.
        QADServiceHandler adServieHandler = getAdServieHandler();
        if(adServieHandler != null)
        {
            adServieHandler.registerApkDownloadListener(mApkDownloadListener);
        }
    }

    private void unregisterDownloadListener()
    {
        QADServiceHandler adServieHandler = getAdServieHandler();
        if(adServieHandler != null)
        {
            adServieHandler.unregisterApkDownloadListener(mApkDownloadListener);
        }
        mApkDownloadListener = null;
    }

    /**
     * 获取apk包当前下载状态
     */
    private void updateApkDownloadedState()
    {
        // The URL falls back to an empty string when the download item has no url item. The result
        // arrives in mIQueryApkDownloadInfo.
        AdInsideCornerItem adItem = getCurrentAdItem();
        AdDownloadItem downloadItem = QAdAnchorDataHelper.getDownloadItem(adItem);
        if(adItem != null && downloadItem != null)
        {
            getAdServieHandler().queryApkDownload(downloadItem.urlItem != null ? downloadItem.urlItem.url : "",
                    downloadItem.packageName, downloadItem.versionCode, mIQueryApkDownloadInfo);
        }
    }

    /**
     * Only download state 4 is handled. If the app is already installed, the text stays as it is;
     * otherwise, for a URL that belongs to this ad, the view shows detail text 2 on a posted
     * runnable.
     */
    private IQueryApkDownloadInfo mIQueryApkDownloadInfo = new IQueryApkDownloadInfo()
    {
        @Override
        public void onGetApkDownloadInfo(String taskId, String strUrl, int downloadState, float downloadProgress,
                                         String pkgName)
        {
            AdInsideCornerItem adItem = getCurrentAdItem();

            // 下载状态为4时，需要判断是否已安装，若已安装则不更新
            boolean isApkInstalled = downloadState == 4 && adItem != null && QADInsideDataHelper
                    .isAppInstalled(mContext, adItem.orderItem);

            // 未安装时展示"下载完成"
            if(downloadState == 4 && !isApkInstalled && adItem != null
                    && QAdAnchorDataHelper.isCurAdDownload(adItem, strUrl))
            {
                HandlerUtils.post(new Runnable()
                {
                    public void run()
                    {
                        QAdAnchorBaseView adAnchorView = getAdAnchorView();
                        if(adAnchorView != null)
                        {
                            adAnchorView.updateDetailText(2);
                        }
                    }
                });
            }
        }
    };
}
