/*
 * Turns an anchor ad response into a reporter item and reports the ad's play progress while the
 * anchor range is playing. handlerAdResponse decodes the first template item into
 * mAdInsideVideoInsertReporterItem, or stores null. handlerAdRangeReportInfos,
 * shouldHideWholeSuperCorner, isMutexAd, the exposure report and the id getters all read that
 * stored item. loadAd builds the DP3 wrapper from it, so the wrapper is null unless a response was
 * stored before loadAd runs. On each in-range callback, elapsed play time is compared with
 * fractions of the range length, and each progress band fires its wisdom report once.
 */
package com.tencent.qqlive.mediaad.controller;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.mediaad.data.QAdAnchorAdInfo;
import com.tencent.qqlive.ona.protocol.jce.AdAnchorItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoInsertReporterItem;
import com.tencent.qqlive.ona.protocol.jce.AdRangeReport;
import com.tencent.qqlive.ona.protocol.jce.AdReport;
import com.tencent.qqlive.ona.protocol.jce.AdTempletItem;
import com.tencent.qqlive.qadcommon.encryption.QADAdxEncryDataUtils;
import com.tencent.qqlive.qadcore.event.IEventHandler;
import com.tencent.qqlive.qadreport.adexposure.QAdStandardExposureReportInfo;
import com.tencent.qqlive.qadreport.adwisdomreport.QAdAdxWisdomReporter;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.Utils;
import com.tencent.qqlive.report.anchor_ad.QAdAnchorReportDataWrapper;

import java.util.ArrayList;
import java.util.Map;

/**
 * 贴片CORNER、贴片浮层等类型 逻辑封装的控制器
 */
public abstract class QAdVideoInsertReportController extends QAdVideoInsertController {

    protected static final String TAG = "[QAd][Anchor]QAdVideoInsertReportController";

    /**
     * Decoded ad payload; null until handlerAdResponse stores a decodable item, and every reader
     * checks it for null before use.
     */
    private AdInsideVideoInsertReporterItem mAdInsideVideoInsertReporterItem;
    /**
     * Completion-report wrapper handed to doDp3reportCompleteAd when the last band is reached;
     * null when no reporter item was stored.
     */
    protected QAdAnchorReportDataWrapper mDp3ReportWrapper;

    /**
     * One flag per progress band. A flag is set when its band's report fires and cleared whenever
     * a check finds the position outside that band, so returning to a band (for example by seeking
     * back) reports it again.
     */
    private boolean isReporter0, isReporter25, isReporter50, isReporter75, isReporter100;

    QAdVideoInsertReportController(Context context, IEventHandler iEventHandler) {
        super(context, iEventHandler);
    }

    @Override
    public void loadAd(ViewGroup container, AdAnchorItem adAnchorItem, QAdRequestInfo qAdRequestInfo) {
        super.loadAd(container, adAnchorItem, qAdRequestInfo);
        // Runs after super.loadAd, so the wrapper uses whatever reporter item is stored at that
        // moment.
        mDp3ReportWrapper = mAdInsideVideoInsertReporterItem == null ? null
                : QAdAnchorReportDataWrapper.getDp3ReportWrapper(mAdInsideVideoInsertReporterItem.extraReportItem,
                mAdInsideVideoInsertReporterItem.orderItem, adAnchorItem, qAdRequestInfo);
    }

    @Override
    boolean handlerAdResponse(AdAnchorItem anchorAdItem) {
        // The boolean result tells the caller whether an item was stored; a missing template list,
        // an unhandled view type and a decode failure all give false.
        mAdInsideVideoInsertReporterItem = getAdResponse(anchorAdItem);
        return mAdInsideVideoInsertReporterItem != null;
    }

    @Override
    boolean handlerAdRangeReportInfos() {
        // Null, and so false, when the item, its orderItem or its exposureItem is missing.
        mAdRangeReportInfos = getRangeReportInfo(mAdInsideVideoInsertReporterItem);
        return mAdRangeReportInfos != null;
    }

