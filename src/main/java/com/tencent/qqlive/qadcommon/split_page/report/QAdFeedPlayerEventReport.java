/*
 * Sends range exposure and range play reports for one ad order as playback progress passes each
 * report's report_begin time. Progress arrives from player state changes, from progress callbacks
 * run on a QAdThreadManager task, or directly from PlayerReportController. Each arrival goes
 * through the synchronized reportPlayProgress. A report fires when its begin time lies in the
 * window after the last reported progress and up to the current one. A static key set shared by
 * every instance ensures that an order's report is sent only once.
 */
package com.tencent.qqlive.qadcommon.split_page.report;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.protocol.pb.AdOrderItem;
import com.tencent.qqlive.protocol.pb.AdReport;
import com.tencent.qqlive.protocol.pb.AdReportType;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadcore.thread.QAdThreadManager;
import com.tencent.qqlive.qadreport.adaction.jceconverter.PBConvertUtils;
import com.tencent.qqlive.qadreport.core.QAdStagePlayReportInfo;
import com.tencent.qqlive.qadreport.universal.UVPlayerEvent;
import com.tencent.qqlive.qadreport.universal.report.QAdSpaUVPlayerEventReporter;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.QAdPBParseUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 基于SPA模型的信息流监控类，这里负责范围曝光，范围播放的监控
 * Play monitoring class based on UniversalVideoModel (UV) SPA for SplitPage report.
 */
public class QAdFeedPlayerEventReport extends QAdSpaUVPlayerEventReporter {
    public static final String TAG = "QAdFeedPlayerEventReport";
    private List<AdReport> mRangeAdExposureReportList;
    private List<AdReport> mRangeAdPlayReportList;
    private AdOrderItem mAdOrderItem;
    /**
     * Starts at -1, so a report with begin 0 is inside the window on the first call with progress
     * 0.
     */
    private int mLastPlayTime = -1;

    public QAdFeedPlayerEventReport(AdOrderItem adOrderItem) {
        super(adOrderItem);
        parseData(adOrderItem);
    }

    private void parseData(AdOrderItem adOrderItem) {
        if (adOrderItem != null) {
            mAdOrderItem = adOrderItem;
            // The two lists are filtered by report type once, at construction, and reused on every
            // progress update.
            mRangeAdExposureReportList = PBConvertUtils.getPBAdReportList(adOrderItem, AdReportType.AD_REPORT_TYPE_RANGE_EXPOSURE);
            mRangeAdPlayReportList = PBConvertUtils.getPBAdReportList(adOrderItem, AdReportType.AD_REPORT_TYPE_RANGE_PLAY);
        }
    }

    @Override
    public void onUpdatePlayState(UVPlayerEvent event) {
        // The superclass handles the event first, then the range logic here runs.
        super.onUpdatePlayState(event);

        if (event != null) {
            switch (event.eventId) {
                case 1:
                    // Only a start at offset 0 reports progress 0. A start from a later offset
                    // relies on progress callbacks to cover it.
                    if (event.timeOffset == 0) {
                        reportPlayProgress(0);
                    }
                    break;
                case 4:
                    // Integer.MAX_VALUE is at least every begin time, so each remaining range
                    // report above the last progress fires.
                    reportPlayProgress(Integer.MAX_VALUE);
                    break;
            }
        }
    }

    @Override
    public void onUpdatePlayProgress(final UVPlayerEvent event) {
        if(event != null) {
            // Progress reporting runs as a task instead of on the callback's thread; the offset is
            // cast to int.
            QAdThreadManager.INSTANCE.execTask(new Runnable() {
                @Override
                public void run() {
                    reportPlayProgress((int)event.timeOffset);
                }
            });
        }
    }

    /**
     * Synchronized so that comparing against mLastPlayTime and then updating it cannot interleave
     * between the task thread and the other callers. The update comes after both report kinds, so
     * both use the same window.
     */
    synchronized void reportPlayProgress(int progress) {
        reportPlayProgressInner(progress);
        mLastPlayTime = progress;
    }

    private void reportPlayProgressInner(int curDuration) {
        reportRangeExposureReport(curDuration);
        reportRangePlayReport(curDuration);
    }

