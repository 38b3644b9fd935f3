/*
 * Extends the base step-report info with an order id, an ad id, a rich-media flag and a play URL,
 * which the monitor info reads to fill material report maps. The static factory builds one from an
 * ADX pause item and checks each nested object for null, so parts that are missing leave default
 * values. The factory never sets mAdVid, and it always passes order type 0.
 */
package com.tencent.qqlive.report.adxoperationreport;

import com.tencent.qqlive.ona.protocol.jce.AdInsideCoolAdxPauseItem;
import com.tencent.qqlive.report.QAdReportStepInfo;

public class QAdMaterialReportInfo extends QAdReportStepInfo {
    public String mOrderId; // 订单id
    public String mAdid; // adid
    public boolean mIsMaterial; // 1 – 素材， 0– 落版 上报时使用 displayid
    public String mPlayUrl; // 播放的url 上报时使用是的cdnUrl
    public String mAdVid; // ad_vid 上报内容

    public QAdMaterialReportInfo(int adType, int step, boolean isCpm, int ordertype) {
        super(adType, step, isCpm, ordertype);
    }

    /**
     * Returns null for a null item. When the order item chain is missing, adType stays 0 and
     * orderId stays null; when extraReportItem is missing, adid stays null.
     */
    public static QAdMaterialReportInfo createMaterialReportInfoWithAdxPauseItem(AdInsideCoolAdxPauseItem adInsideCoolAdxPauseItem){
        QAdMaterialReportInfo materialReportInfo = null;
        if (adInsideCoolAdxPauseItem != null) {
            String orderId = null;
            int adType = 0;
            int orderType = 0;
            if(adInsideCoolAdxPauseItem.adxOrderItem != null && adInsideCoolAdxPauseItem.adxOrderItem.pauseOrderItem != null && adInsideCoolAdxPauseItem.adxOrderItem.pauseOrderItem.orderItem != null)
            {
                adType = adInsideCoolAdxPauseItem.adxOrderItem.pauseOrderItem.orderItem.adType;
                orderId = adInsideCoolAdxPauseItem.adxOrderItem.pauseOrderItem.orderItem.orderId;
            }
            String adid = null;
            if(adInsideCoolAdxPauseItem.adxOrderItem != null && adInsideCoolAdxPauseItem.adxOrderItem.extraReportItem != null)
                adid = adInsideCoolAdxPauseItem.adxOrderItem.extraReportItem.adid;
            // isMaterial is true only when a rich-media URL exists and is not empty; a missing or
            // empty URL gives false.
            boolean isMaterial = (adInsideCoolAdxPauseItem.adxOrderItem != null && adInsideCoolAdxPauseItem.adxOrderItem.richMediaItem != null && adInsideCoolAdxPauseItem.adxOrderItem.richMediaItem.richMediaUrl != null) ? adInsideCoolAdxPauseItem.adxOrderItem.richMediaItem.richMediaUrl.length() > 0 : false;
            String playUrl = (adInsideCoolAdxPauseItem.poster != null) ? adInsideCoolAdxPauseItem.poster.imageUrl : null;
            // The step is fixed at 6 and isCpm at false, and orderType is still 0 here because
            // nothing assigns it after it is declared.
            materialReportInfo = new QAdMaterialReportInfo(adType,6,false,orderType);
            materialReportInfo.mOrderId = orderId;
            materialReportInfo.mAdid = adid;
            materialReportInfo.mPlayUrl = playUrl;
            materialReportInfo.mIsMaterial = isMaterial;
        }
        return materialReportInfo;

    }
}
