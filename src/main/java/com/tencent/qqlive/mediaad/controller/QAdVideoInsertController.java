/*
 * Drives an anchor ad shown inside the video over a time range of the main playback. loadAd parses
 * the response and its exposure ranges through subclass hooks, then records the anchor range and
 * marks loading finished. doRepeatedWork receives the player position and, on each change, decides
 * whether playback is inside or outside that range. Inside, the start report goes out once and
 * each exposure window is reported once; outside, an event is sent and the listener is told the ad
 * completed. Subclasses supply the ad type, order id, visibility check and report calls.
 */
package com.tencent.qqlive.mediaad.controller;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.mediaad.data.QAdAnchorAdInfo;
import com.tencent.qqlive.ona.protocol.jce.AdAnchorItem;
import com.tencent.qqlive.ona.protocol.jce.AdRangeReport;
import com.tencent.qqlive.ona.protocol.jce.AdReport;
import com.tencent.qqlive.qadcore.event.IEventHandler;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.utils.QQLiveDebug;

import java.util.ArrayList;
import java.util.List;

public abstract class QAdVideoInsertController extends QAdAnchorBaseController {
    /**
     * This grace period is added after the range end, so a position up to 1500 past rangeEnd still
     * counts as inside.
     */
    protected static final int REPORT_TIME_MISS = 1500; // 时间1.5s,用于定位的时间偏差
    private static final String TAG = "[QAd][Anchor]QAdVideoInsertController";
    protected ViewGroup mPlayerView;
    protected long mAnchorRangeBeginTime;
    protected long mAnchorRangeEndTime;
    protected ArrayList<RangeReportInfo> mAdRangeReportInfos;
    /**
     * This holds -1 until the first position arrives, which makes the first doRepeatedWork call
     * return early.
     */
    protected long mLastPlayPosition = -1;  //上一次播放器的时间点
    protected long mCurrentPlayPosition = -1; //本地维护的当前播放时间点
    protected boolean mIsLoadFinish = false;
    /**
     * This flag is set on first entry into the range and never cleared here, so the start report
     * fires only once per controller.
     */
    protected boolean mIsFirstInAnchorRange = false;

    public QAdVideoInsertController(Context context, IEventHandler handler) {
        super(context, handler);
    }

    @Override
    protected void loadAd(ViewGroup playerView,  final AdAnchorItem response, QAdRequestInfo requestInfo) {
        // Either parsing hook failing ends the load with onAdCompleted(false) through
        // onLoadAdFailed. The range bounds and the success mark are recorded only after both hooks
        // succeed.
        super.loadAd(playerView, response, requestInfo);
        mPlayerView = playerView;
        if (!handlerAdResponse(response)) {
            onLoadAdFailed();
            return;
        }

        if (!handlerAdRangeReportInfos()) {
            onLoadAdFailed();
            return;
        }

        IAnchorAdListener adLoadListener = getIAnchorAdListener();
        if (adLoadListener != null) {
            mCurrentPlayPosition = adLoadListener.getPlayedPosition(mAnchorId);
        }

        // Without a pointItem, both bounds keep their default of 0, so only positions from 0 up to
        // 1500 fall in the range.
        if (response.pointItem != null) {
            mAnchorRangeBeginTime = response.pointItem.rangeBegin;
            mAnchorRangeEndTime = response.pointItem.rangeEnd;
        }

        onLoadAdSucceed();
    }

    /**
     * 标记拉取成功
     */
    private void onLoadAdSucceed() {
        // Without a listener, mIsLoadFinish stays false, so doRepeatedWork never reaches the range
        // checks.
        IAnchorAdListener adLoadListener = getIAnchorAdListener();
        if (adLoadListener != null) {
            adLoadListener.onReceiveAd(mAnchorId);
            mIsLoadFinish = true;
            QAdLog.d(TAG, "成功收到加载");
        }
    }

    /**
     * 标记拉取失败
     */
    private void onLoadAdFailed() {
        notifyCloseAd();
    }

    /**
     * 通知控件关闭广告
     */
    private void notifyCloseAd() {
        IAnchorAdListener adLoadListener = getIAnchorAdListener();
        if (adLoadListener != null) {
            adLoadListener.onAdCompleted(mAnchorId, false);
        }
    }

    @Override
    public QAdAnchorAdInfo getAnchorAdInfo() {
        String orderId = getOrderId();
        QAdAnchorAdInfo anchorAdInfo = new QAdAnchorAdInfo(getAdType(), orderId, mAnchorId,
                shouldHideWholeSuperCorner());
        return anchorAdInfo;
    }

    @Override
    public void doRepeatedWork(long playedPosition) {
        super.doRepeatedWork(playedPosition);
        // Work proceeds only on a changed position, after loading has finished, and while the
        // player is visible. The position check runs first, so it records the new position even
        // when this returns early.
        if(!checkPositionChange(playedPosition) || !mIsLoadFinish || !checkPlayerVisible()){
            return;
        }

        mCurrentPlayPosition = playedPosition;
        // Both ends are inclusive. With begin 10000 and end 20000, positions 10000 through 21500
        // are inside and 21501 is outside.
        if(mCurrentPlayPosition >= mAnchorRangeBeginTime &&
                mCurrentPlayPosition <= mAnchorRangeEndTime + REPORT_TIME_MISS){
            onInAnchorRange();
        }else{
            onOutAnchorRange();
        }
    }