    private boolean isNeedReport(int reportTime, int curPencent) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("isNeedReport, reportTime = ").append(reportTime)
                .append(", curPencent = ").append(curPencent);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.i(TAG, builder.toString());
        // The window is (mLastPlayTime, curPencent]. Example: last 4000 and current 6000 make
        // begin 5000 due (5000 <= 6000 and 5000 > 4000), while begin 4000 is not, because it was
        // already covered. After a backward seek the window reopens, but the dedup keys still
        // block a repeat.
        return reportTime <= curPencent && reportTime > mLastPlayTime;
    }

    private void reportRangeExposureReport(int curTime) {
        QAdLog.i(TAG, "reportRangeExposureReport");
        if (mAdOrderItem != null) {
            // 上报范围曝光
            if (!QADUtil.isEmpty(mRangeAdExposureReportList)) {
                for (AdReport adReport : mRangeAdExposureReportList) {
                    if (adReport == null) {
                        // A null entry ends the loop, so entries after it are not checked on this
                        // update.
                        break;
                    }
                    // Type 1 marks exposure keys, so an exposure and a play report with the same
                    // begin time do not block each other.
                    if (!hasExposureByDeduplicateKey(mAdOrderItem.unique_id, mAdOrderItem.order_id, adReport, 1)) {
                        QAdLog.i(TAG, "reportRangeExposureReport, start Report");
                        if (isNeedReport(QAdPBParseUtils.toInt(adReport.report_begin), curTime)) {
                            QAdStagePlayReportInfo info = QAdStagePlayReportInfo.createStageExposureInfo(mAdOrderItem, 1001, 1, adReport);
                            if(info != null) {
                                Map<String, String> map = new HashMap<>();
                                // Only exposure reports carry reportTime, taken from the raw
                                // report_begin.
                                map.put("reportTime", String.valueOf(adReport.report_begin));
                                info.setOtherReportParams(map);
                                info.sendReport(null);
                                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                                        .append("reportRangeExposureReport curTime = ").append(curTime)
                                        .append( "reportTime = ").append(QAdPBParseUtils.toInt(adReport.report_begin));
                                StringOptimizer.recycleStringBuilder(builder);
                                QAdLog.i(TAG, builder.toString());
                                // The key is recorded only after a send. When info is null nothing
                                // is recorded, and a later update can try again if the window
                                // still includes the begin time.
                                addExposureByDeduplicateKey(mAdOrderItem.unique_id, mAdOrderItem.order_id, adReport, 1);
                            }
                        }
                    }
                }
            }
        }
    }

    private void reportRangePlayReport(int curTime) {
        QAdLog.i(TAG, "reportRangePlayReport");
        if (mAdOrderItem != null) {
            // 上报范围播放
            if (!QADUtil.isEmpty(mRangeAdPlayReportList)) {
                for (AdReport adReport : mRangeAdPlayReportList) {
                    if (adReport == null) {
                        break;
                    }
                    // Same flow as the exposure loop, but with type 2 and no reportTime parameter.
                    if (!hasExposureByDeduplicateKey(mAdOrderItem.unique_id, mAdOrderItem.order_id, adReport, 2)) {
                        if (isNeedReport(QAdPBParseUtils.toInt(adReport.report_begin), curTime)) {
                            QAdStagePlayReportInfo info = QAdStagePlayReportInfo.createStageExposureInfo(mAdOrderItem, 1001, 2, adReport);
                            if(info != null) {
                                info.sendReport(null);
                                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                                        .append("reportRangePlayReport curTime = ").append(curTime)
                                        .append("reportTime = ").append(QAdPBParseUtils.toInt(adReport.report_begin));
                                StringOptimizer.recycleStringBuilder(builder);
                                QAdLog.i(TAG, builder.toString());
                                addExposureByDeduplicateKey(mAdOrderItem.unique_id, mAdOrderItem.order_id, adReport, 2);
                            }
                        }
                    }
                }
            }
        }
    }

    // 已上报的去重key，防止重复上报
    private static final HashSet<String> sDuplicationSetByAdReport = new HashSet<>();

    /**
     * The key joins order id, unique id, type, the AdReport's hashCode and its begin time. Because
     * the set is static and nothing here removes keys, a sent report stays deduplicated for every
     * later instance with the same values.
     */
    private static String makeKey(String uniQueId, String orderId, Object adReport, int type, int reportTime) {
        StringBuilder key = StringOptimizer.obtainStringBuilder();
        key.append(orderId).append("&").append("uniQueId=").append(uniQueId).append("&").append("type=").append(type).append("&").append("hashcode+").append(adReport.hashCode()).append("&reportTime").append(reportTime);
        StringOptimizer.recycleStringBuilder(key);
        return key.toString();
    }

    private static boolean hasExposureByDeduplicateKey(String uniQueId, String orderId, AdReport adReport, int type) {
        // Locks the shared HashSet because several instances may check and add from different
        // threads. The check and the later add are separate locks, so they are not one atomic
        // step.
        synchronized (sDuplicationSetByAdReport) {
            return sDuplicationSetByAdReport.contains(makeKey(uniQueId, orderId, adReport, type, QAdPBParseUtils.toInt(adReport.report_begin)));
        }
    }

    private static void addExposureByDeduplicateKey(String uniQueId, String orderId, AdReport adReport, int type) {
        synchronized (sDuplicationSetByAdReport) {
            sDuplicationSetByAdReport.add(makeKey(uniQueId, orderId, adReport, type, QAdPBParseUtils.toInt(adReport.report_begin)));
        }
    }
}
