/*
 * Drives one preroll ad load and reports on it. doload first tries an ad preloaded in QAdStore,
 * and otherwise sends a request through QAdPrerollModel, which answers through onLoadFinish. Both
 * paths end in handlerAdResponse, which stores the request filter history, updates the server dp3
 * map, and then either fails with the vip code 230 or builds the item list and the load report
 * list. mADLoadSuccessReportList is shared by the load, success and MTA reports, and every access
 * here synchronizes on the list itself. updateMonitorReport builds the mRequestInfo that every
 * funnel report reads, and the dp3 overrides turn the current index and played durations into
 * parameter maps passed to addDp3Event.
 */
package com.tencent.qqlive.mediaad.controller;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.mediaad.cache.AdInsideRequestFilterManager;
import com.tencent.qqlive.mediaad.data.AdInsideEmptyItemWrapper;
import com.tencent.qqlive.mediaad.data.AdVideoItemWrapper;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.qqlive.mediaad.data.LoadAdItem;
import com.tencent.qqlive.mediaad.impl.QAdVideoHelper;
import com.tencent.qqlive.mediaad.model.QAdPrerollModel;
import com.tencent.qqlive.mediaad.view.QAdBaseVideoView;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoRequest;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoResponse;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.report.video_ad.QAdVideoFunnelReport;
import com.tencent.qqlive.report.video_ad.dp3.NormalVideoAdMTAEventConverter;
import com.tencent.qqlive.report.video_ad.dp3.VideoAdDp3Reporter;
import com.tencent.qqlive.util.QADInsideDataHelper;
import com.tencent.qqlive.util.QAdStore;
import com.tencent.qqlive.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract controller for normal video ads. It is the model's load callback, so the
 * QAdPrerollModel created in the constructor delivers request results to onLoadFinish.
 */
