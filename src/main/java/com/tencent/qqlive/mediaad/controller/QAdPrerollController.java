/*
 * Controls the preroll ad. It decides whether a request goes to the parent controller's network
 * load or to a locally selected offline order, and it records viewing state around playback.
 * doload stamps the request with cached vids and a first-show-of-day flag before it picks a path.
 * informCurrentAdIndex stores today's date, so later requests that day send false for that flag.
 * When the last ad item finishes, the watched vid and live pid are stored, and destroy hands the
 * current and previous requests to the offline manager.
 */
package com.tencent.qqlive.mediaad.controller;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.mediaad.cache.QAdVideoCache;
import com.tencent.qqlive.mediaad.cache.preroll.PrerollStorage;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.qqlive.mediaad.impl.QAdVideoHelper;
import com.tencent.qqlive.mediaad.view.preroll.offline.OnQAdPrerollOrderSelectListener;
import com.tencent.qqlive.mediaad.view.preroll.offline.QAdPrerollOfflineDataHelper;
import com.tencent.qqlive.mediaad.view.preroll.offline.QAdPrerollOfflineManager;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoRequest;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoResponse;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.util.QADInsideDataHelper;

public class QAdPrerollController extends QAdNormalVideoController
{
    public QAdPrerollController(Context context)
    {
        super(context);
    }

    @Override
    public ErrorCode checkShouldLoadAd()
    {
        // The eligibility check is delegated to the helper, which receives the context and the
        // current request info.
        return QAdVideoHelper.checkPreVideoShouldLoadAd(mContext, mRequestInfo);
    }

    @Override
    protected void doload(AdInsideVideoRequest request)
    {
        QAdLog.d(TAG, "doload");
        if(request != null)
        {
            if(request.adOfflineInfo != null)
            {
                // The vid list is overwritten with the vids held in the video cache only when
                // offlineVideoType is 2.
                if(request.adOfflineInfo.offlineVideoType == 2)
                {
                    request.adOfflineInfo.vidList = QAdVideoCache.getVids();
                    QAdLog.d(TAG, "[PreOffline] loadAd in wwan, vids = " + request.adOfflineInfo.vidList);
                }
            }
            // This is true unless the day stored by refreshFirstOrderShowDay equals today; see
            // isFirstOrderShowDay.
            request.isFirstOrderShowDay = isFirstOrderShowDay();
            String page = (request.adPageInfo != null) ? request.adPageInfo.page : "";
            QAdLog.d(TAG, "loadAd isFirstOrderShowDay = " + request.isFirstOrderShowDay + ", screenMode = " + request.screenMode+", page:"+page);
        }
        // A null request info passes a duration of 0 to the helper. The helper's answer alone
        // picks between the offline path and the parent's network load, so exactly one of them
        // runs.
        if(QAdVideoHelper.shouldLoadOfflineAd(request, mRequestInfo!= null? mRequestInfo.mVideoDuraion : 0L))
        {
            QAdLog.d(TAG, "shouldLoadOfflineAd");
            doLoadOfflineAd(request);
        }
        else
        {
            super.doload(request);
        }

    }

    @Override
    protected void doLoadOfflineAd(AdInsideVideoRequest request)
    {
        // The parent's offline setup runs first, then the start report, then the asynchronous
        // order selection, whose listener fills in the response.
        super.doLoadOfflineAd(request);
        QAdPrerollOfflineDataHelper.doOfflineRequestStartReport(mRequestInfo);
        QAdPrerollOfflineManager.getInstance().selectOfflineAdOrder(new OnQAdPrerollOrderSelectListener()
        {
            @Override
            public void onSelectSuccess(AdInsideVideoResponse mResponse)
            {
                QAdLog.d(TAG, "[PreOffline] doLoadOfflineAd");
                if (mResponse != null)
                {
                    // The parameter shadows the field, so the qualified this is needed to store
                    // the selected response on the controller.
                    QAdPrerollController.this.mResponse = mResponse;
                    // Loading is marked finished before the response is handled and before the
                    // success report is sent.
                    mIsAdLoadingFinished = true;
                    handlerAdResponse(mResponse);
                    // The report list is read while this code holds the list's own monitor.
                    synchronized(mADLoadSuccessReportList)
                    {
                        QAdPrerollOfflineDataHelper.doOfflineRequestSuceessReport(mRequestInfo,mADLoadSuccessReportList,mResponse.emptyAdReason);
                    }
                } else
                {
                    // A null selection is reported as a failure with the fixed codes 2 and 205,
                    // and the controller's response and finished flag stay unchanged.
                    QAdPrerollOfflineDataHelper.doOfflineRequestFailedReport(mRequestInfo, 2, 205);
                }
            }
        });
    }

