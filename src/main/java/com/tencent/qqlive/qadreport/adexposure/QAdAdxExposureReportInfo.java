/*
 * Builds the exposure report for one ad order and sends it through QAdReporter. createExposureInfo
 * picks the first AdReport from either the origin list or the regular exposure list, depending on
 * exposureType. It collects the report key, report params and ad space, using empty strings when a
 * source is missing, and passes them to the base constructor. reportParams then builds the request
 * parameters, and sendReport passes the object to QAdReporter.reportExposure with the inherited
 * retry flag.
 */
package com.tencent.qqlive.qadreport.adexposure;

import com.tencent.qqlive.ona.protocol.jce.AdInSideVideoExposureItem;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.ona.protocol.jce.AdReport;
import com.tencent.qqlive.qadreport.core.QAdAdxReportBaseInfo;
import com.tencent.qqlive.qadreport.core.QAdReporter;
import com.tencent.qqlive.qadreport.core.ReportListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Adx曝光上报信息描述类
 */
public class QAdAdxExposureReportInfo extends QAdAdxReportBaseInfo
{
    //曝光上报类型
    private int exposureType;

    private QAdAdxExposureReportInfo(int exposureType, AdReport adReport, String orderId, String adSpace,
                                     String adReportKey, String adReportParams, Map<String, String> vid) {
        super(adReport, orderId, adSpace, adReportKey, adReportParams, vid);
        this.exposureType = exposureType;
    }

    public static QAdAdxExposureReportInfo createExposureInfo(AdOrderItem adOrderItem, int exposureType, HashMap<String, String> vid) {
        if (adOrderItem != null) {
            AdReport exposureReport = null;
            // Type 1000 takes the first origin exposure report and type 1001 the first regular
            // one. Any other type, or a missing or empty list, leaves exposureReport null, and an
            // info object is still built.
            if (exposureType == 1000) {
                if (adOrderItem.exposureItem != null &&
                        adOrderItem.exposureItem.originExposureReportList != null &&
                        adOrderItem.exposureItem.originExposureReportList.size() > 0) {
                    exposureReport = adOrderItem.exposureItem.originExposureReportList.get(0);
                }
            } else if (exposureType == 1001) {
                if (adOrderItem.exposureItem != null &&
                        adOrderItem.exposureItem.exposureReportList != null &&
                        adOrderItem.exposureItem.exposureReportList.size() > 0) {
                    exposureReport = adOrderItem.exposureItem.exposureReportList.get(0);
                }
            }
            AdInSideVideoExposureItem exposureItem = adOrderItem.exposureItem;
            // A missing exposureItem or positionItem gives empty strings instead of null. Only a
            // null adOrderItem makes this method return null.
            String adReportKey = exposureItem == null ? "" : exposureItem.adReportKey;
            String adReportParams = exposureItem == null ? "" : exposureItem.adReportParams;
            String adSpace = adOrderItem.positionItem == null ? "" : adOrderItem.positionItem.adSpace;
            return new QAdAdxExposureReportInfo(exposureType, exposureReport, adOrderItem.orderId, adSpace,
                                                adReportKey, adReportParams, vid);
        }
        return null;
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

        // exposureType is always sent as its decimal string, so 1001 becomes "1001". adId and
        // adPos are left out when they are null.
        reportParams.put("exposureType", String.valueOf(exposureType));

        HashMap<String, String> reportKeyParams = adReportKeyAndParams();

        if (reportKeyParams.size() > 0) {
            // Entries from adReportKeyAndParams are added last. If one of their keys matches adId,
            // adPos or exposureType, it replaces the value put earlier.
            reportParams.putAll(reportKeyParams);
        }

        return reportParams;
    }

    @Override
    public void sendReport(ReportListener listener) {
        QAdReporter.reportExposure(this, needRetry, listener);
    }
}
