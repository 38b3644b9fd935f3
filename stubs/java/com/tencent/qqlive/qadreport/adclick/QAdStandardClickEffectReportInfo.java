package com.tencent.qqlive.qadreport.adclick;

import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.ona.protocol.jce.AdReport;
import com.tencent.qqlive.protocol.pb.AdReportType;
import com.tencent.qqlive.qadreport.adaction.jceconverter.PBConvertUtils;
import com.tencent.qqlive.qadreport.core.QADStandardReportBaseInfo;
import com.tencent.qqlive.qadreport.core.QAdReporter;
import com.tencent.qqlive.qadreport.core.ReportListener;
import com.tencent.qqlive.qadreport.util.QAdUrlUtil;

import java.util.HashMap;

/**
 * Stand-in (the ad SDK's click-effect report, missing from the tree): the order's effect report with
 * the effect's action id and the click id the click report answered; sent through QAdReporter's effect
 * report.
 */
public class QAdStandardClickEffectReportInfo extends QADStandardReportBaseInfo {
    private final String actionId;
    private String clickId;

    public QAdStandardClickEffectReportInfo(AdReport report, String adId, String reportKey, String reportParams,
                                            String actionId, String clickId) {
        super(null, null, report, adId, "", reportKey, reportParams);
        this.actionId = actionId;
        this.clickId = clickId;
    }

    public static QAdStandardClickEffectReportInfo createClickReportInfo(AdOrderItem orderItem, String actionId, String clickId) {
        if (orderItem == null || orderItem.adAction == null || orderItem.adAction.actionReport == null) {
            return null;
        }
        QAdStandardClickEffectReportInfo info = new QAdStandardClickEffectReportInfo(orderItem.adAction.actionReport.effectReport,
                orderItem.orderId, orderItem.adAction.actionReport.adReportKey, orderItem.adAction.actionReport.adReportParams,
                actionId, clickId);
        if (orderItem.positionItem != null) {
            info.mChannelId = orderItem.positionItem.channelId;
            info.mPos = orderItem.positionItem.position;
            info.mAbsPos = orderItem.positionItem.absPosition;
        }
        return info;
    }

    public static QAdStandardClickEffectReportInfo createPBClickEffectReportInfo(com.tencent.qqlive.protocol.pb.AdOrderItem orderItem,
                                                                                 String actionId, String clickId) {
        if (orderItem == null) {
            return null;
        }
        return new QAdStandardClickEffectReportInfo(PBConvertUtils.getJCEAdReport(orderItem, AdReportType.AD_REPORT_TYPE_EFFECT),
                orderItem.order_id, orderItem.ad_report_key, orderItem.ad_report_param, actionId, clickId);
    }

    public String getClickId() {
        return clickId;
    }

    public void setClickId(String clickId) {
        this.clickId = clickId;
    }

    @Override
    public HashMap<String, String> reportParams() {
        HashMap<String, String> params = super.reportParams();
        params.put("actionid", actionId != null ? actionId : "");
        params.put("clickid", clickId != null ? clickId : "");
        return params;
    }

    @Override
    public String buildReportDomain() {
        return QAdUrlUtil.getUrlDomain(adReport != null ? adReport.url : null);
    }

    @Override
    public String buildReportBody() {
        return QAdUrlUtil.getUrlBody(adReport != null ? adReport.url : null);
    }

    @Override
    public void sendReport(ReportListener listener) {
        QAdReporter.reportEffectEvent(this, needRetry, listener);
    }
}