    /**
     * 检查当前播放时间与上一次记录的播放时间是否改变
     *
     * @return 改变返回true
     */
    private boolean checkPositionChange(long playedPosition){
        boolean isChanged = false;
        // The first call only primes mLastPlayPosition and returns false. Later calls return true
        // when the position differs, and the stored position is updated in both branches.
        if(playedPosition != mLastPlayPosition && mLastPlayPosition != -1){
            isChanged = true;
            mLastPlayPosition = playedPosition;
        }else{
            isChanged = false;
            mLastPlayPosition = playedPosition;
        }
        return isChanged;
    }


    /**
     * 进入了内嵌视频播放打点区间
     */
    protected void onInAnchorRange(){
        if(!mIsFirstInAnchorRange){
            doReportStartAd();
            QAdLog.d(TAG, "第一次进入内嵌视频打点区间,当前播放器时刻：" + mCurrentPlayPosition);
            mIsFirstInAnchorRange = true;
        }
        QAdLog.d(TAG, "处于内嵌视频打点区间");
        // The in-range event is sent on every changed position while inside, not only on entry.
        sendEvent(10001,
                new QAdAnchorAdInfo(getAdType(), getOrderId(), mAnchorId, shouldHideWholeSuperCorner()));
        doCheckExposureRange();
    }

    /**
     * 位于曝光时间区间内，曝光上报
     */
    protected void doCheckExposureRange(){
        // This relies on handlerAdRangeReportInfos having filled the list, which loadAd checks
        // before marking loading finished. Each window is reported at most once through its
        // isReported flag, and several overlapping windows can fire in the same tick.
        for(RangeReportInfo rangeReport : mAdRangeReportInfos){
            if(rangeReport != null && !rangeReport.isReported && rangeReport.adRangeReport!= null
                        && mCurrentPlayPosition >= rangeReport.adRangeReport.reportBegin
                        && mCurrentPlayPosition <= rangeReport.adRangeReport.reportEnd){
                QAdLog.d(TAG, "内嵌视频广告曝光上报");
                rangeReport.isReported = true;
                printExposureLog(rangeReport);
                doExposureReport(rangeReport.adRangeReport.adReport);
            }
        }
    }

    private void printExposureLog(RangeReportInfo rangeReport){
        // Logging happens only in debug builds, and the catch keeps any failure while reading
        // report fields or lists from reaching the caller.
        if(!QQLiveDebug.isDebug()){
            return;
        }
        try{
            int reportRegionBegin = rangeReport.adRangeReport.reportBegin;
            int reportRegionEnd = rangeReport.adRangeReport.reportEnd;
            String adUrl= rangeReport.adRangeReport.adReport.url;
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                    .append("曝光区间Begin：")
                    .append(reportRegionBegin)
                    .append(" 曝光区间End：")
                    .append(reportRegionEnd);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            QAdLog.d(TAG, stringBuilder.toString());

            if(!TextUtils.isEmpty(adUrl)){
                stringBuilder = StringOptimizer.obtainStringBuilder()
                        .append("订单曝光URL：")
                        .append(adUrl);
                StringOptimizer.recycleStringBuilder(stringBuilder);
                QAdLog.d(TAG, stringBuilder.toString());
            }

            List<String> reportUrls = rangeReport.adRangeReport.adReport.apiReportUrl;
            for(String url : reportUrls){
                if(!TextUtils.isEmpty(url)){
                    stringBuilder = StringOptimizer.obtainStringBuilder()
                            .append("API曝光URL：")
                            .append(url);
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    QAdLog.d(TAG, stringBuilder.toString());
                }
            }

            reportUrls = rangeReport.adRangeReport.adReport.sdkReportUrl;
            for(String url : reportUrls){
                if(!TextUtils.isEmpty(url)){
                    stringBuilder = StringOptimizer.obtainStringBuilder()
                            .append("SDK曝光URL：")
                            .append(url);
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    QAdLog.d(TAG, stringBuilder.toString());
                }
            }
        }catch(Exception e){
            QAdLog.e(TAG, e);
        }

    }

    /**
     * 离开了内嵌视频播放打点区间
     */
    protected void onOutAnchorRange(){
        QAdLog.d(TAG, "离开内嵌视频打点区间");
        sendEvent(10002,
                new QAdAnchorAdInfo(getAdType(), getOrderId(), mAnchorId, shouldHideWholeSuperCorner()));
        // Every changed position outside the range repeats both the event and the close
        // notification.
        notifyCloseAd();
    }

    /**
     * 是否隐藏超级角标
     */
    abstract boolean shouldHideWholeSuperCorner();

    /**
     * This order id is sent with every QAdAnchorAdInfo built here.
     */
    abstract String getOrderId();

    /**
     * 上报曝光
     */
    abstract void doExposureReport(AdReport adReport);

    /**
     * 校验播放器是否可见
     */
    abstract boolean checkPlayerVisible();

    /**
     * 上报第一次打点区间曝光
     */
    abstract void doReportStartAd();

    /**
     * 处理拉取返回的数据
     */
    abstract boolean handlerAdResponse(AdAnchorItem response);

    /**
     * 处理曝光上报时间与URL列表
     *
     * @return 是否处理成功
     */
    abstract boolean handlerAdRangeReportInfos();

    /**
     * This type code is passed into every QAdAnchorAdInfo and event built by this class.
     */
    abstract int getAdType();


    /*
    内嵌视频的广告、曝光信息
     */
    static class RangeReportInfo{
        public AdRangeReport adRangeReport; //广告、曝光信息
        public boolean isReported; //是否已上报

        RangeReportInfo(AdRangeReport adRangeReport){
            this.adRangeReport = adRangeReport;
            this.isReported = false;
        }
    }
}
