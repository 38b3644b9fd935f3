package com.tencent.qqlive.qadreport.adexposure;

import com.tencent.qqlive.ona.protocol.jce.AdInSideVideoExposureItem;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.ona.protocol.jce.AdReport;
import com.tencent.qqlive.qadreport.core.QAdAdxReportBaseInfo;
import com.tencent.qqlive.qadreport.core.QAdReporter;
import com.tencent.qqlive.qadreport.core.ReportListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in (the ad SDK's standard exposure report, missing from the tree): the order's exposure
 * address of the given type (1000 origin, 1001 valid), with the encrypted request id under "data",
 * sent as an exposure; the type and the play time go with its params.
 */
public class QAdStandardExposureReportInfo extends QAdAdxReportBaseInfo {
    private final int exposureType;
    private final long playTime;

    private QAdStandardExposureReportInfo(AdReport report, AdOrderItem orderItem, int exposureType,
                                          HashMap<String, String> extra, long playTime) {
        super(report, orderItem.exposureItem == null ? "" : orderItem.exposureItem.adReportParams,
                orderItem.exposureItem == null ? "" : orderItem.exposureItem.adReportKey, orderItem.orderId,
                orderItem.positionItem == null ? "" : orderItem.positionItem.adSpace, extra);
        this.exposureType = exposureType;
        this.playTime = playTime;
    }

    public static QAdStandardExposureReportInfo createExposureInfo(AdOrderItem orderItem, int exposureType,
                                                                   String encryData, long playTime) {
        if (orderItem == null) {
            return null;
        }
        AdInSideVideoExposureItem item = orderItem.exposureItem;
        ArrayList<AdReport> list = item == null ? null
                : exposureType == 1000 ? item.originExposureReportList : item.exposureReportList;
        AdReport report = list != null && !list.isEmpty() ? list.get(0) : null;
        return createExposureInfo(report, orderItem, exposureType, encryData, playTime);
    }

    public static QAdStandardExposureReportInfo createExposureInfo(AdReport report, AdOrderItem orderItem,
                                                                   int exposureType, String encryData, long playTime) {
        return createExposureInfo(report, orderItem, exposureType, encryData, playTime, null);
    }

    /** The extra entries go into the report address's query with the request id. */
    public static QAdStandardExposureReportInfo createExposureInfo(AdReport report, AdOrderItem orderItem, int exposureType,
                                                                   String encryData, long playTime, HashMap<String, String> extra) {
        if (orderItem == null) {
            return null;
        }
        HashMap<String, String> query = extra == null ? new HashMap<String, String>() : new HashMap<>(extra);
        query.put("data", encryData == null ? "" : encryData);
        return new QAdStandardExposureReportInfo(report, orderItem, exposureType, query, playTime);
    }

    @Override
    public HashMap<String, String> reportParams() {
        HashMap<String, String> params = super.reportParams();
        params.put("exposureType", String.valueOf(exposureType));
        params.put("playTime", String.valueOf(playTime));
        return params;
    }

    @Override
    public void sendReport(ReportListener listener) {
        QAdReporter.reportExposure(this, needRetry, listener);
    }
}
