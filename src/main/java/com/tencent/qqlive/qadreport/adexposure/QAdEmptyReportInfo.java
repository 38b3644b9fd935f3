/*
 * Describes an empty-ad report for an order and sends it through QAdReporter.reportEmptyAdInfo.
 * Either factory fills the base class with the empty AdReport, order id, ad space, report key and
 * report params. reportParams then builds the parameter map, which carries no exposureType, unlike
 * the exposure report.
 */
package com.tencent.qqlive.qadreport.adexposure;

import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.ona.protocol.jce.AdReport;
import com.tencent.qqlive.qadreport.core.QAdAdxReportBaseInfo;
import com.tencent.qqlive.qadreport.core.QAdReporter;
import com.tencent.qqlive.qadreport.core.ReportListener;

import java.util.HashMap;
import java.util.Map;

public class QAdEmptyReportInfo extends QAdAdxReportBaseInfo
{
    private QAdEmptyReportInfo(AdReport emptyReport, String orderId, String adSpace,
                               String adReportKey, String adReportParams, Map<String, String> vid) {
        super(emptyReport, orderId, adSpace, adReportKey, adReportParams, vid);
    }

    /**
     * Returns null unless adOrderItem, its exposureItem and its positionItem are all non-null.
     * orderId and adSpace come from the order item and its positionItem, and emptyReport may
     * still be null.
     */
    public static QAdEmptyReportInfo createEmptyInfo(AdOrderItem adOrderItem, HashMap<String, String> vid) {
        if (adOrderItem != null && adOrderItem.exposureItem != null && adOrderItem.positionItem != null) {
            AdReport emptyReport = adOrderItem.exposureItem.emptyReport;
            String adReportKey = adOrderItem.exposureItem.adReportKey;
            String adReportParams = adOrderItem.exposureItem.adReportParams;
            return new QAdEmptyReportInfo(emptyReport, adOrderItem.orderId, adOrderItem.positionItem.adSpace,
                                          adReportKey, adReportParams, vid);
        }
        return null;
    }

    /**
     * Builds the object from separate values instead of an order item, passes no vid map, and sets
     * the retry flag that sendReport later reads. No argument is checked for null, so a null
     * emptyReport goes straight to the base constructor.
     */
    public static synchronized QAdEmptyReportInfo createEmptyInfo(AdReport emptyReport, String orderId, String adSpace,
                                                                  String adReportKey, String adReportParams,boolean needRetry){
        QAdEmptyReportInfo qAdEmptyReportInfo = new QAdEmptyReportInfo(emptyReport,orderId,adSpace,adReportKey,adReportParams,null);
        qAdEmptyReportInfo.setNeedRetry(needRetry);
        return qAdEmptyReportInfo;
    }

    @Override
    public HashMap<String, String> reportParams() {
        HashMap<String, String> reportParams = new HashMap<String, String>();
        if (adId != null) {
            reportParams.put("adId", adId);
        }

        if (adPos != null) {
            reportParams.put("adPos", adPos);
        }

        // Key and params entries are merged last, so they override adId or adPos when a key
        // matches.
        HashMap<String, String> reportKeyParams = adReportKeyAndParams();

        if (reportKeyParams.size() > 0) {
            reportParams.putAll(reportKeyParams);
        }

        return reportParams;
    }

    @Override
    public void sendReport(ReportListener listener) {
        // needRetry is the inherited flag. It is set by the second factory through setNeedRetry.
        QAdReporter.reportEmptyAdInfo(this, needRetry, listener);
    }
}
