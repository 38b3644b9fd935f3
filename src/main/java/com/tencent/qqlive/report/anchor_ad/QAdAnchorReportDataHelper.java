/*
 * Static accessors that pull report fields out of a QAdAnchorReportDataWrapper, a
 * QAdCornerPlayerInfo or a QAdRequestInfo. Each one returns a fixed fallback (null, 0, -1, "" or
 * "0") when any object on the path is missing, instead of throwing. The methods share no state and
 * can be called in any order. Callers first build the wrapper with QAdAnchorReportDataWrapper's
 * factories and then read fields from it here. Only getLiveSpot parses data: it reads one key from
 * the live event message JSON.
 */
package com.tencent.qqlive.report.anchor_ad;

import android.text.TextUtils;

import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.mediaad.view.anchor.data.QAdCornerPlayerInfo;
import com.tencent.qqlive.qadcommon.manager.QAdDeviceInfoManager;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QAdAnchorReportDataHelper {

    /**
     * Key that getLiveSpot looks up in the live event message JSON.
     */
    private static final String ADSPOT = "adspot";

    // get Report Data start
    public static String getOrderAdType(QAdAnchorReportDataWrapper reportModel) {
        // Returns the ad type as a string. When the wrapper or its order item is null it returns
        // "0", so the result is never null.
        return reportModel != null && reportModel.adOrderItem != null
                ? String.valueOf(reportModel.adOrderItem.adType) : String.valueOf(0);
    }

    public static String getOrderId(QAdAnchorReportDataWrapper reportModel) {
        return reportModel != null && reportModel.adOrderItem != null
                ? reportModel.adOrderItem.orderId : null;
    }
    /**
     * The guard needs adOrderItem as well as the extra report item, so a wrapper with no order
     * gives null even when soid is set.
     */
    public static String getSoid(QAdAnchorReportDataWrapper reportModel) {
        return reportModel != null && reportModel.adOrderItem != null
            && reportModel.adInSideExtraReportItem != null
                ? reportModel.adInSideExtraReportItem.soid : null;
    }

    /**
     * Length of the anchor point's range, found as rangeEnd minus rangeBegin. For example, a begin
     * of 30 and an end of 120 give 90. Returns 0 when the anchor or point item is missing. The
     * result is not clamped, so a reversed range gives a negative number.
     */
    public static int getAllOidDuration(QAdAnchorReportDataWrapper reportModel) {
        return reportModel != null && reportModel.adAnchorItem != null
            && reportModel.adAnchorItem.pointItem != null
                ? reportModel.adAnchorItem.pointItem.rangeEnd -
                        reportModel.adAnchorItem.pointItem.rangeBegin : 0;
    }

    // maps the order's ad type to a display id, -1 when unknown
    public static int getDisplayId(QAdAnchorReportDataWrapper reportModel) {
        if (reportModel != null && reportModel.adOrderItem != null) {
            // Worked cases: adType 13 joins the first group and returns 1, adType 7 returns 0,
            // adType 16 returns 2, and adType 8 falls through default to the final -1.
            switch (reportModel.adOrderItem.adType) {
                case 6:
                case 13:
                    return 1;
                case 7:
                    return 0;
                case 11:
                case 14:
                case 16:
                    return 2;
                default:
                    // other
            }
        }
        return -1;
    }

    public static int getLiveCornerDisplayId(QAdCornerPlayerInfo adCornerPlayerInfo) {
        if (adCornerPlayerInfo != null) {
            // Type 1 maps to 1 and type 2 maps to 0. Any other type, or a null info, reaches the
            // final -1.
            switch (adCornerPlayerInfo.getType()) {
                case 1:
                    return 1;
                case 2:
                    return 0;
                default:
                    // other
            }
        }
        return -1;
    }

    public static Map<String, String> getOperationReportMap(QAdAnchorReportDataWrapper reportModel) {
        // Uses the same guard as getSoid, so it returns null unless both the order item and the
        // extra report item exist. When both exist, the returned map itself may still be null.
        return reportModel != null && reportModel.adOrderItem != null
                && reportModel.adInSideExtraReportItem != null
                ? reportModel.adInSideExtraReportItem.operationReportMap : null;
    }

    public static String getAnchorId(QAdAnchorReportDataWrapper reportModel) {
        return reportModel != null && reportModel.adAnchorItem != null
            && reportModel.adAnchorItem.pointItem != null
                ? reportModel.adAnchorItem.pointItem.anchorId : null;
    }

    public static String getPlayVidTime(QAdAnchorReportDataWrapper reportModel) {
        return reportModel != null ? reportModel.playVidTime : null;
    }

    /**
     * True only when the order item and the extra report item both exist and needOperationReport
     * is set. The wrapper's private check of the same name looks only at the extra report item.
     */
    public static boolean needDP3Report(QAdAnchorReportDataWrapper reportModel) {
        return reportModel != null && reportModel.adOrderItem != null
            && reportModel.adInSideExtraReportItem != null
                && reportModel.adInSideExtraReportItem.needOperationReport;
    }

    public static QAdRequestInfo getRequestInfo(QAdAnchorReportDataWrapper reportModel) {
        return reportModel != null ? reportModel.adRequestInfo : null;
    }

    public static long getPlayTime(QAdCornerPlayerInfo adCornerPlayerInfo){
        return adCornerPlayerInfo != null ? adCornerPlayerInfo.getPlayTime() : 0;
    }

    public static int getUserClose(QAdCornerPlayerInfo adCornerPlayerInfo) {
        // Gives 1 when the close button is shown. It gives 0 otherwise, including for a null info.
        return (adCornerPlayerInfo != null && adCornerPlayerInfo.isShowCloseBtn()) ? 1 : 0;
    }
    public static float getPosX(QAdCornerPlayerInfo adCornerPlayerInfo) {
        return adCornerPlayerInfo != null ? adCornerPlayerInfo.getPosX() : 0;
    }

    public static float getPosY(QAdCornerPlayerInfo adCornerPlayerInfo) {
        return adCornerPlayerInfo != null ? adCornerPlayerInfo.getPosY() : 0;
    }

    public static String getLiveSpot(QAdRequestInfo requestInfo) {
        String adSpot = "";
        // A null or empty event message skips parsing and returns the empty string.
        if (requestInfo != null
            && requestInfo.liveEventMsgInfo != null
            && !TextUtils.isEmpty(requestInfo.liveEventMsgInfo.eventMsg)) {
            try {
                // optString gives an empty string when the key is absent. Malformed JSON throws in
                // the constructor, the catch block drops the exception, and adSpot keeps its empty
                // default.
                adSpot = new JSONObject(requestInfo.liveEventMsgInfo.eventMsg)
                        .optString(ADSPOT);
            } catch (JSONException e) {

            }
       }
       return adSpot;
    }

    public static String getLivePid(QAdRequestInfo requestInfo) {
        // Returns an empty string rather than null when no live pid is available, so the result
        // can be put straight into a report.
        return requestInfo != null
            && requestInfo.adVideoInfo != null
            && !TextUtils.isEmpty(requestInfo.adVideoInfo.livepId) ?
                requestInfo.adVideoInfo.livepId : "";
    }


    public static String getGuid() {
        // Delegates to the device info singleton. It takes no input and has no fallback of its
        // own.
        return QAdDeviceInfoManager.getInstance().getGuid();
    }

    public static float getInterval(QAdCornerPlayerInfo adCornerPlayerInfo) {
        return adCornerPlayerInfo != null ? adCornerPlayerInfo.getInterval() : 0;
    }
    // get Report Data end

}