public abstract class QAdNormalVideoController extends QAdBaseVideoController implements
                                                                              QAdPrerollModel.OnModelLoadFinishCallback
{

    /**
     * Created once in the constructor with this controller as its callback; cancelRequestAd still
     * checks it for null.
     */
    private QAdPrerollModel mModel;
    /**
     * Id returned by mModel.doRequest, used by saveRequestCache as the key for filter history. The
     * preload path in doload does not assign it.
     */
    private int mCurrentRequestId;
    //广告报文数据
    protected AdInsideVideoResponse mResponse;

    public QAdNormalVideoController(Context context)
    {
        super(context);
        // Replaces the base class log tag, so this class's QAdLog lines carry this name.
        TAG = "QAdPrerollController";
        mModel = new QAdPrerollModel(this, true);
    }

    /**
     * 视频播放完毕
     */
    @Override
    public void informVideoPlayed()
    {
        // Sends the empty report with true, then destroy() ends the controller.
        doEmptyReport(true);
        destroy();
    }

    // 完成前贴片视频加载工作
    @Override
    protected void doload(AdInsideVideoRequest adInsideVideoRequest)
    {
        // Recorded before the preload check, so it is added on every load, including preload hits.
        addDp3Event(3151);
        // A true result means the preload path already delivered a response or a final error, so
        // no network request is sent.
        if (!loadPreloadAd(adInsideVideoRequest))
        {
            QAdVideoFunnelReport.doRequestStartReport(mRequestInfo);
            QAdLog.d(TAG, "[Request]前贴广告请求");
            QADInsideDataHelper.printRequest(adInsideVideoRequest);
            // Keeps the request id so a later response's filterMap is saved under this request.
            mCurrentRequestId = mModel.doRequest(adInsideVideoRequest);
            updateAdVideoCacheFiles();
        }
    }

    /**
     * Returns true when a preloaded response was handled, or when a preloaded error outside 201,
     * 202, 203 and 205 was passed to notifyFailed. Returns false otherwise, and doload then falls
     * back to a network request. For example, an item with error code 204 calls notifyFailed and
     * returns true, while code 203 only logs and returns false.
     */
    private boolean loadPreloadAd(AdInsideVideoRequest adInsideVideoRequest)
    {
        boolean isLoadSuccess = false;
        if (QAdStore.getInstance().hasPreLoadAd(adInsideVideoRequest))
        {
            LoadAdItem item = QAdStore.getInstance().getPreLoadAd(adInsideVideoRequest);
            if (item != null)
            {
                // Starts at -1 and is only overwritten and logged when the item carries an
                // ErrorCode.
                int errorCode = -1;
                if (item.getAdResponse() != null)
                {
                    // 更新预请求标识
                    if (mRequestInfo != null)
                    {
                        // Marks the request info as preloaded before the response is handled, so
                        // later funnel reports carry the flag.
                        mRequestInfo.isPreload = true;
                    }

                    QAdLog.i(TAG, "loadPreloadAd get preload response succ");
                    mResponse = item.getAdResponse();
                    // On this path onLoadFinish is not called, so handleOnLoadFinishAndErrCodeOK
                    // and its success report do not run for a preloaded response.
                    handlerAdResponse(mResponse);
                    isLoadSuccess = true;
                }
                else
                {

                    if (item.getErrorCode() != null)
                    {
                        // mErrorCode is kept even for the soft codes that fall through to a
                        // network request.
                        mErrorCode = item.getErrorCode();
                        errorCode = mErrorCode.getCode();

                        QAdLog.i(TAG, "loadPreloadAd get preload response errorCode:" + errorCode);
                        // Codes 201, 202, 203 and 205 break out and let doload request again. Any
                        // other code ends the load here.
                        switch (errorCode)
                        {
                            case 201:
                            case 202:
                            case 203:
                            case 205:
                                break;
                            default:
                                notifyFailed(mErrorCode);
                                return true;
                        }
                    }
                    // Reached for the soft codes, and also when the item has neither a response
                    // nor an error code.
                    QAdLog.i(TAG, "loadPreloadAd get preload response failed");
                }

            }

        }
        return isLoadSuccess;
    }

    /**
     * 取消请求广告
     */
    @Override
    public void cancelRequestAd()
    {
        if (mModel != null)
        {
            mModel.cancel();
        }
    }

    @Override
    public void updateMonitorReport(AdInsideVideoRequest adRequest,
            long streamRequestTime)
    {
        // Replaces any earlier request info with one built from this request, the current request
        // id, the stream request time and mAdType.
        mRequestInfo = QAdVideoHelper.createRequestInfo(adRequest, getRequestId(),
                streamRequestTime , mAdType);
        // The dp3 reporter is a shared singleton; these three calls reconfigure it for this
        // controller's requests.
        VideoAdDp3Reporter.INSTANCE.updateReportInfo(mRequestInfo);
        VideoAdDp3Reporter.INSTANCE.setVideoAdMtaEventConverter(new NormalVideoAdMTAEventConverter());
        VideoAdDp3Reporter.INSTANCE.setBid("10021011");
        // The begin event is added after the reporter has the new request info, converter and bid.
        beginSdkDp3();
        QAdVideoFunnelReport.doSDKCalledReport(mRequestInfo);
    }

    /**
     * 将广告请求结果告诉listener
     *
     * @param errCode
     * @param isFromCache
     */
    @Override
    public void onLoadFinish(int errCode, boolean isFromCache,
            AdInsideVideoResponse data)
    {
        // Clears the report list first, so no entries from an earlier load mix into this result.
        mIsAdLoadingFinished = true;
        synchronized (mADLoadSuccessReportList){
            mADLoadSuccessReportList.clear();
        }
        // A load fails when the transport errCode is nonzero, the response is null, or the
        // response carries its own nonzero errCode.
        if (errCode != 0 || data == null || data.errCode != 0)
        {
            QAdLog.i(TAG, "onLoadFinish fail, errCode = " + errCode);
            String msg ;
            // Transport success with a response means the server refused. A null response with
            // errCode 0 still gets the network message.
            if (errCode == 0 && data != null)
            {
                msg = "transform adid from video vid failed.";
            }
            else
            {
                msg = "The ad request was unsuccessful due to network connectivity.";
            }
            // 201 when the transport succeeded (server error or null response), 504 otherwise. For
            // example, errCode -822 gives 504, and errCode 0 with data.errCode 5 gives 201.
            int newErrCode = errCode == 0 ? 201 : 504;
            mErrorCode = new ErrorCode(newErrCode, msg);
            if (errCode != 0)
            {
                addDp3Event(3100, new HashMap<String, String>(3));
                // -822 and -823 are reported as fail type 3; every other transport error is
                // reported as type 1.
                if(errCode == -822
                        || errCode == -823)
                {
                    QAdVideoFunnelReport.doRequestFailReport(mRequestInfo, 3, errCode);
                }
                else
                {
                    QAdVideoFunnelReport.doRequestFailReport(mRequestInfo, 1, errCode);
                }
            } else if (data != null && data.errCode != 0)
            {
                HashMap<String, String> dp3Params = new HashMap<>(3);
                dp3Params.put("errorName", String.valueOf(data.errCode));
                addDp3Event(3551, dp3Params);
                QAdVideoFunnelReport.doRequestFailReport(mRequestInfo, 2, data.errCode);
            }
            notifyFailed(mErrorCode);
        }
        else
        {
            mResponse = data;
            handlerAdResponse(data);
        }

        // Runs whenever the transport errCode is 0, including after the failure branch for a null
        // response or a server errCode.
        if (errCode == 0)
        {
            handleOnLoadFinishAndErrCodeOK(data);
        }
    }

    /**
     * Sends the list success dp3 and MTA reports, then the funnel success report. A null response
     * gives reason 0 and an empty string, and a null extraInfo also gives an empty string.
     */
    private void handleOnLoadFinishAndErrCodeOK(AdInsideVideoResponse data){

        reportAdListLoadSuccess();
        synchronized (mADLoadSuccessReportList){
            // The list holds what handlerAdResponse filled on success. On the failure path nothing
            // in this class refills it after onLoadFinish clears it.
            QAdVideoFunnelReport.doRequestSuccessReport(mRequestInfo, mADLoadSuccessReportList,
                    data == null ? 0 : data.emptyAdReason,
                    data == null ? "" : data.extraInfo == null ? "" : data.extraInfo.adReportReason);
        }
    }

    /**
     * data must be non-null because its fields are read directly; both callers check this before
     * calling.
     */
    protected void handlerAdResponse(AdInsideVideoResponse data)
    {
        // 保存请求过滤记录
        saveRequestCache(data);
        VideoAdDp3Reporter.INSTANCE.updateServerDp3Map(data.extraDp3ReportMap);
        // emptyAdReason 1: the conversion fills mEmptyAdList, which becomes the report list, and
        // the load fails with code 230.
        if (data.emptyAdReason == 1)
        {
            ArrayList<AdVideoItemWrapper> videoAdItemList = new ArrayList<>();
            String dfnType = QADInsideDataHelper.getDefinition(mAdRequest);
            QADInsideDataHelper.convertResponse(data.videoAdItemList, videoAdItemList,
                    mEmptyAdList, dfnType, isPreOfflineAd);
            QAdLog.d(TAG, "handlerAdResponse: vip no ad");
            updateADListLoadSuccessEmptyReportList(mEmptyAdList);
            notifyFailed(new ErrorCode(230,
                    "User is vip with Ad."));
        }
        else
        {

            // The vid is updated from the response before the item list is built.
            updateVid(data);
            ArrayList<AdVideoItemWrapper> videoAdItemList = handleAdTempletList(data.videoAdItemList);
            // A null list from handleAdTempletList skips both the report list update and the load
            // start report.
            if (videoAdItemList != null){
                updateADListLoadSuccessReportList(videoAdItemList);

                synchronized (mADLoadSuccessReportList){
                    QAdVideoFunnelReport.doLoadStartReport(mRequestInfo, mADLoadSuccessReportList);
                }
            }


        }
    }

    /**
     * 更新上报合集
     *
     * @param videoAdItemList
     */
    private void updateADListLoadSuccessReportList(@NonNull ArrayList<AdVideoItemWrapper> videoAdItemList)
    {
        // Conversion runs outside the lock. The clear and addAll run under it, so other code
        // locking on the list sees either the old or the complete new contents.
        List<Map<String, String>> list = QAdVideoHelper.convertADListLoadSuccessReportList(videoAdItemList);
        synchronized (mADLoadSuccessReportList)
        {
            mADLoadSuccessReportList.clear();
            mADLoadSuccessReportList.addAll(list);
        }
    }

    /**
     * 更新上报合集
     *
     * @param emptyAdItemList
     */
    private void updateADListLoadSuccessEmptyReportList(List<AdInsideEmptyItemWrapper> emptyAdItemList){

        // Same replacement as for video items, built from the empty-ad wrappers.
        List<Map<String, String>> list = QAdVideoHelper.convertADListLoadSuccessEmptyReportList(emptyAdItemList);
        synchronized (mADLoadSuccessReportList)
        {
            mADLoadSuccessReportList.clear();
            mADLoadSuccessReportList.addAll(list);
        }
    }

    protected void reportAdListLoadSuccess()
    {
        // The dp3 success event is added first, then the MTA event.
        reportAdLoadSuccessDp3();
        synchronized (mADLoadSuccessReportList){
            HashMap<String,Object> map = new HashMap<>();
            // The map holds the shared list object itself, so the lock stays held while
            // reportUserEvent reads it.
            map.put("adItemReportList", mADLoadSuccessReportList);//上报合集
            QAdMTAReportUtils.reportUserEvent("ADInsideAdLoadAdListSuccessReport", map);
        }
    }

    private void saveRequestCache(AdInsideVideoResponse data)
    {
        // Nothing is saved for a null response or an empty filterMap. Entries are keyed by
        // mCurrentRequestId.
        if (data != null && !Utils.isEmpty(data.filterMap))
        {
            AdInsideRequestFilterManager.getInstance().saveHistory(mCurrentRequestId,
                    data.filterMap);
        }
    }

    @Override
    protected void doEmptyDp3(String emptyAdReason)
    {
        HashMap<String, String> dp3Params = new HashMap<>();
        // The empty reason goes out under the key isEmpty.
        dp3Params.put("isEmpty", emptyAdReason);
        addDp3Event(3351, dp3Params);
    }

    @Override
    protected void reportClickDp3(int clickLocationX, int clickLocationY)
    {
        String orderAdType = QADInsideDataHelper.getOrderAdType(mInsideVideoItems,
                mCurrentAdItemIndex);
        String adOid = QADInsideDataHelper.getOrderId(mInsideVideoItems,
                mCurrentAdItemIndex);
        String adId = QADInsideDataHelper.getAdId(mInsideVideoItems,
                mCurrentAdItemIndex);
        // Landscape orientation counts as fullscreen (1); otherwise 0.
        int fullscreen = com.tencent.qqlive.qadutils.Utils.isLandscape(mContext) ? 1 : 0;// 是否是全屏
        int muted = mIsMute ? 1 : 0;// 是否静音
        int allDuration = QADInsideDataHelper.getAllDuration(mInsideVideoItems);
        // Total minus played, so this is the time still remaining. For example, a total of 30 with
        // 12 played gives 18.
        int playDuration = allDuration - mAdPlayedDuration;
        int allOidDuration = QADInsideDataHelper.getOidDuration(mInsideVideoItems,
                mCurrentAdItemIndex);// 1个广告allOid的总时长
        int preOidDuration = QADInsideDataHelper.getPlayedDuration(mInsideVideoItems,
                mCurrentAdItemIndex);
        // This is the time played inside the current group, clamped at 0. With 12 played and 10 in
        // the earlier groups it is 2.
        int playOidDuration = Math.max(mAdPlayedDuration - preOidDuration, 0);// 1个allOid广告中已播时长

        HashMap<String, String> dp3Params = new HashMap<>();
        // An empty order id is sent as "-1".
        dp3Params.put("oid", TextUtils.isEmpty(adOid) ? "-1" : adOid);
        dp3Params.put("adid", adId);
        dp3Params.put("fullscreen", String.valueOf(fullscreen));
        dp3Params.put("muted", String.valueOf(muted));
        dp3Params.put("playDuration", String.valueOf(playDuration));
        dp3Params.put("allDuration", String.valueOf(allDuration));
        dp3Params.put("playOidDuration", String.valueOf(playOidDuration));
        dp3Params.put("allOidDuration", String.valueOf(allOidDuration));
        // The index is 0-based, and the report is 1-based: index 0 is sent as "1".
        dp3Params.put("tpIndex", String.valueOf(mCurrentAdItemIndex + 1));
        // A null item list gives a count of 0 here.
        dp3Params.put("tpNumber", String.valueOf(mInsideVideoItems != null ? mInsideVideoItems.size() : 0));
        dp3Params.put("clickX", String.valueOf(clickLocationX));
        dp3Params.put("clickY", String.valueOf(clickLocationY));
        dp3Params.put("orderAdType", orderAdType);
        addDp3Event(3451, dp3Params);


    }

    @Override
    protected void reportDp3HitCacheAd(int index)
    {
        addDp3Event(3251, getMaterialReportInfo(index));
    }

    @Override
    protected void reportDp3StartAd(int index)
    {
        String orderAdType = QADInsideDataHelper.getOrderAdType(mInsideVideoItems,
                mCurrentAdItemIndex);
        // Order id, ad id and soid are read at the given index.
        String adOid = QADInsideDataHelper.getOrderId(mInsideVideoItems, index);
        String adId = QADInsideDataHelper.getAdId(mInsideVideoItems, index);
        String orderId = QADInsideDataHelper.getSOrderId(mInsideVideoItems, index);
        int mTotalPlayDuration = QADInsideDataHelper.getAllDuration(mInsideVideoItems);
        // This is the full duration of the group at index, sent as allOidDuration.
        int mPlayDuration = QADInsideDataHelper.getOidDuration(mInsideVideoItems, index);

        HashMap<String, String> dp3Params = new HashMap<>();
        dp3Params.put("oid", TextUtils.isEmpty(adOid) ? "-1" : adOid);// 广告id或orderId
        dp3Params.put("adid", adId);// 广告sId
        dp3Params.put("soid", orderId);//AllOid
        dp3Params.put("allOidDuration", String.valueOf(mPlayDuration));//AllOid广告时长
        dp3Params.put("allDuration", String.valueOf(mTotalPlayDuration));//整个广告组的总时长
        dp3Params.put("tpIndex", String.valueOf(index + 1));  //当前正在播放的广告序号
        // Requires mInsideVideoItems to be non-null, because size() is read without a check.
        dp3Params.put("tpNumber", String.valueOf(mInsideVideoItems.size()));    //广告组最大广告数目
        dp3Params.put("videofbt", String.valueOf(getVideofbt()));
        dp3Params.put("orderAdType", orderAdType);
        addDp3Event(3350, dp3Params);
    }

    @Override
    protected void reportDp3WhenPlayerError()
    {
        String orderAdType = QADInsideDataHelper.getOrderAdType(mInsideVideoItems,
                mCurrentAdItemIndex);
        String adOid = QADInsideDataHelper.getOrderId(mInsideVideoItems,
                mCurrentAdItemIndex);
        String adId = QADInsideDataHelper.getAdId(mInsideVideoItems,
                mCurrentAdItemIndex);
        // The vid and URL of the ad video being played when the error occurred.
        String adVrl = getCurrentVideoVid();
        String cdnUrl = getCurrentVideoUrl();
        int mTotalPlayDuration = QADInsideDataHelper.getAllDuration(mInsideVideoItems);
        // Remaining time: total minus played.
        int mPlayDuration = mTotalPlayDuration - mAdPlayedDuration;
        int mOidPlayDuration = QADInsideDataHelper.getOidDuration(mInsideVideoItems,
                mCurrentAdItemIndex);

        int adPlayDuration = QADInsideDataHelper.getPlayedDuration(mInsideVideoItems,
                mCurrentAdItemIndex);
        // Time played in the current group, clamped at 0. It uses the played duration of all
        // earlier indexes.
        int mOidTotalPlayDuration = Math.max(0, mAdPlayedDuration - adPlayDuration);

        HashMap<String, String> dp3Params = new HashMap<>();
        dp3Params.put("oid", TextUtils.isEmpty(adOid) ? "-1" : adOid);// 广告id或orderId
        dp3Params.put("adid", adId);// 广告sId
        dp3Params.put("playDuration", String.valueOf(mPlayDuration));
        dp3Params.put("allDuration", String.valueOf(mTotalPlayDuration));//整个广告组的总时长
        dp3Params.put("playOidDuration", String.valueOf(mOidTotalPlayDuration));// 当前广告分组播放的时长
        dp3Params.put("allOidDuration", String.valueOf(mOidPlayDuration));//当前广告分组的总时长
        dp3Params.put("tpIndex", String.valueOf(mCurrentAdItemIndex + 1));  //当前正在播放的广告序号
        dp3Params.put("tpNumber", String.valueOf(mInsideVideoItems == null ? 0 : mInsideVideoItems.size()));    //广告组最大广告数目
        dp3Params.put("ad_vid", adVrl);// 当前播放的广告vid
        dp3Params.put("cdnUrl", cdnUrl);// 视频文件的Url
        // Sent as an empty string.
        dp3Params.put("errorName", "");
        dp3Params.put("adtt", String.valueOf(getAdtt()));    //adtt
        dp3Params.put("orderAdType", orderAdType);
        addDp3Event(3300, dp3Params);
    }

    @Override
    protected void reportDp3LandingPageClose(long startTime, long endTime)
    {
        HashMap<String, String> dp3Params = new HashMap<>();
        String orderAdType = QADInsideDataHelper.getOrderAdType(mInsideVideoItems, mCurrentAdItemIndex);
        String adOid = QADInsideDataHelper.getOrderId(mInsideVideoItems, mCurrentAdItemIndex);
        String aid = QADInsideDataHelper.getAdId(mInsideVideoItems, mCurrentAdItemIndex);
        dp3Params.put("oid", TextUtils.isEmpty(adOid) ? "-1" : adOid);  // 广告id或orderId
        dp3Params.put("adid", aid);  // 广告id
        // Both arguments are written unchanged; nothing is subtracted here.
        dp3Params.put("lpLoadDuration", String.valueOf(startTime));  // loading持续时间
        dp3Params.put("lpStayDuration", String.valueOf(endTime));  // 停留时长
        dp3Params.put("tpIndex", String.valueOf(mCurrentAdItemIndex + 1));  // 当前正在播放的广告序号
        // Requires a non-null item list.
        dp3Params.put("tpNumber", String.valueOf(mInsideVideoItems.size()));    // 广告组最大广告数目
        dp3Params.put("orderAdType", orderAdType);
        addDp3Event(3452, dp3Params);
    }

    @Override
    protected void reportDp3ReceiveAD()
    {
        // Adds one event per item that is non-null and passes needDP3Report, each with that item's
        // index. Requires a non-null list.
        int adNum = mInsideVideoItems.size();
        for (int i = 0; i < adNum; i++)
        {
            AdVideoItemWrapper adItem = mInsideVideoItems.get(i);
            if (adItem != null && needDP3Report(adItem.adItem))
            {
                addDp3Event(3250, getMaterialReportInfo(i));
            }
        }
    }

    @Override
    protected void reportDp3ReturnButtonClick()
    {
        String orderAdType = QADInsideDataHelper.getOrderAdType(mInsideVideoItems,
                mCurrentAdItemIndex);
        String adOid = QADInsideDataHelper.getOrderId(mInsideVideoItems,
                mCurrentAdItemIndex);
        String adId = QADInsideDataHelper.getAdId(mInsideVideoItems,
                mCurrentAdItemIndex);
        int mTotalPlayDuration = QADInsideDataHelper.getAllDuration(mInsideVideoItems);
        // Remaining time, as in the other reports: total minus played.
        int mPlayDuration = mTotalPlayDuration - mAdPlayedDuration;
        int mOidPlayDuration = QADInsideDataHelper.getOidDuration(mInsideVideoItems,
                mCurrentAdItemIndex);

        int adPlayDuration = QADInsideDataHelper.getPlayedDuration(mInsideVideoItems,
                mCurrentAdItemIndex);
        // Time played inside the current group, clamped at 0.
        int mOidTotalPlayDuration = Math.max(0, mAdPlayedDuration - adPlayDuration);
        long adtt = getAdtt();

        HashMap<String, String> dp3Params = new HashMap<>();
        dp3Params.put("oid", TextUtils.isEmpty(adOid) ? "-1" : adOid);// 广告id或orderId
        dp3Params.put("adid", adId);// 广告sId
        dp3Params.put("playDuration", String.valueOf(mPlayDuration));
        dp3Params.put("allDuration", String.valueOf(mTotalPlayDuration));// 整个广告的总时长
        dp3Params.put("playOidDuration", String.valueOf(mOidTotalPlayDuration));// 当前广告分组播放的时长
        dp3Params.put("allOidDuration", String.valueOf(mOidPlayDuration));// 当前广告分组的总时长
        dp3Params.put("tpIndex", String.valueOf(mCurrentAdItemIndex + 1));  // 当前正在播放的广告序号
        dp3Params.put("tpNumber", String.valueOf(mInsideVideoItems.size()));    // 广告组最大广告数目
        dp3Params.put("adtt", String.valueOf(adtt));    //adtt
        dp3Params.put("orderAdType", orderAdType);
        addDp3Event(3303, dp3Params);
    }

    @Override
    protected void reportDp3RollCompleted(final int playedAdIndex)
    {
        String orderAdType = QADInsideDataHelper.getOrderAdType(mInsideVideoItems,
                playedAdIndex);
        String adOid = QADInsideDataHelper.getOrderId(mInsideVideoItems, playedAdIndex);
        String adId = QADInsideDataHelper.getAdId(mInsideVideoItems,playedAdIndex);
        int mTotalPlayDuration = QADInsideDataHelper.getAllDuration(mInsideVideoItems);
        // Remaining time when the roll completed.
        int mPlayDuration = mTotalPlayDuration - mAdPlayedDuration;
        // Both values come from getOidDuration at the same index, so playOidDuration equals
        // allOidDuration: the completed group counts as fully played.
        int mOidPlayDuration = QADInsideDataHelper.getOidDuration(mInsideVideoItems, playedAdIndex);
        int mOidTotalPlayDuration = QADInsideDataHelper.getOidDuration(mInsideVideoItems, playedAdIndex);
        long adtt = getAdtt();
        HashMap<String, String> dp3Params = new HashMap<>();
        dp3Params.put("oid", TextUtils.isEmpty(adOid) ? "-1" : adOid);// 广告id或orderId
        dp3Params.put("adid", adId);// 广告sId
        dp3Params.put("playDuration", String.valueOf(mPlayDuration));
        dp3Params.put("allDuration", String.valueOf(mTotalPlayDuration));// 整个广告的总时长
        dp3Params.put("playOidDuration", String.valueOf(mOidPlayDuration));// 当前广告分组播放的时长
        dp3Params.put("allOidDuration", String.valueOf(mOidTotalPlayDuration));// 当前广告分组的总时长
        dp3Params.put("tpIndex", String.valueOf(playedAdIndex + 1));  // 当前正在播放的广告序号
        dp3Params.put("tpNumber", String.valueOf(mInsideVideoItems.size()));    // 广告组最大广告数目
        dp3Params.put("adtt", String.valueOf(adtt));    //adtt
        dp3Params.put("orderAdType", orderAdType);
        addDp3Event(3353, dp3Params);
    }

    @Override
    protected void reportDp3SkipButtonClick()
    {
        String orderAdType = QADInsideDataHelper.getOrderAdType(mInsideVideoItems,
                mCurrentAdItemIndex);
        String adOid = QADInsideDataHelper.getOrderId(mInsideVideoItems,
                mCurrentAdItemIndex);
        String adId = QADInsideDataHelper.getAdId(mInsideVideoItems,
                mCurrentAdItemIndex);
        int mTotalPlayDuration = QADInsideDataHelper.getAllDuration(mInsideVideoItems);
        int mPlayDuration = mTotalPlayDuration - mAdPlayedDuration;
        int mOidPlayDuration = QADInsideDataHelper.getOidDuration(mInsideVideoItems,
                mCurrentAdItemIndex);

        // This report takes the played duration of all earlier indexes from getPlayedDuration,
        // as the error, return and vip reports do.
        int adPlayDuration = QADInsideDataHelper.getPlayedDuration(mInsideVideoItems,
                mCurrentAdItemIndex);
        int mOidTotalPlayDuration = Math.max(0, mAdPlayedDuration - adPlayDuration);
        long adtt = getAdtt();

        HashMap<String, String> dp3Params = new HashMap<>();

        dp3Params.put("oid", TextUtils.isEmpty(adOid) ? "-1" : adOid);// 广告id或orderId
        dp3Params.put("adid", adId);// 广告sId
        dp3Params.put("playDuration", String.valueOf(mPlayDuration));
        dp3Params.put("allDuration", String.valueOf(mTotalPlayDuration));// 整个广告的总时长
        dp3Params.put("playOidDuration", String.valueOf(mOidTotalPlayDuration));// 当前广告分组播放的时长
        dp3Params.put("allOidDuration", String.valueOf(mOidPlayDuration));// 当前广告分组的总时长
        dp3Params.put("tpIndex", String.valueOf(mCurrentAdItemIndex + 1));  // 当前正在播放的广告序号
        dp3Params.put("tpNumber", String.valueOf(mInsideVideoItems.size()));    // 广告组最大广告数目
        dp3Params.put("adtt", String.valueOf(adtt));    //adtt
        dp3Params.put("orderAdType", orderAdType);
        addDp3Event(3304, dp3Params);
    }

    @Override
    protected void reportDp3VipSkipAd()
    {
        String orderAdType = QADInsideDataHelper.getOrderAdType(mInsideVideoItems,
                mCurrentAdItemIndex);
        String adOid = QADInsideDataHelper.getOrderId(mInsideVideoItems,
                mCurrentAdItemIndex);
        String adId = QADInsideDataHelper.getAdId(mInsideVideoItems,
                mCurrentAdItemIndex);
        int mTotalPlayDuration = QADInsideDataHelper.getAllDuration(mInsideVideoItems);
        // Remaining time: total minus played.
        int mPlayDuration = mTotalPlayDuration - mAdPlayedDuration;
        int mOidPlayDuration = QADInsideDataHelper.getOidDuration(mInsideVideoItems,
                mCurrentAdItemIndex);

        int adPlayDuration = QADInsideDataHelper.getPlayedDuration(mInsideVideoItems,
                mCurrentAdItemIndex);
        // Time played inside the current group, clamped at 0.
        int mOidTotalPlayDuration = Math.max(0, mAdPlayedDuration - adPlayDuration);
        long adtt = getAdtt();

        HashMap<String, String> dp3Params = new HashMap<>();
        dp3Params.put("oid", TextUtils.isEmpty(adOid) ? "-1" : adOid);// 广告id或orderId
        dp3Params.put("adid", adId);// 广告sId
        dp3Params.put("playDuration", String.valueOf(mPlayDuration));
        dp3Params.put("allDuration", String.valueOf(mTotalPlayDuration));// 整个广告的总时长
        dp3Params.put("playOidDuration", String.valueOf(mOidTotalPlayDuration));// 当前广告分组播放的时长
        dp3Params.put("allOidDuration", String.valueOf(mOidPlayDuration));// 当前广告分组的总时长
        dp3Params.put("tpIndex", String.valueOf(mCurrentAdItemIndex + 1));  // 当前正在播放的广告序号
        dp3Params.put("tpNumber", String.valueOf(mInsideVideoItems.size()));    // 广告组最大广告数目
        dp3Params.put("adtt", String.valueOf(adtt));    //adtt
        dp3Params.put("orderAdType", orderAdType);
        addDp3Event(3302, dp3Params);
    }

    @Override
    protected void beginSdkDp3()
    {
        addDp3Event(3150);
    }

    @Override
    protected void requestTimeoutDp3()
    {
        addDp3Event(3101);
    }

    /**
     * Called from reportAdListLoadSuccess before the MTA list event.
     */
    protected void reportAdLoadSuccessDp3()
    {
        addDp3Event(3152);
    }

    @Override
    protected void reportFailPlayWhenLoadSuccessDp3()
    {
        addDp3Event(3113);
    }

    // 素材相关的上报参数
    protected HashMap<String, String> getMaterialReportInfo(int index)
    {
        String orderAdType = QADInsideDataHelper.getOrderAdType(mInsideVideoItems, index);
        String adOid = QADInsideDataHelper.getOrderId(mInsideVideoItems, index);
        String adId = QADInsideDataHelper.getAdId(mInsideVideoItems, index);
        String adVid = QADInsideDataHelper.getAdVid(mInsideVideoItems, index);

        HashMap<String, String> dp3Params = new HashMap<>();
        dp3Params.put("oid", TextUtils.isEmpty(adOid) ? "-1" : adOid);// 广告id或orderId
        dp3Params.put("adid", adId);// 广告sId
        dp3Params.put("ad_vid", adVid);// 广告vid
        dp3Params.put("dfn", getCurrentDFN(index));
        dp3Params.put("tpIndex", String.valueOf(index + 1));
        dp3Params.put("tpNumber", String.valueOf(mInsideVideoItems.size()));    // 广告组最大广告数目
        dp3Params.put("orderAdType", orderAdType);
        return dp3Params;
    }

    @Override
    protected void onStartAd(int position){
        super.onStartAd(position);
    }

    @Override
    public void onPlayerError(int errorCode) {
        super.onPlayerError(errorCode);
        // An index of -1 (no ad started yet) is mapped to 0, so the failure is reported against
        // the first item.
        int position = mCurrentAdItemIndex == -1 ? 0 : mCurrentAdItemIndex;
        AdVideoItemWrapper adVideoItemWrapper = com.tencent.qqlive.utils.Utils.get(mInsideVideoItems, position);
        QAdVideoFunnelReport.doPlayFailReport(mRequestInfo, adVideoItemWrapper, errorCode);
    }

    @Override
    protected void doLastFrameReport(int position) {
        super.doLastFrameReport(position);
        // Only ads not marked skipped get the finish report. Skips are reported through the cancel
        // reports in skipCurAd and informAdSkipped.
        if(!mSkipped){
            AdVideoItemWrapper adVideoItemWrapper = com.tencent.qqlive.utils.Utils.get(mInsideVideoItems, position);
            QAdVideoFunnelReport.doPlayFinishReport(mRequestInfo, adVideoItemWrapper);
        }
    }

    @Override
    public void skipCurAd(boolean isUserSkip) {
        // Time played in the current ad: total played minus the durations of the ads before it.
        // For example, 25 played with 20 in earlier ads gives 5.
        int adTotalPlayedDuration = mAdPlayedDuration - getPrevAdDuration(mCurrentAdItemIndex);
        AdVideoItemWrapper currentAd = com.tencent.qqlive.utils.Utils.get(mInsideVideoItems, mCurrentAdItemIndex);
        // A user skip is type 2; any other call to this method is type 3.
        int cancelType = isUserSkip ? 2 : 3;
        // The cancel report is built from the current index and durations before super.skipCurAd
        // runs.
        QAdVideoFunnelReport.doPlayCancelReport(mRequestInfo, currentAd, cancelType,
                adTotalPlayedDuration, mAdPlayedDuration, mAdTotalDuration);
        super.skipCurAd(isUserSkip);
    }

    @Override
    public void informAdSkipped(QAdBaseVideoView.SkipCause cause) {
        // Unlike skipCurAd, the base class runs before the report here.
        super.informAdSkipped(cause);
        // A request timeout is reported as a request failure with type 3 and code 205, with no
        // cancel report.
        if (cause == QAdBaseVideoView.SkipCause.REQUEST_TIMEOUT) {
            QAdVideoFunnelReport.doRequestFailReport(mRequestInfo, 3, 205);
        } else {
            int adTotalPlayedDuration = mAdPlayedDuration - getPrevAdDuration(mCurrentAdItemIndex);
            AdVideoItemWrapper currentAd = com.tencent.qqlive.utils.Utils.get(mInsideVideoItems, mCurrentAdItemIndex);
            QAdVideoFunnelReport.doPlayCancelReport(mRequestInfo, currentAd, getCancelType(cause),
                    adTotalPlayedDuration, mAdPlayedDuration, mAdTotalDuration);
        }
    }

    /**
     * USER_RETURN maps to 1, USER_SKIP to 2, and any other cause to 4. This method never returns
     * 3, the type that skipCurAd uses for non-user skips.
     */
    private static int getCancelType(QAdBaseVideoView.SkipCause cause) {
        return cause == QAdBaseVideoView.SkipCause.USER_RETURN ? 1
                : cause == QAdBaseVideoView.SkipCause.USER_SKIP
                        ? 2 : 4;
    }
}
