/*
 * Turns an anchor ad response into one batched MTA event. For each anchor item and each of its
 * templates, it decodes the JCE template bytes into the item type chosen by the ad type and view
 * type, and takes that item's order. From each order it builds a five-field map. The maps collect
 * in an instance list and go out together under "adItemReportList". doLiveCornerMTAReport is
 * separate: it sends one event built from an order's action report.
 */
package com.tencent.qqlive.report.anchor_ad;

import androidx.annotation.NonNull;

import com.tencent.qqlive.ona.protocol.jce.AdAnchorItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideAnchorResponse;
import com.tencent.qqlive.ona.protocol.jce.AdInsideAnchorRichMediaItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideCornerItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideInteractVideoItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideNormalCornerItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoInsertReporterItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoItem;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.ona.protocol.jce.AdTempletItem;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QAdAnchorMTAReport {
    private static final String TAG = "QAdAnchorMTAReport";
    /**
     * One map per decoded order, appended by addLoadAnchorAdToReport and read by
     * doLoadAnchorAdSuccessReport.
     */
    private final List<Map<String, String>> mADLoadSuccessReportList = new ArrayList<>();

    public void doLoadAnchorAdSuccessReport(AdInsideAnchorResponse adInsideResponse, boolean isOffLine) {
        // A null response or an empty anchor list returns before anything is collected or sent.
        if (adInsideResponse == null || QADUtil.isEmpty(adInsideResponse.anchorItemList)) {
            return;
        }

        for (AdAnchorItem adAnchorItem : adInsideResponse.anchorItemList) {
            addLoadAnchorAdToReport(isOffLine, adAnchorItem);
        }

        // Sent once after every anchor item has been walked, not once per item.
        doLoadAnchorAdSuccessReport();
    }

    private void addLoadAnchorAdToReport(boolean isOffLine, AdAnchorItem adAnchorItem) {
        // Null anchor items and anchors with no template list add nothing; templates whose order
        // cannot be found are skipped.
        if (adAnchorItem == null || adAnchorItem.templetItemList == null) {
            return;
        }
        for (AdTempletItem adTempletItem : adAnchorItem.templetItemList) {
            AdOrderItem orderItem = getAnchorOrder(adAnchorItem, adTempletItem);
            if (orderItem != null) {
                Map<String, String> mtaMap = getMTALoadAnchorAdMap(orderItem, isOffLine);
                mADLoadSuccessReportList.add(mtaMap);
            }
        }
    }

    /**
     * Ad type 3 accepts view type 4 (AdInsideVideoItem) or 12 (AdInsideInteractVideoItem); 11
     * needs 5; 7 needs 6; 14 and 16 need 8; 13 needs 7. Any other pair, a null template, a null
     * decode result or a decode exception returns null. For example, ad type 11 with view type 6
     * gives null.
     */
    private AdOrderItem getAnchorOrder(AdAnchorItem adAnchorItem, AdTempletItem adTempletItem) {
        switch (adAnchorItem.adType) {
            case 3:
                if (adTempletItem == null) {
                    break;
                }
                if (adTempletItem.viewType == 4) {
                    try {
                        // Decodes the template bytes into the new instance; an exception is logged
                        // and the case falls through to return null.
                        AdInsideVideoItem adInsideVideoItem = Utils.bytesToJce(adTempletItem.data, new AdInsideVideoItem());
                        if (adInsideVideoItem != null) {
                            return adInsideVideoItem.orderItem;
                        }
                    } catch (Exception e) {
                        QAdLog.e(TAG, e);
                    }
                } else if (adTempletItem.viewType == 12) {
                    try {
                        AdInsideInteractVideoItem adInsideInteractVideoItem = Utils.bytesToJce(adTempletItem.data, new AdInsideInteractVideoItem());
                        if (adInsideInteractVideoItem != null) {
                            return adInsideInteractVideoItem.orderItem;
                        }
                    } catch (Exception e) {
                        QAdLog.e(TAG, e);
                    }
                }
                break;
            case 11:
                if (adTempletItem != null && adTempletItem.viewType == 5) {
                    try {
                        AdInsideCornerItem adInsideCornerItem = Utils.bytesToJce(adTempletItem.data, new AdInsideCornerItem());
                        if (adInsideCornerItem != null) {
                            return adInsideCornerItem.orderItem;
                        }
                    } catch (Exception e) {
                        QAdLog.e(TAG, e);
                    }
                }
                break;
            case 7:
                if (adTempletItem != null && adTempletItem.viewType == 6) {
                    try {
                        AdInsideNormalCornerItem adInsideNormalCornerItem = Utils.bytesToJce(adTempletItem.data, new AdInsideNormalCornerItem());
                        if (adInsideNormalCornerItem != null) {
                            return adInsideNormalCornerItem.orderItem;
                        }
                    } catch (Exception e) {
                        QAdLog.e(TAG, e);
                    }
                }
                break;
            // Both ad types decode the same reporter item.
            case 14:
            case 16:
                if (adTempletItem != null && adTempletItem.viewType == 8) {
                    try {
                        AdInsideVideoInsertReporterItem reporterItem = Utils.bytesToJce(adTempletItem.data, new AdInsideVideoInsertReporterItem());
                        if (reporterItem != null) {
                            return reporterItem.orderItem;
                        }
                    } catch (Exception e) {
                        QAdLog.e(TAG, e);
                    }
                }
                break;
            case 13:
                if (adTempletItem != null && adTempletItem.viewType == 7) {
                    try {
                        AdInsideAnchorRichMediaItem richMediaItem = Utils.bytesToJce(adTempletItem.data, new AdInsideAnchorRichMediaItem());
                        if (richMediaItem != null) {
                            return richMediaItem.orderItem;
                        }
                    } catch (Exception e) {
                        QAdLog.e(TAG, e);
                    }
                }
                break;
            default:
                break;
        }
        return null;
    }

    private void doLoadAnchorAdSuccessReport() {
        // An empty list sends no event, for example when no template decoded to an order.
        if (mADLoadSuccessReportList.size() == 0) {
            return;
        }
        // Declared as a raw map because the value is the list of maps, not a string.
        HashMap reportMap = new HashMap<>();
        reportMap.put("adItemReportList", mADLoadSuccessReportList);
        QAdMTAReportUtils.reportUserEvent("ADAnchorAdLoadAdListSuccessReport", reportMap);
    }

    @NonNull
    private Map<String, String> getMTALoadAnchorAdMap(AdOrderItem orderItem, boolean isOffLine) {
        // Sized for the five keys put below.
        Map<String, String> mtaReportMap = new HashMap<>(5);
        // A missing exposureItem or positionItem, or a null orderId, becomes an empty string, so
        // the map always has all five keys.
        String adReportParams = orderItem.exposureItem != null ? orderItem.exposureItem.adReportParams : "";
        String adReportKey = orderItem.exposureItem != null ? orderItem.exposureItem.adReportKey : "";
        String adPos = orderItem.positionItem != null ? orderItem.positionItem.adSpace : "";
        String adId = orderItem.orderId != null ? orderItem.orderId : "";
        mtaReportMap.put("adReportParams", adReportParams);
        mtaReportMap.put("adReportKey", adReportKey);
        mtaReportMap.put("adPos", adPos);
        mtaReportMap.put("adId", adId);
        mtaReportMap.put("isOffLine", isOffLine ? "1" : "0");
        return mtaReportMap;
    }

    /**
     * When the order has an action report, its orderId, report key and params are sent, and that
     * key replaces the one passed in. Otherwise the given key is sent with adId and adReportParams
     * left null. An exception from reporting is logged by its message only.
     */
    public void doLiveCornerMTAReport(AdOrderItem orderItem, String reportKey) {
        QAdLog.d(TAG, "[TYPE]doCloseClickReport");
        String adId = null;
        String adReportParams = null;
        if (orderItem != null && orderItem.adAction != null && orderItem.adAction.actionReport != null) {
            adId = orderItem.orderId;
            // the action report key replaces the given key
            reportKey = orderItem.adAction.actionReport.adReportKey;
            adReportParams = orderItem.adAction.actionReport.adReportParams;
        }

        try {
            // reportKey is sent twice: as the event key and as the "adReportKey" field.
            QAdMTAReportUtils.reportUserEvent(reportKey, "adId", adId,
                    "adReportKey", reportKey, "adReportParams", adReportParams);
        } catch (Exception e) {
            QAdLog.e(TAG, e.getMessage());
        }
    }

}