    @Override
    protected void setAdType()
    {
        mAdType = 1;

    }

    //点击退出后的漏斗上报
    @Override
    protected void doExposureReportWhenSkip()
    {
        // The current item's play time is the total played duration minus what getPrevAdDuration
        // returns for the items before mCurrentAdItemIndex. For example, 20000 played minus 15000
        // for earlier items gives 5000.
        int realPlayDuration = mAdPlayedDuration - QADInsideDataHelper.getPrevAdDuration(mInsideVideoItems, mCurrentAdItemIndex);
        // A skip replaces that value with the recorded skip time. Nothing is reported unless the
        // ad was prepared.
        if(mSkipped)
        {
            realPlayDuration = mSkippTime;
        }
        if(mIsAdPrepared)
        {
            doExposureReport(realPlayDuration, true);
        }
    }

    @Override
    protected void informCurrentAdIndex(int index)
    {
        super.informCurrentAdIndex(index);
        // Each index change stores today's date, so the next request on the same day sends
        // isFirstOrderShowDay as false.
        refreshFirstOrderShowDay();
    }

    @Override
    public void informAdFinished()
    {
        // Both store calls run before the parent's finish handling, and each acts only when the
        // current index is the last item.
        storeWatchVid();
        startWatchPid();
        super.informAdFinished();
    }



    private void storeWatchVid()
    {
        // 当前播放的ad为最后一个时，才存储vid.
        if (mInsideVideoItems != null && mCurrentAdItemIndex == mInsideVideoItems.size() - 1)
        {
            QAdLog.d(TAG, "[AdFinished] [vid] watched all prevideo ad.");

            // The vid from the response takes priority. The request's vid is used only when the
            // response lacks one, and nothing is stored if both are empty.
            if (mResponse != null && mResponse.getVInfoItem != null && !TextUtils.isEmpty(mResponse.getVInfoItem.videoId))
            {
                QAdLog.d(TAG, "[AdFinished] [vid] putWatchedVid from Response vid");
                QADInsideDataHelper.putWatchedVid(mResponse.getVInfoItem.videoId);
            } else if (mRequestInfo != null && mRequestInfo.adVideoInfo != null && !TextUtils.isEmpty(mRequestInfo.adVideoInfo.vid))
            {
                QAdLog.d(TAG, "[AdFinished] [vid] putWatchedVid from Request vid");
                QADInsideDataHelper.putWatchedVid(mRequestInfo.adVideoInfo.vid);
            }

        }
    }

    private void startWatchPid()
    {
        if (mInsideVideoItems != null && mCurrentAdItemIndex == mInsideVideoItems.size() - 1)
        {
            QAdLog.d(TAG, "[AdFinished] [pid] watched all prevideo ad.");

            if (mRequestInfo != null && mRequestInfo.adVideoInfo != null && !TextUtils.isEmpty(mRequestInfo.adVideoInfo.livepId))
            {
                QAdLog.d(TAG, "[AdFinished] [pid] putWatchedVid from Request pid");
                QADInsideDataHelper.putWatchedPid(mRequestInfo.adVideoInfo.livepId);
            }
        }
    }

    @Override
    protected void onSwitchAd(int index)
    {
        super.onSwitchAd(index);
    }




    @Override
    protected void destroy()
    {
        super.destroy();
        // After the parent's teardown, the current and previous requests are passed to the offline
        // manager.
        updateOfflineAd();
    }

    private void updateOfflineAd()
    {
        QAdLog.d(TAG,"updateOfflineAd");
        QAdPrerollOfflineManager.getInstance().updateOfflineAd(mAdRequest,mOldAdRequest);
    }


    private void refreshFirstOrderShowDay()
    {
        String day = QADUtil.getTodayDate();
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("refreshFirstOrderShowDay --> day = ")
                .append(day);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());

        PrerollStorage.put("first_order_show_day",day);
    }

    private boolean isFirstOrderShowDay()
    {
        String lastDay = PrerollStorage.get("first_order_show_day","");
        String currentDay = QADUtil.getTodayDate();
        // Returns false only when the stored day equals today's date.
        return !currentDay.equals(lastDay);
    }

}
