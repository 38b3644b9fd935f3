/*
 * A negative-feedback report built from a protobuf AdOrderItem. The factory converts the item's
 * feedback report to a JCE AdReport, then copies the report key, report params and order id. It
 * also takes the channel id and the two positions from the feedback param map. reportParams merges
 * the ids, any params set by the caller, and the inherited key/params map. The report domain and
 * body come from splitting adReport.url.
 */
package com.tencent.qqlive.qadreport.core;

import com.tencent.qqlive.ona.protocol.jce.AdReport;
import com.tencent.qqlive.protocol.pb.AdOrderItem;
import com.tencent.qqlive.protocol.pb.AdReportType;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadreport.adaction.jceconverter.PBConvertUtils;
import com.tencent.qqlive.qadreport.util.QAdUrlUtil;
import com.tencent.qqlive.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class QAdFeedBackReportInfo extends QADStandardReportBaseInfo{

    private Map<String, String> otherReportParams;

    private QAdFeedBackReportInfo() {
        // Every base field starts null, and the factory fills them in after construction.
        super(null, null, null, null, null, null, null);
    }

    public static QAdFeedBackReportInfo createPBFeedBackReportInfo(AdOrderItem adOrderItem) {
        // This stays null when adOrderItem is null or it has no feedback AdReport, so callers must
        // check the result.
        QAdFeedBackReportInfo feedbackReportInfo = null;
        if (adOrderItem != null) {
            AdReport adReport = PBConvertUtils.getJCEAdReport(adOrderItem, AdReportType.AD_REPORT_TYPE_FEEDBACK);
            if (adReport != null) {
                feedbackReportInfo = new QAdFeedBackReportInfo();
                feedbackReportInfo.adReportParams = adOrderItem.ad_report_param;
                feedbackReportInfo.adReportKey = adOrderItem.ad_report_key;
                feedbackReportInfo.adId = adOrderItem.order_id;
                feedbackReportInfo.adReport = adReport;
                Map<String, String> paramMap = PBConvertUtils.getSpaReportMap(adOrderItem, AdReportType.AD_REPORT_TYPE_FEEDBACK);
                if (!QADUtil.isEmpty(paramMap)) {
                    feedbackReportInfo.mChannelId = paramMap.get("__CHANNEL_ID__");
                    // Both positions are parsed with 0 as the default for a missing "__SEQ__" or
                    // "__ABS_SEQ__" entry.
                    feedbackReportInfo.mPos = QADUtil.parseInt(paramMap.get("__SEQ__"), 0);
                    feedbackReportInfo.mAbsPos = QADUtil.parseInt(paramMap.get("__ABS_SEQ__"), 0);
                }
            }
        }
        return feedbackReportInfo;
    }

    public void setOtherReportParams(Map<String, String> otherReportParams) {
        this.otherReportParams = otherReportParams;
    }

    @Override
    public HashMap<String, String> reportParams() {
        final HashMap<String, String> reqMap = new HashMap<String, String>();
        // Null ids are left out instead of being stored as null values.
        if (adId != null) {
            reqMap.put("adId", adId);
        }
        if (adPos != null) {
            reqMap.put("adPos", adPos);
        }
        if (!Utils.isEmpty(otherReportParams)) {
            // Later puts win, so the order decides clashes. For example, an "adId" in
            // otherReportParams replaces the order id, and a matching key from
            // adReportKeyAndParams replaces both.
            reqMap.putAll(otherReportParams);
        }
        HashMap<String, String> adReportKeyAndParams  = adReportKeyAndParams();
        if(adReportKeyAndParams.size() > 0){
            reqMap.putAll(adReportKeyAndParams);
        }
        return reqMap;
    }

    @Override
    public void sendReport(ReportListener listener) {
        QAdReporter.reportNegativeFeedback(this, listener);
    }

    @Override
    public String buildReportDomain() {
        // With no AdReport or no URL, null is passed to the domain and body helpers.
        return QAdUrlUtil.getUrlDomain(adReport != null && adReport.url != null ? adReport.url : null);
    }

    @Override
    public String buildReportBody() {
        return QAdUrlUtil.getUrlBody(adReport != null && adReport.url != null ? adReport.url : null);
    }
}
