/*
 * Sends user-event reports about detail-page requests, detail ad pulls and ad loss. Each public
 * method packs its arguments into a string map under fixed keys and hands it, with a fixed event
 * id, to reportInternal. reportInternal copies the map, logs the event id with the map as JSON,
 * and then passes both to QAdMTAReportUtils.reportUserEvent. The class holds no state, so the
 * methods can be called in any order and from anywhere.
 */
package com.tencent.qqlive.qadreport.detailReport;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.qadutils.QAdLog;

import java.util.HashMap;

public class DetailAdMTAReporter {

    private static final String TAG = "DetailAdMTAReporter";

    /**
     * Marks the start of a detail request, keyed by lid, cid and vid exactly as the caller gives
     * them, null values included.
     */
    public static void reportDetailRequestStart(String lid, String cid, String vid) {
        HashMap<String, String> params = new HashMap<>(3);
        params.put("lid", lid);
        params.put("cid", cid);
        params.put("vid", vid);

        reportInternal("QAdDetailRequestStart", params);
    }

    /**
     * Same three keys as the start event, plus the caller's JSON text stored unchanged under
     * adItemReportList.
     */
    public static void reportDetailRequestSuccess(String lid, String cid, String vid, String adItemsReportJson) {
        HashMap<String, String> params = new HashMap<>(4);
        params.put("lid", lid);
        params.put("cid", cid);
        params.put("vid", vid);
        params.put("adItemReportList", adItemsReportJson);

        reportInternal("QAdDetailRequestSuccess", params);
    }

    /**
     * Same three keys, plus errorCode as given by the caller.
     */
    public static void reportDetailRequestFailed(String lid, String cid, String vid, String errorCode) {
        HashMap<String, String> params = new HashMap<>(4);
        params.put("lid", lid);
        params.put("cid", cid);
        params.put("vid", vid);
        params.put("errorCode", errorCode);

        reportInternal("QAdDetailRequestFail", params);
    }

    /**
     * Starts the separate ad-pull event family, whose event ids differ from the detail-request
     * ones above.
     */
    public static void reportAdRequestStart(String lid, String cid, String vid) {
        HashMap<String, String> params = new HashMap<>(3);
        params.put("lid", lid);
        params.put("cid", cid);
        params.put("vid", vid);

        reportInternal("QAdDetailAdPullRequestStart", params);
    }

    public static void reportAdRequestSuccess(String lid, String cid, String vid, String adItemsReportJson) {
        HashMap<String, String> params = new HashMap<>(4);
        params.put("lid", lid);
        params.put("cid", cid);
        params.put("vid", vid);
        params.put("adItemReportList", adItemsReportJson);

        reportInternal("QAdDetailAdPullRequestSuccess", params);
    }

    public static void reportAdRequestFailed(String lid, String cid, String vid, String errorCode) {
        HashMap<String, String> params = new HashMap<>(4);
        params.put("lid", lid);
        params.put("cid", cid);
        params.put("vid", vid);
        params.put("errorCode", errorCode);

        reportInternal("QAdDetailAdPullRequestFailed", params);
    }

    /**
     * Reports that ads were not pulled; the caller's reason text goes under the reason key.
     */
    public static void reportAdNotRefresh(String lid, String cid, String vid, String reason) {
        HashMap<String, String> params = new HashMap<>(3);
        params.put("lid", lid);
        params.put("cid", cid);
        params.put("vid", vid);
        params.put("reason", reason);

        reportInternal("QAdDetailAdNoPull", params);
    }

    /**
     * Loss report sent with the fixed adType value "109" alongside the order id and report params.
     */
    public static void reportDetailAdReplaceLossReason(String orderId, String adReportParams, String reason) {
        HashMap<String, String> params = new HashMap<>();
        params.put("adType", "109");
        params.put("orderId", orderId);
        params.put("adReportParams", adReportParams);
        // Appending the reason after an empty string turns a null reason into the text "null", so
        // the reason key never holds a null value.
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("")
                .append(reason);
        StringOptimizer.recycleStringBuilder(builder);
        params.put("reason", builder.toString());

        reportInternal("QAdLossReport", params);
    }

    /*===========================================================================
     以下私有方法用于组装数据并上报，具体的上报由QAdMTAReportUtils实现
    ===========================================================================*/

    private static void reportInternal(String eventId, HashMap<String, String> params) {
        // The map sent out is a fresh copy; when QADUtil.isEmpty treats params as empty, nothing
        // is copied and an empty map is reported.
        HashMap<String, String> reportParams = new HashMap<>(0);
        if (!QADUtil.isEmpty(params)) {
            reportParams.putAll(params);
        }
        // Builds a log line such as "eventId = QAdDetailRequestStart; params={...}", with the
        // params rendered as JSON.
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("eventId = ")
                .append(eventId)
                .append("; params=")
                .append(QADUtil.toJson(reportParams));
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.i(TAG, builder.toString());

        QAdMTAReportUtils.reportUserEvent(eventId, reportParams);
    }
}
