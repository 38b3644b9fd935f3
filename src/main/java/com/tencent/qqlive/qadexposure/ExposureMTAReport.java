/*
 * Static helpers that turn each step of ad exposure checking into a user event for MTA reporting.
 * Each reporting method builds a fresh map, stamps the shared fields through addBaseParams, adds
 * its own step fields as strings, and hands the map to reportInternal. reportInternal logs the map
 * as JSON and sends it under the event name QAdMTAEvent. Stages run from start (bind), through
 * process (checker creation, checks, switch states, results, origin report), to end (valid
 * report).
 */
package com.tencent.qqlive.qadexposure;

import android.graphics.Rect;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.protocol.pb.AdExposureType;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.qadutils.QAdLog;

import java.util.HashMap;

class ExposureMTAReport {
    private static final String TAG = "ExposureMTAReport";




    /**
     * 公共信息
     */
    private static void addBaseParams(String category, final String eventSubtype, String eventStage, HashMap<String, String> params) {
        // The null check only matters for outside callers, since every caller here passes a
        // freshly built map. EventType is fixed to exposure for all events.
        if (params != null) {
            params.put("EventCategory", category);
            params.put("EventType", "exposure");
            params.put("EventSubType", eventSubtype);
            params.put("EventStage", eventStage);
        }
    }

    /**
     * 获取事件类型
     */
    private static String getCategoryByReportType(int type) {
        // Only reportType 0 maps to focus; any other value, negatives included, is tagged feed.
        return type == 0 ? "focus" : "feed";
    }
    /**
     * 曝光Util绑定View
     */
    static void reportBind(String reportParam, boolean emptyReport, AdExposureType exposureType, int reportType) {
        HashMap<String, String> params = new HashMap<>();
        // Bind is the one event marked start. A null exposure type is sent as an empty string
        // rather than left out.
        addBaseParams(getCategoryByReportType(reportType), ExposureSubType.BIND, "start", params);
        params.put(Params.REPORT_PARAM, reportParam);
        // Written inline, this gives the same true/false text as boolean2String.
        params.put(Params.EMPTY_REPORT, emptyReport ? "true" : "false");
        String exposureStr = exposureType != null ? exposureType.toString() : "";
        params.put(Params.EXPOSURE_TYPE, exposureStr);
        reportInternal(params);
    }

    /**
     * 创建了新的曝光检测器
     */
    static void reportCreateChecker(boolean emptyReport, AdExposureType exposureType, int reportType, boolean singleChecker) {
        HashMap<String, String> params = new HashMap<>();
        // Repeats the empty-report and exposure-type fields from reportBind, with the same
        // empty-string fallback for a null type.
        addBaseParams(getCategoryByReportType(reportType), ExposureSubType.CREATE_CHECKER, "process", params);
        params.put(Params.EMPTY_REPORT, boolean2String(emptyReport));
        String exposureStr = exposureType != null ? exposureType.toString() : "";
        params.put(Params.EXPOSURE_TYPE, exposureStr);
        params.put(Params.SINGLE_CHECKER, boolean2String(singleChecker));
        reportInternal(params);
    }

    /**
     * 外部调用View的可见性检测
     */
    static void reportInvokeCheck(boolean viewVisible, boolean viewScroll, int reportType) {
        HashMap<String, String> params = new HashMap<>();
        // Invoke and do-check events carry identical fields, so only EventSubType tells the two
        // apart.
        addBaseParams(getCategoryByReportType(reportType), ExposureSubType.INVOKE_CHECK, "process", params);
        params.put(Params.VIEW_VISIBLE, boolean2String(viewVisible));
        params.put(Params.VIEW_SCROLL, boolean2String(viewScroll));
        reportInternal(params);
    }

    /**
     * 执行VIew的可见性检测
     */
    static void reportDoCheck(boolean viewVisible, boolean viewScroll, int reportType) {
        HashMap<String, String> params = new HashMap<>();
        addBaseParams(getCategoryByReportType(reportType), ExposureSubType.DO_CHECK, "process", params);
        params.put(Params.VIEW_VISIBLE, boolean2String(viewVisible));
        params.put(Params.VIEW_SCROLL, boolean2String(viewScroll));
        reportInternal(params);
    }

    /**
     * 检测器Switch状态
     */
    static void reportCheckerSwitch(boolean switchInScroll, boolean switchOldVersion, boolean switchNewFramework, int reportType) {
        HashMap<String, String> params = new HashMap<>();
        addBaseParams(getCategoryByReportType(reportType), ExposureSubType.CHECKER_SWITCH, "process", params);
        // The third flag, named switchNewFramework here, is sent under the switchnewalgorithm key.
        params.put(Params.SWITCH_IN_SCROLL, boolean2String(switchInScroll));
        params.put(Params.SWITCH_OLD_VERSION, boolean2String(switchOldVersion));
        params.put(Params.SWITCH_NEW_ALGORITHM, boolean2String(switchNewFramework));
        reportInternal(params);
    }