    @Override
    boolean shouldHideWholeSuperCorner() {
        return mAdInsideVideoInsertReporterItem != null && mAdInsideVideoInsertReporterItem.shouldHideWholeSuperCorner;
    }

    /**
     * Only the first template item is inspected; any later items are ignored.
     */
    private AdInsideVideoInsertReporterItem getAdResponse(AdAnchorItem anchorAdItem) {
        if (anchorAdItem == null || anchorAdItem.templetItemList == null) {
            return null;
        }

        if (anchorAdItem.templetItemList.size() <= 0 || anchorAdItem.templetItemList.get(0) == null) {
            return null;
        }

        // View type 8 is decoded into a reporter item. View type 3 goes to handleEmptyAdResponse
        // and still yields null. Every other type yields null.
        switch (anchorAdItem.templetItemList.get(0).viewType) {
            case 8:
                return handleVideoInsertAdResponse(anchorAdItem.templetItemList.get(0));
            case 3:
                handleEmptyAdResponse(anchorAdItem.templetItemList.get(0));
                return null;
            default:
                return null;
        }
    }

    private AdInsideVideoInsertReporterItem handleVideoInsertAdResponse(AdTempletItem adTempletItem) {
        AdInsideVideoInsertReporterItem insideVideoInsertReporterItem = null;
        try {
            // Any decode exception is logged and null is returned, so a malformed payload is
            // handled the same as having no ad.
            insideVideoInsertReporterItem = Utils.bytesToJce(adTempletItem.data, new AdInsideVideoInsertReporterItem());
        } catch (Exception e) {
            QAdLog.e(TAG, e);
        }
        return insideVideoInsertReporterItem;
    }

    private ArrayList<RangeReportInfo> getRangeReportInfo(AdInsideVideoInsertReporterItem insideVideoInsertReporterItem) {
        ArrayList<RangeReportInfo> result = null;
        if (insideVideoInsertReporterItem != null && insideVideoInsertReporterItem.orderItem != null && insideVideoInsertReporterItem.orderItem.exposureItem != null) {
            result = new ArrayList<>();
            // Builds one RangeReportInfo per AdRangeReport, keeping the server's order.
            for (AdRangeReport adRangeReport : insideVideoInsertReporterItem.orderItem.exposureItem.rangeReportList) {
                result.add(new RangeReportInfo(adRangeReport));
            }
        }
        return result;
    }

    @Override
    protected void onInAnchorRange() {
        super.onInAnchorRange();
        // Runs after the parent's range handling, so the progress reports are checked on every
        // in-range callback.
        doCheckPlayedPosition();
    }

    @Override
    protected void doExposureReport(AdReport adReport) {
        if (mAdInsideVideoInsertReporterItem != null && mAdInsideVideoInsertReporterItem.orderItem != null) {
            // The exposure offset is the milliseconds played since the anchor range began,
            // narrowed to int.
            QAdStandardExposureReportInfo adExposureInfo = QAdStandardExposureReportInfo.createExposureInfo(adReport,
                    mAdInsideVideoInsertReporterItem.orderItem,
                    1000,
                    QADAdxEncryDataUtils.encryDataWithRequestId(getRequestId()),
                    (int) (mCurrentPlayPosition - mAnchorRangeBeginTime));
            // Retry is enabled only when extraReportItem asks for it.
            adExposureInfo.setNeedRetry(needRetryReport());
            adExposureInfo.sendReport(null);
        }
    }

    private boolean needRetryReport() {
        return mAdInsideVideoInsertReporterItem != null && mAdInsideVideoInsertReporterItem.extraReportItem != null
                && mAdInsideVideoInsertReporterItem.extraReportItem.needRetryReport;
    }

