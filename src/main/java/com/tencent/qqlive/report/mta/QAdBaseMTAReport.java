/*
 * Sends one MTA user event for each ad lifecycle step and writes a log line for each one. The
 * steps are resource download start, failure and success, show failure, in-app exposure failure
 * and end, and clicks. Most methods follow the same path: return early when request or order data
 * is missing, build a base property map through QAdMTADataHelper, and add the keys for their
 * event. They then pass the map to QAdMTAReportUtils.reportUserEvent under a fixed event name and
 * log that name and the map. The click method checks the request and its key instead of the order,
 * and it takes its event name from the caller. The class holds no state, so the calls need no
 * particular order.
 */
package com.tencent.qqlive.report.mta;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.mediaad.data.QAdAnchorAdInfo;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.qadutils.QAdLog;

import java.util.HashMap;

public class QAdBaseMTAReport {
    public static final String TAG = "QAdBaseMTAReport";

    // 资源下载开始
    public static void doResourceDownloadStartReport(QAdRequestInfo infoData, AdOrderItem adOrderItem, String downloadVid, int resourceType) {
        // Both the request and the order are required. If either is null, the event is dropped
        // without any log line.
        if (infoData == null || adOrderItem == null) {
            return;
        }
        QAdLog.i(TAG, "doResourceDownloadStartReport :");

        // The base map holds resourceType, downloadVid, the order ids and report params, the
        // video-funnel params, and adType. A null downloadVid is stored as null.
        HashMap<String, String> reportMap = QAdMTADataHelper.getResourceCommonProperties(infoData, adOrderItem, downloadVid, resourceType);
        QAdMTAReportUtils.reportUserEvent("QAdResourceDownloadStart", reportMap);
        // The log is built after reportUserEvent, so it shows the map exactly as it was reported.
        StringBuilder sb = StringOptimizer.obtainStringBuilder()
                .append("doResourceDownloadStartReport, reportKey:")
                .append("QAdResourceDownloadStart")
                .append(" reportMap:")
                .append(reportMap);
        StringOptimizer.recycleStringBuilder(sb);
        QAdLog.i(TAG, sb.toString());
    }


    // 资源下载失败
    public static void doResourceDownloadFailReport(QAdRequestInfo infoData, AdOrderItem adOrderItem, String downloadVid, int resourceType, int errorCode) {
        if (infoData == null || adOrderItem == null) {
            return;
        }
        QAdLog.i(TAG, "doResourceDownloadFailReport :");

        HashMap<String, String> reportMap = QAdMTADataHelper.getResourceCommonProperties(infoData, adOrderItem, downloadVid, resourceType);
        // The raw errorCode is put after the common map is built, so it wins over any errorType
        // key the funnel params carry. It is not passed through QAdMTADataHelper.getErrorType.
        reportMap.put("errorType", String.valueOf(errorCode));
        QAdMTAReportUtils.reportUserEvent("QAdResourceDownloadFail", reportMap);
        StringBuilder sb = StringOptimizer.obtainStringBuilder()
                .append("doResourceDownloadFailReport, reportKey:")
                .append("QAdResourceDownloadFail")
                .append(" reportMap:")
                .append(reportMap);
        StringOptimizer.recycleStringBuilder(sb);
        QAdLog.i(TAG, sb.toString());
    }


    // 资源下载成功
    public static void doResourceDownloadSuccessReport(QAdRequestInfo infoData, AdOrderItem adOrderItem, String vid, int resourceType) {
        if (infoData == null || adOrderItem == null) {
            return;
        }
        QAdLog.i(TAG, "doResourceDownloadSuccessReport :");

        // vid fills the downloadVid key here, the same key the start and fail reports use.
        HashMap<String, String> reportMap = QAdMTADataHelper.getResourceCommonProperties(infoData, adOrderItem, vid,resourceType);
        QAdMTAReportUtils.reportUserEvent("QAdResourceDownloadSuccess", reportMap);
        StringBuilder sb = StringOptimizer.obtainStringBuilder()
                .append("doResourceDownloadSuccessReport, reportKey:")
                .append("QAdResourceDownloadSuccess")
                .append(" reportMap:")
                .append(reportMap);
        StringOptimizer.recycleStringBuilder(sb);
        QAdLog.i(TAG, sb.toString());
    }

    // 广告展示失败 (播放广告时候展示失败)
    public static void doShowAdFailReport(QAdRequestInfo infoData, AdOrderItem adOrderItem, int showFailReason) {
        if (infoData == null || adOrderItem == null) {
            return;
        }
        QAdLog.i(TAG, "doShowAdFailReport :");
        // Play reports use the play property set, which has playMode in place of the resource
        // fields.
        HashMap<String, String> reportMap = QAdMTADataHelper.getPlayCommonProperties(infoData, adOrderItem);
        // The reason goes in as its decimal string; for example, 3 becomes "3".
        reportMap.put("adShowFailReason", String.valueOf(showFailReason));
        QAdMTAReportUtils.reportUserEvent("QAdShowFail", reportMap);
        StringBuilder sb = StringOptimizer.obtainStringBuilder()
                .append("doShowAdFailReport, reportKey:")
                .append("QAdShowFail")
                .append(" reportMap:")
                .append(reportMap);
        StringOptimizer.recycleStringBuilder(sb);
        QAdLog.i(TAG, sb.toString());
    }


