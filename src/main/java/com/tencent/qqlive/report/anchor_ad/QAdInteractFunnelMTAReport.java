/*
 * Sends interactive-ad funnel events to MTA: preload start, preload success, preload failure,
 * exposure, play completion and play failure. Every method follows the same steps. It builds a
 * property map from the request and order, adds any event-specific values, reports the map under a
 * fixed event key through QAdMTAReportUtils.reportUserEvent, and then logs the key and map. The
 * three preload events use getCommonProperties, while the exposure and play events combine
 * getCommonIdProperties with the order's getCommonExtraParams. The methods are static and hold no
 * state, so they can be called in any order.
 */
package com.tencent.qqlive.report.anchor_ad;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.report.mta.QAdBaseMTAReport;
import com.tencent.qqlive.report.mta.QAdMTADataHelper;

import java.util.HashMap;

public class QAdInteractFunnelMTAReport extends QAdBaseMTAReport {

    /**
     * Log tag shared by every report method.
     */
    public static final String TAG = "QAdInteractFunnelMTAReport";

    public static void doStartPreloadReport(QAdRequestInfo requestInfo, AdOrderItem orderItem){
        QAdLog.i(TAG, "doStartPreloadReport");
        HashMap<String,String> mtaReportMap = QAdMTADataHelper.getCommonProperties(requestInfo, orderItem);
        QAdMTAReportUtils.reportUserEvent("QAdInteractStartPreload", mtaReportMap);
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("doStartPreloadReport, reportKey:").append("QAdInteractStartPreload")
                .append(" reportMap:").append(mtaReportMap);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.i(TAG, builder.toString());
    }

    public static void doPreloadSuccessReport(QAdRequestInfo requestInfo, AdOrderItem orderItem){
        // Same flow as doStartPreloadReport, reported under the key QAdInteractPreloadSuccess.
        QAdLog.i(TAG, "doPreloadSuccessReport");
        HashMap<String,String> mtaReportMap = QAdMTADataHelper.getCommonProperties(requestInfo, orderItem);
        QAdMTAReportUtils.reportUserEvent("QAdInteractPreloadSuccess", mtaReportMap);
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("doPreloadSuccessReport, reportKey:").append("QAdInteractPreloadSuccess")
                .append(" reportMap:").append(mtaReportMap);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.i(TAG, builder.toString());
    }

    public static void doPreloadFailReport(QAdRequestInfo requestInfo, AdOrderItem orderItem){
        // Same flow again, reported under the key QAdInteractPreloadFail.
        QAdLog.i(TAG, "doPreloadFailReport");
        HashMap<String,String> mtaReportMap = QAdMTADataHelper.getCommonProperties(requestInfo, orderItem);
        QAdMTAReportUtils.reportUserEvent("QAdInteractPreloadFail", mtaReportMap);
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("doPreloadFailReport, reportKey:").append("QAdInteractPreloadFail")
                .append(" reportMap:").append(mtaReportMap);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.i(TAG, builder.toString());
    }

    public static void doAdExprosureReport(QAdRequestInfo requestInfo, AdOrderItem orderItem){
        QAdLog.i(TAG, "doAdExprosureReport");
        // Starts from the id properties only, then merges in the order's extra params. putAll
        // overwrites any key the two maps share with the extra-param value.
        HashMap<String,String> mtaReportMap = QAdMTADataHelper.getCommonIdProperties(requestInfo, orderItem);
        mtaReportMap.putAll(QAdMTADataHelper.getCommonExtraParams(orderItem));
        QAdMTAReportUtils.reportUserEvent("QAdInteractExprosure", mtaReportMap);
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("doAdExprosureReport, reportKey:").append("QAdInteractExprosure")
                .append(" reportMap:").append(mtaReportMap);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.i(TAG, builder.toString());
    }

    public static void doAdPlayCompletedReport(QAdRequestInfo requestInfo, AdOrderItem orderItem,
                                               long duration, int closeReason){
        QAdLog.i(TAG, "doAdPlayCompletedReport");
        HashMap<String,String> mtaReportMap = QAdMTADataHelper.getCommonIdProperties(requestInfo, orderItem);
        mtaReportMap.putAll(QAdMTADataHelper.getCommonExtraParams(orderItem));
        // duration and closeReason are stored as decimal strings, so a duration of 15000 becomes
        // "15000". They are added after the common params, so they replace any keys of the same
        // name.
        mtaReportMap.put("duration", String.valueOf(duration));
        mtaReportMap.put("closeReason", String.valueOf(closeReason));
        QAdMTAReportUtils.reportUserEvent("QAdInteractPlayCompleted", mtaReportMap);
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("doAdPlayCompletedReport, reportKey:").append("QAdInteractPlayCompleted")
                .append(" reportMap:").append(mtaReportMap);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.i(TAG, builder.toString());
    }

    public static void doAdPlayFailReport(QAdRequestInfo requestInfo, AdOrderItem orderItem,
                                               long duration, String errorCode){
        QAdLog.i(TAG, "doAdPlayFialReport");
        HashMap<String,String> mtaReportMap = QAdMTADataHelper.getCommonIdProperties(requestInfo, orderItem);
        mtaReportMap.putAll(QAdMTADataHelper.getCommonExtraParams(orderItem));
        mtaReportMap.put("duration", String.valueOf(duration));
        // errorCode is stored as given, without conversion. HashMap accepts a null value, so a
        // null code is stored as null.
        mtaReportMap.put("errorCode", errorCode);
        QAdMTAReportUtils.reportUserEvent("QAdInteractPlayFail", mtaReportMap);
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("doAdPlayFialReport, reportKey:").append("QAdInteractPlayFail")
                .append(" reportMap:").append(mtaReportMap);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.i(TAG, builder.toString());
    }
}