    /**
     * Positions are in milliseconds, and the buffer keeps each band 1.5 s clear of the next
     * threshold. Example with a 20000 ms range: the bands are [0,1500), [5000,8500),
     * [10000,13500), [15000,18500) and [18500,∞). At 6000 ms the first band is missed, so
     * isReporter0 is cleared; the second band matches and fires "1000004" once. Positions in the
     * gaps, such as 9000 ms, report nothing.
     */
    protected void doCheckPlayedPosition() {
        long currentPlayedTime = mCurrentPlayPosition - mAnchorRangeBeginTime;
        long allTotalTime = mAnchorRangeEndTime - mAnchorRangeBeginTime;
        int buffer = 1500;
        //0-1.5s
        if (currentPlayedTime < buffer) {
            if (!isReporter0) {
                QAdLog.d(TAG, "首帧智慧点上报");
                doWisdomReport("1000003");
                isReporter0 = true;
                // The early return means at most one report is sent per call. Later bands are not
                // evaluated on that call, so their flags keep their previous state until the next
                // callback.
                return;
            }
        } else {
            // Clearing the flag here lets the first-frame report fire again if the position later
            // drops back below 1.5 s.
            isReporter0 = false;
        }

        //25%-50%-1.5s
        if (currentPlayedTime >= allTotalTime * 0.25 && currentPlayedTime < allTotalTime * 0.5 - buffer) {
            if (!isReporter25) {
                QAdLog.d(TAG, "25%-50%播放智慧点上报");
                doWisdomReport("1000004");
                isReporter25 = true;
                return;
            }
        } else {
            isReporter25 = false;
        }

        //50%-75%-1.5s
        if (currentPlayedTime >= allTotalTime * 0.5 && currentPlayedTime < allTotalTime * 0.75 - buffer) {
            if (!isReporter50) {
                QAdLog.d(TAG, "50%-75%播放智慧点上报");
                doWisdomReport("1000005");
                isReporter50 = true;
                return;
            }
        } else {
            isReporter50 = false;
        }

        //75%-1.5s
        if (currentPlayedTime >= allTotalTime * 0.75 && currentPlayedTime < allTotalTime - buffer) {
            if (!isReporter75) {
                QAdLog.d(TAG, "75%-100%播放智慧点上报");
                doWisdomReport("1000006");
                isReporter75 = true;
                return;
            }
        } else {
            isReporter75 = false;
        }

        //100%-1.5s
        if (currentPlayedTime >= allTotalTime - buffer) {
            if (!isReporter100) {
                doDp3reportCompleteAd(mDp3ReportWrapper);
                QAdLog.d(TAG, "末帧播放智慧点上报");
                doWisdomReport("1000007");
                isReporter100 = true;
            }
        } else {
            isReporter100 = false;
        }
    }

    /**
     * Order id, request id and extra map are passed through as they are, and any of them may be
     * null.
     */
    private void doWisdomReport(String idWisdomId) {
        QAdAdxWisdomReporter.reportWisdom(idWisdomId, getOrderId(), getRequestId(), getExtraMap());
    }


    @Override
    protected boolean isMutexAd(QAdAnchorAdInfo currentSelectedAnchorAd) {
        // The argument is ignored; the answer uses the same server flag as
        // shouldHideWholeSuperCorner.
        return mAdInsideVideoInsertReporterItem != null && mAdInsideVideoInsertReporterItem.shouldHideWholeSuperCorner;
    }

    @Override
    String getOrderId() {
        // Null when no reporter item or order item is stored.
        return mAdInsideVideoInsertReporterItem != null && mAdInsideVideoInsertReporterItem.orderItem != null ? mAdInsideVideoInsertReporterItem.orderItem.orderId : null;
    }

    protected Map<String, String> getExtraMap() {
        // The server's operationReportMap, or null when the item or its extraReportItem is absent.
        return mAdInsideVideoInsertReporterItem != null && mAdInsideVideoInsertReporterItem.extraReportItem != null ? mAdInsideVideoInsertReporterItem.extraReportItem.operationReportMap : null;
    }
}
