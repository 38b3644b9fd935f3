/*
 * Static helpers that send funnel events for anchor and floating-layer ads through
 * QAdMTAReportUtils.reportUserEvent, each under a fixed event key, and log what was sent. The pull
 * start and pull failure events carry QAdVideoFunnelReport's common request params. The
 * action-button start and success events carry QAdMTADataHelper's play properties for the request
 * and the order item. The methods keep no state of their own between calls.
 */
package com.tencent.qqlive.report.anchor_ad;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.report.mta.QAdBaseMTAReport;
import com.tencent.qqlive.report.mta.QAdMTADataHelper;
import com.tencent.qqlive.report.video_ad.QAdVideoFunnelReport;

import java.util.HashMap;

/**
 * 挂角/浮层漏斗上报辅助类
 */
public class QAdAnchorFunnelMTAReport extends QAdBaseMTAReport {
    public static final String TAG = "QAdAnchorFunnelMTAReport";

    /**
     * 上报事件: 挂角/浮层 广告拉取开始事件
     *
     * @param requestInfo 广告请求对象
     */
    public static void doLoadAnchorAdStartReport(QAdRequestInfo requestInfo) {
        String reportKey = "QAdUnifyAnchorAdPullRequestStart";
        QAdLog.i(TAG, "doLoadAnchorAdStartReport, reportKey:" + reportKey);

        // Sends only the common params; the event key is the one logged above.
        QAdMTAReportUtils.reportUserEvent(reportKey, QAdVideoFunnelReport.getCommonReportParams(requestInfo));
    }


    /**
     * 上报事件: 挂角/浮层 广告拉取失败事件
     *
     * @param requestInfo 广告请求对象
     * @param code        错误码
     * @param type        错误类型
     */
    public static void doLoadAnchorAdFailReport(QAdRequestInfo requestInfo, int code, int type) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("doLoadAnchorAdFailReport type:")
                .append(type)
                .append(", code:")
                .append(code);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.i(TAG, builder.toString());

        HashMap<String, String> reportMap = new HashMap<>();
        reportMap.put("errorType", String.valueOf(type));
        reportMap.put("errorCode", String.valueOf(code));
        // Added after the error fields, so a common field with the same name would replace
        // errorType or errorCode.
        reportMap.putAll(QAdVideoFunnelReport.getCommonReportParams(requestInfo)); // 全漏斗公共字段

        // The same literal appears again on the next line for logging; change both together to
        // keep the log in step with the event.
        QAdMTAReportUtils.reportUserEvent("QAdUnifyAnchorAdPullRequestFail", reportMap);

        String reportKey = "QAdUnifyAnchorAdPullRequestFail";
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("doLoadAnchorAdFailReport, reportKey:")
                .append(reportKey).append(" reportMap:").append(reportMap);
        StringOptimizer.recycleStringBuilder(logBuilder);
        // Logged after sending, with the full map that went out.
        QAdLog.i(TAG, logBuilder.toString());
    }


    /**
     * 上报事件:  挂角/浮层拉取并展示可点击 操作挂件的广告 开始事件
     *
     * @param requestInfo 请求对象
     * @param orderItem   某次要进行点击操作的某个广告数据
     */
    public static void doShowActionBtnStartReport(QAdRequestInfo requestInfo, AdOrderItem orderItem) {
        QAdLog.i(TAG, "doShowActionBtnStartReport :");

        String reportKey = "QAdActionBtnShowStart";
        // The helper's map is sent as it is, with no extra fields for this event.
        HashMap<String, String> reportMap = QAdMTADataHelper.getPlayCommonProperties(requestInfo, orderItem);
        QAdMTAReportUtils.reportUserEvent(reportKey, reportMap);


        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("doShowActionBtnStartReport, reportKey:")
                .append(reportKey).append(" reportMap:").append(reportMap);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.i(TAG, builder.toString());
    }

    /**
     * 上报事件:  挂角/浮层拉取并展示可点击 操作挂件的广告 成功事件
     *
     * @param requestInfo 请求对象
     * @param orderItem   某次要进行点击操作的某个广告数据
     */
    public static void doShowActionBtnSuccessReport(QAdRequestInfo requestInfo, AdOrderItem orderItem) {
        QAdLog.i(TAG, "doShowActionBtnSuccessReport :");

        String reportKey = "QAdActionBtnShowSuccess";
        // Built the same way as the start event; only the event key differs.
        HashMap<String, String> reportMap = QAdMTADataHelper.getPlayCommonProperties(requestInfo, orderItem);
        QAdMTAReportUtils.reportUserEvent(reportKey, reportMap);

        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("doShowActionBtnSuccessReport, reportKey:")
                .append(reportKey).append(" reportMap:").append(reportMap);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.i(TAG, builder.toString());
    }

}
