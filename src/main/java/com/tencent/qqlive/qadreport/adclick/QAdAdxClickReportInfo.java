/*
 * Builds click report info for an ADX order item and sends it as a click event without retry.
 * createClickInfo reads the click report, report key and report params from the order's action
 * report, and the ad space from the position item. It substitutes empty strings where those are
 * missing. reportParams assembles the parameter map for the report, and sendReport hands the
 * object to QAdReporter.
 */
package com.tencent.qqlive.qadreport.adclick;

import com.tencent.qqlive.ona.protocol.jce.AdActionReport;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.ona.protocol.jce.AdReport;
import com.tencent.qqlive.qadreport.core.QAdAdxReportBaseInfo;
import com.tencent.qqlive.qadreport.core.QAdReporter;
import com.tencent.qqlive.qadreport.core.ReportListener;

import java.util.HashMap;
import java.util.Map;

public class QAdAdxClickReportInfo extends QAdAdxReportBaseInfo {


    private QAdAdxClickReportInfo(AdReport adReport, String adId, String adPos, String adReportKey, String adReportParams, Map<String, String> adExperiment) {
        super(adReport, adId, adPos, adReportKey, adReportParams, adExperiment);
        // 不重试
        this.needRetry = false;
    }

    public static QAdAdxClickReportInfo createClickInfo(AdOrderItem adOrderItem, HashMap<String,String> adExperiment) {
        AdReport clickReport = null;
        AdActionReport actionReport = null;
        QAdAdxClickReportInfo clickReportInfo = null;
        // Returns null when the order item or its action is missing, so callers must handle a null
        // result.
        if (adOrderItem != null && adOrderItem.adAction != null) {
            if (null != adOrderItem.adAction.actionReport) {
                actionReport = adOrderItem.adAction.actionReport;
                clickReport = adOrderItem.adAction.actionReport.clickReport;
            }
            // Example: with no action report, the key and params become "" and clickReport stays
            // null, yet an info object is still created.
            String reportKey = null == actionReport ? "" : actionReport.adReportKey;
            String reportParams = null == actionReport ? "" : actionReport.adReportParams;
            String adPos = adOrderItem.positionItem == null ? "" : adOrderItem.positionItem.adSpace;
            clickReportInfo = new QAdAdxClickReportInfo(clickReport, adOrderItem.orderId, adPos, reportKey, reportParams, adExperiment);
        }
        return clickReportInfo;
    }

    @Override
    public HashMap<String, String> reportParams() {
        HashMap<String, String> reportParams = new HashMap<>();
        // A null adId or adPos is skipped, while the report key and params are put even if null,
        // since HashMap accepts null values.
        if (adId != null) {
            reportParams.put("adId", adId);
        }
        if (adPos != null) {
            reportParams.put("adPos", adPos);
        }
        reportParams.put("adReportKey", adReportKey);
        reportParams.put("adReportParams", adReportParams);
        // Experiment entries are added last, so any of them with the same key overwrites the
        // values put above.
        HashMap adExperimentsMap = adReportKeyAndParams();
        if (adExperimentsMap.size() > 0) {
            reportParams.putAll(adExperimentsMap);
        }
        return reportParams;
    }

    @Override
    public void sendReport(ReportListener listener) {
        // needRetry is always false here because the constructor sets it.
        QAdReporter.reportClickEvent(this, needRetry, listener);
    }

}
