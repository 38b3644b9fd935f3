package com.tencent.qqlive.qadreport.adclick;

import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.qadreport.core.QAdAdxReportBaseInfo;
import com.tencent.qqlive.qadreport.core.QAdReporter;
import com.tencent.qqlive.qadreport.core.ReportListener;

import java.util.HashMap;

/**
 * Stand-in (the ad SDK's standard empty-order report, missing from the tree): an empty order's report address
 * with the encrypted request id under "data", sent as an empty-ad report with the order's id params.
 */
public class QAdStandardEmptyReportInfo extends QAdAdxReportBaseInfo {
    private final HashMap<String, String> idParams;

    private QAdStandardEmptyReportInfo(AdOrderItem orderItem, HashMap<String, String> extra, HashMap<String, String> idParams) {
        super(orderItem.exposureItem.emptyReport, orderItem.exposureItem.adReportParams,
                orderItem.exposureItem.adReportKey, orderItem.orderId,
                orderItem.positionItem == null ? "" : orderItem.positionItem.adSpace, extra);
        this.idParams = idParams;
    }

    public static QAdStandardEmptyReportInfo createClickReportInfo(AdOrderItem orderItem, String encryData,
                                                                   HashMap<String, String> idParams) {
        if (orderItem == null || orderItem.exposureItem == null) {
            return null;
        }
        HashMap<String, String> extra = new HashMap<>();
        extra.put("data", encryData == null ? "" : encryData);
        return new QAdStandardEmptyReportInfo(orderItem, extra, idParams);
    }

    @Override
    public HashMap<String, String> reportParams() {
        HashMap<String, String> params = super.reportParams();
        if (idParams != null) {
            params.putAll(idParams);
        }
        return params;
    }

    @Override
    public void sendReport(ReportListener listener) {
        QAdReporter.reportEmptyAdInfo(this, needRetry, listener);
    }
}