    // 应用内曝光失败
    public static void doInsideExposureFailReport(QAdRequestInfo infoData, AdOrderItem adOrderItem, String cause, QAdAnchorAdInfo currentAdItem) {
        if (infoData == null || adOrderItem == null) {
            return;
        }
        QAdLog.i(TAG, "doInsideExposureFailReport :");

        HashMap<String, String> reportMap = QAdMTADataHelper.getPlayCommonProperties(infoData, adOrderItem);
        // A null currentAdItem still sends the event, with an empty adId_fail. A null cause is
        // stored as null.
        reportMap.put("cause", cause);
        reportMap.put("adId_fail", currentAdItem != null ? currentAdItem.orderId : "");
        QAdMTAReportUtils.reportUserEvent("ADInsideExposureFail", reportMap);
        StringBuilder sb = StringOptimizer.obtainStringBuilder()
                .append("doInsideExposureFailReport, reportKey:")
                .append("ADInsideExposureFail")
                .append(" reportMap:")
                .append(reportMap);
        StringOptimizer.recycleStringBuilder(sb);
        QAdLog.i(TAG, sb.toString());
    }


    // 应用内曝光结束(播放广告时候的)
    public static void doInsideExposureEndReport(QAdRequestInfo infoData, AdOrderItem adOrderItem, String reason, QAdAnchorAdInfo currentAdItem) {
        if (infoData == null || adOrderItem == null) {
            return;
        }
        QAdLog.i(TAG, "doInsideExposureEndReport :");

        HashMap<String, String> reportMap = QAdMTADataHelper.getPlayCommonProperties(infoData, adOrderItem);
        // This sends the same keys as the failure report but under the names reason and adId_end.
        // A null currentAdItem gives an empty adId_end.
        reportMap.put("reason", reason);
        reportMap.put("adId_end", currentAdItem != null ? currentAdItem.orderId : "");
        QAdMTAReportUtils.reportUserEvent("ADInsideExposureEnd", reportMap);
        StringBuilder sb = StringOptimizer.obtainStringBuilder()
                .append("doInsideExposureEndReport, reportKey:")
                .append("ADInsideExposureEnd")
                .append(" reportMap:")
                .append(reportMap);
        StringOptimizer.recycleStringBuilder(sb);
        QAdLog.i(TAG, sb.toString());
    }

    // 应用内曝光结束(带时长信息)
    public static void doInsideExposureEndReport(QAdRequestInfo infoData, AdOrderItem adOrderItem, String reason,
                                                 long durationTime, long playTime, long clipPlayTimeEnd,
                                                 String dotaId) {
        // This overload uses the same ADInsideExposureEnd event name as the shorter one. It
        // carries timing fields and dota_id instead of adId_end, so this event name arrives with
        // two key sets.
        if (infoData == null || adOrderItem == null) {
            return;
        }
        QAdLog.i(TAG, "doInsideExposureEndReport :");

        HashMap<String, String> reportMap = QAdMTADataHelper.getPlayCommonProperties(infoData, adOrderItem);
        reportMap.put("reason", reason);
        // Times are stored as plain decimal strings with no unit conversion; for example, a
        // durationTime of 15000 becomes "15000".
        reportMap.put("duration_time", String.valueOf(durationTime));
        reportMap.put("play_time", String.valueOf(playTime));
        reportMap.put("clipPlayTimeEnd", String.valueOf(clipPlayTimeEnd));
        reportMap.put("dota_id", dotaId);
        QAdMTAReportUtils.reportUserEvent("ADInsideExposureEnd", reportMap);
        StringBuilder sb = StringOptimizer.obtainStringBuilder()
                .append("doInsideExposureEndReport, reportKey:")
                .append("ADInsideExposureEnd")
                .append(" reportMap:")
                .append(reportMap);
        StringOptimizer.recycleStringBuilder(sb);
        QAdLog.i(TAG, sb.toString());
    }


    // 点击类型上报
    public static void doClickMTAReport(String reportKey, QAdRequestInfo infoData, AdOrderItem adOrderItem) {
        // A null adOrderItem is allowed here. In that case getCommonProperties fills orderId,
        // adReportParams and adReportKey with empty strings and adType with "0". A null or empty
        // reportKey drops the event.
        if (infoData == null || TextUtils.isEmpty(reportKey)) {
            return;
        }
        QAdLog.i(TAG, "doOpenAppMTAReport :");
        HashMap<String, String> reportMap = QAdMTADataHelper.getCommonProperties(infoData, adOrderItem);
        QAdMTAReportUtils.reportUserEvent(reportKey, reportMap);
        StringBuilder sb = StringOptimizer.obtainStringBuilder()
                .append("doOpenAppMTAReport, reportKey:")
                .append(reportKey)
                .append(" reportMap:")
                .append(reportMap);
        StringOptimizer.recycleStringBuilder(sb);
        QAdLog.i(TAG, sb.toString());


    }

}