    /**
     * 单次检测结果
     */
    static void reportCheckResult(boolean inScreen, boolean exposure, long checkValidTime, long checkInterval, boolean visibleFlag, Rect rect, int reportType) {
        HashMap<String, String> params = new HashMap<>();
        addBaseParams(getCategoryByReportType(reportType), ExposureSubType.CHECK_RESULT, "process", params);
        params.put(Params.CHECK_RESULT_IN_SCREEN, boolean2String(inScreen));
        params.put(Params.CHECK_RESULT_EXPOSURE, boolean2String(exposure));
        // Valid time and interval go out as plain decimal strings from String.valueOf with no unit
        // attached, so 1000 becomes 1000.
        params.put(Params.CHECK_RESULT_VALID_TIME, String.valueOf(checkValidTime));
        params.put(Params.CHECK_RESULT_CHECK_INTERVAL, String.valueOf(checkInterval));
        params.put(Params.CHECK_RESULT_VISIBLE_FLAG, boolean2String(visibleFlag));
        // A null rect becomes an empty string; otherwise Rect.toString gives its four edges, for
        // example Rect(0, 0 - 100, 200).
        String viewRect = rect != null ? rect.toString() : "";
        params.put(Params.CHECK_RESULT_VIEW_RECT, viewRect);
        reportInternal(params);
    }

    /**
     * 曝光上报
     */
    static void reportOriginReport(int reportType) {
        HashMap<String, String> params = new HashMap<>();
        // Origin and valid reports carry only the base fields, and only the valid report is tagged
        // end.
        addBaseParams(getCategoryByReportType(reportType), ExposureSubType.REPORT_ORIGIN, "process", params);
        reportInternal(params);
    }

    /**
     * 有效曝光上报
     */
    static void reportValidReport(int reportType) {
        HashMap<String, String> params = new HashMap<>();
        addBaseParams(getCategoryByReportType(reportType), ExposureSubType.REPORT_VALID, "end", params);
        reportInternal(params);
    }

    private static void reportInternal(HashMap<String, String> params) {
        // Copying into a new map keeps the sent map separate from the caller's. If QADUtil.isEmpty
        // reports params as empty, an event with no fields is still sent.
        HashMap<String, String> reportParams = new HashMap<>(0);
        if (!QADUtil.isEmpty(params)) {
            reportParams.putAll(params);
        }
        // The log line shows the whole payload as JSON from QADUtil.toJson before it is sent.
        StringBuilder errMsg = StringOptimizer.obtainStringBuilder().append("params=").append(QADUtil.toJson(reportParams));
        StringOptimizer.recycleStringBuilder(errMsg);
        QAdLog.i(TAG, errMsg.toString());
        // The event name is the same for every step; the step is identified only by EventSubType.
        QAdMTAReportUtils.reportUserEvent("QAdMTAEvent", reportParams);
    }

    /**
     * 将boolean转化为String
     */
    private static String boolean2String(boolean bool){
        return (bool) ? "true" : "false";
    }


    /**
     * Values written to EventSubType, one for each reporting method.
     */
    private interface ExposureSubType {
        String BIND = "QAdExposureBind";
        String CREATE_CHECKER = "QAdExposureCreateChecker";
        String INVOKE_CHECK = "QAdExposureInvokeCheck";
        String DO_CHECK = "QAdExposureDoCheck";
        String CHECKER_SWITCH = "QAdExposureCheckerSwitch";
        String CHECK_RESULT = "QAdExposureRealCheckResult";
        String REPORT_ORIGIN = "QAdExposureReportOrigin";
        String REPORT_VALID = "QAdExposureReportValid";
    }

    /**
     * Lowercase keys for the step-specific fields; every value stored under them is a string.
     */
    private interface Params {
        /* 绑定的信息 */
        String REPORT_PARAM = "reportparam";
        String EMPTY_REPORT = "emptyreport";
        String EXPOSURE_TYPE = "exposuretype";

        /* 创建检查器时的信息 */
        String SINGLE_CHECKER = "singlechecker";

        /* 调用View可见性检测时的信息 */
        String VIEW_VISIBLE = "viewvisible";
        String VIEW_SCROLL = "viewscroll";

        /* 检测器Switch状态*/
        String SWITCH_IN_SCROLL = "switchinscroll";
        String SWITCH_OLD_VERSION = "switcholdversion";
        String SWITCH_NEW_ALGORITHM = "switchnewalgorithm";

        /* 单次检测结果*/
        String CHECK_RESULT_IN_SCREEN = "checkresultinscreen";
        String CHECK_RESULT_EXPOSURE = "checkresultexposure"; // 是否曝光，true表示曝光，false表示未曝光
        String CHECK_RESULT_VALID_TIME = "checkresultvalidtime";
        String CHECK_RESULT_CHECK_INTERVAL = "checkresultinterval";
        String CHECK_RESULT_VISIBLE_FLAG = "checkresultvisibleflag";
        String CHECK_RESULT_VIEW_RECT = "checkresultviewrect";

    }
}
