/*
 * Bundles the order, anchor and extra-report items with the request info into one mutable holder
 * that QAdAnchorReportDataHelper reads from. The two static getDp3ReportWrapper factories act as a
 * gate. They build a wrapper only when the extra report item asks for an operation report and
 * return null otherwise, so callers must null-check the result. Both factories set playVidTime to
 * "0".
 */
package com.tencent.qqlive.report.anchor_ad;

import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.ona.protocol.jce.AdAnchorItem;
import com.tencent.qqlive.ona.protocol.jce.AdInSideExtraReportItem;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;

public class QAdAnchorReportDataWrapper {
    public AdOrderItem adOrderItem;
    public AdAnchorItem adAnchorItem;
    public AdInSideExtraReportItem adInSideExtraReportItem;
    public String playVidTime;
    public QAdRequestInfo adRequestInfo;

    /**
     * Plain int passed through only by the six-argument factory. Wrappers built any other way keep
     * the default 0.
     */
    public int isEmpty;

    private QAdAnchorReportDataWrapper(AdAnchorItem adAnchorItem,
                                   AdOrderItem adOrderItem,
                                   AdInSideExtraReportItem adInSideExtraReportItem,
                                   String playVidTime,
                                   QAdRequestInfo adRequestInfo) {
        this.adAnchorItem = adAnchorItem;
        this.adOrderItem = adOrderItem;
        this.adInSideExtraReportItem = adInSideExtraReportItem;
        this.playVidTime = playVidTime;
        this.adRequestInfo = adRequestInfo;
    }

    private QAdAnchorReportDataWrapper(AdAnchorItem adAnchorItem,
                                       AdOrderItem adOrderItem,
                                       AdInSideExtraReportItem adInSideExtraReportItem,
                                       String playVidTime,
                                       QAdRequestInfo adRequestInfo,
                                       int isEmpty) {
        this.adAnchorItem = adAnchorItem;
        this.adOrderItem = adOrderItem;
        this.adInSideExtraReportItem = adInSideExtraReportItem;
        this.playVidTime = playVidTime;
        this.adRequestInfo = adRequestInfo;
        this.isEmpty = isEmpty;
    }

    /**
     * The public no-argument constructor leaves every field null or 0. It bypasses the
     * needOperationReport gate that the factories apply.
     */
    public QAdAnchorReportDataWrapper () {

    }

    public static QAdAnchorReportDataWrapper getDp3ReportWrapper (
            AdInSideExtraReportItem adInSideExtraReportItem,
            AdOrderItem adOrderItem,
            AdAnchorItem adAnchorItem ,
            QAdRequestInfo adRequestInfo){
        // Returns null when the extra item is null or its needOperationReport is false.
        // adOrderItem and adAnchorItem are not checked, so either may be null inside the returned
        // wrapper.
        if (needDP3Report(adInSideExtraReportItem)) {
            return new QAdAnchorReportDataWrapper(adAnchorItem, adOrderItem,
                    adInSideExtraReportItem, String.valueOf(0), adRequestInfo);
        }
        return null;
    }

    public static QAdAnchorReportDataWrapper getDp3ReportWrapper (
            AdInSideExtraReportItem adInSideExtraReportItem,
            AdOrderItem adOrderItem,
            AdAnchorItem adAnchorItem ,
            QAdRequestInfo adRequestInfo,
            int isEmpty){
        // Applies the same gate as the four-argument overload and also stores isEmpty.
        if (needDP3Report(adInSideExtraReportItem)) {
            return new QAdAnchorReportDataWrapper(adAnchorItem, adOrderItem,
                    adInSideExtraReportItem, String.valueOf(0), adRequestInfo, isEmpty);
        }
        return null;
    }

    /**
     * Checks only the extra item, not adOrderItem, so a wrapper built here can still make the
     * helper's needDP3Report return false.
     */
    private static boolean needDP3Report(AdInSideExtraReportItem adInSideExtraReportItem) {
        return adInSideExtraReportItem != null
                && adInSideExtraReportItem.needOperationReport;
    }
}
