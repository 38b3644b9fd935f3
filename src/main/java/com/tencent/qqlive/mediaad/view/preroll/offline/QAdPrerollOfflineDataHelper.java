/*
 * Turns raw offline-preload ad templates into wrapped video items, reads fields from inside video
 * items with empty-string fallbacks, packs integer lists into '#'-separated strings and back, and
 * sends MTA user events for preload load and request outcomes. Every member is static, and the
 * only shared state is the TAG constant. convertResponse is the entry point that turns the raw
 * templet list into the wrapper list. That list, or a QAdRequestInfo, then feeds the report
 * methods. Each report method builds a string map and hands it to
 * QAdMTAReportUtils.reportUserEvent under a fixed event key.
 */
package com.tencent.qqlive.mediaad.view.preroll.offline;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.ona.protocol.jce.AdInsideOfflineIndexItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoResponse;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.ona.protocol.jce.AdTempletItem;
import com.tencent.qqlive.qadcommon.util.QAdDeviceUtils;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.report.video_ad.QAdVideoFunnelReport;
import com.tencent.qqlive.util.QADInsideDataHelper;
import com.tencent.qqlive.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QAdPrerollOfflineDataHelper {

    private static final String TAG = "QAdPrerollOfflineDataHelper";

    /**
     * Returns null only for a null input list; when no item qualifies it returns an empty list.
     * Each item with view type 4 has its data bytes decoded, and items whose decode gives null or
     * has no orderItem are dropped. For example, three templets with view types 4, 2 and 4, where
     * the last one decodes without an orderItem, yield one wrapper.
     */
    public static ArrayList<AdOfflineVideoItemWrapper> convertResponse(ArrayList<AdTempletItem> rawItemArray) {
        QAdLog.d(TAG, "[PreOffline] convertResponse");
        if (rawItemArray == null) {
            return null;
        }

        ArrayList<AdOfflineVideoItemWrapper> videoWrapperList = new ArrayList<>();

        for (int i = 0; i < rawItemArray.size(); i++) {
            AdTempletItem adTempletItem = rawItemArray.get(i);
            // only video items (view type 4) are converted
            if (adTempletItem == null
                    || adTempletItem.viewType != 4) {
                continue;
            }

            // A fresh AdInsideVideoItem is the decode target on every pass, so no fields carry
            // over from the previous item.
            AdInsideVideoItem videoItem =
                    QADInsideDataHelper.bytesToJce(adTempletItem.data, new AdInsideVideoItem());
            if (videoItem != null && videoItem.orderItem != null) {
                // The wrapper keeps both the decoded item and the raw templet, so later code can
                // reach either form plus the order id.
                AdOfflineVideoItemWrapper videoItemWrapper =
                        new AdOfflineVideoItemWrapper(videoItem.orderItem.orderId, adTempletItem.viewType, videoItem, adTempletItem);
                videoWrapperList.add(videoItemWrapper);
            }
        }
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("[PreOffline] rawItemArray size = ").append(rawItemArray.size())
                .append(" ,AdOfflineVideoItemWrapper size = ").append(videoWrapperList.size());
        StringOptimizer.recycleStringBuilder(sb);
        QAdLog.d(TAG, sb.toString());
        return videoWrapperList;
    }

    /**
     * A null item or missing videoItem gives "", but a present videoItem's md5 is returned as is
     * and can still be null.
     */
    public static String getMd5FromVideoItem(AdInsideVideoItem AdInsideVideoItem) {
        if (AdInsideVideoItem != null && AdInsideVideoItem.videoItem != null) {
            return AdInsideVideoItem.videoItem.md5;
        } else {
            return "";
        }
    }

    /**
     * Same fallback as the md5 getter: only a missing item or videoItem gives "", while a present
     * vid is passed through unchanged.
     */
    public static String getVidFromVideoItem(AdInsideVideoItem AdInsideVideoItem) {
        if (AdInsideVideoItem != null && AdInsideVideoItem.videoItem != null) {
            return AdInsideVideoItem.videoItem.vid;
        } else {
            return "";
        }
    }

    /**
     * True only when the vid is a non-empty string; a missing item, videoItem or vid all count as
     * invalid.
     */
    public static boolean isOrderValid(AdInsideVideoItem itemData) {
        return (itemData != null && itemData.videoItem != null && itemData.videoItem.vid != null
                && !TextUtils.isEmpty(itemData.videoItem.vid));
    }

    /**
     * Returns the response's own list rather than a copy, and null when any link in the chain is
     * missing.
     */
    public static ArrayList<AdInsideOfflineIndexItem> getOfflineIndexItems(AdInsideVideoResponse response) {
        if (response != null
                && response.extraInfo != null
                && response.extraInfo.offlineIndexItemList != null) {
            return response.extraInfo.offlineIndexItemList;
        }
        return null;
    }

    public static String getOrderAdType(AdInsideVideoItem itemData) {
        if (itemData != null && itemData.orderItem != null) {
            // The numeric ad type is rendered in decimal, so adType 3 becomes "3".
            return String.valueOf(itemData.orderItem.adType);
        }
        return "";
    }

    /**
     * Every value is followed by '#', so [3, 15] becomes "3#15#"; a null or empty list gives null
     * rather than "".
     */
    public static String convertToString(List<Integer> intList) {
        if (!Utils.isEmpty(intList)) {
            StringBuilder sb = new StringBuilder();
            for (int value : intList) {
                sb.append(value);
                sb.append("#");
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * Pairs with convertToString: split drops trailing empty pieces, so "3#15#" gives [3, 15]. Any
     * piece that is not an integer, such as "3#a" or the empty middle piece of "3##15", throws
     * NumberFormatException, which is caught so the whole result is null. A null or empty string
     * also gives null.
     */
    public static List<Integer> convertFromString(String str) {
        try {
            List<Integer> list = new ArrayList<Integer>();

            if (!TextUtils.isEmpty(str)) {
                String[] strArray = str.split("#");
                for (String one : strArray) {
                    list.add(Integer.valueOf(one));
                }
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    //################ mta start ###################//

    //广告预离线加载成功上报
    public static synchronized void doPreOfflineLoadSuccessMTAReport(ArrayList<AdOfflineVideoItemWrapper> wrapperList) {
        if (Utils.isEmpty(wrapperList)) {
            return;
        }

        List<Map<String, String>> adItemReportList = new ArrayList<Map<String, String>>();

        for (AdOfflineVideoItemWrapper wrapper: wrapperList) {
            if (wrapper != null && wrapper.adItem != null && wrapper.adItem.orderItem != null) {
                AdOrderItem orderItem = wrapper.adItem.orderItem;

                Map<String, String> eachMap = new HashMap<>(4);

                // A missing exposure or position item gives "", but a present one's field is
                // copied as is and may be null.
                String adReportParams = (orderItem.exposureItem != null) ? orderItem.exposureItem.adReportParams : "";
                String adReportKey = (orderItem.exposureItem != null) ? orderItem.exposureItem.adReportKey : "";
                String adPos = (orderItem.positionItem != null) ? orderItem.positionItem.adSpace : "";
                String adId = (orderItem.orderId != null) ? orderItem.orderId : "";

                eachMap.put("adReportParams", adReportParams);
                eachMap.put("adReportKey", adReportKey);
                eachMap.put("adPos", adPos);
                eachMap.put("adId", adId);

                adItemReportList.add(eachMap);
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put("adItemReportList", adItemReportList);
        QAdMTAReportUtils.reportUserEvent("ADInsideAdLoadAdListSuccessReport", map);
    }

    //广告预离线加载失败上报
    public static void doPreOfflineLoadFailMTAReport(int errorCode) {

        // The failure event always reports adType 1 alongside the given error code.
        int adType = 1;

        Map<String, String> map = new HashMap<>();
        map.put("error", String.valueOf(errorCode));
        map.put("adType", String.valueOf(adType));

        QAdMTAReportUtils.reportUserEvent("ADInsideAdLoadAdListFailReportError", map);
    }

    /**
     * 离线请求开始：QAdVideoAdStartPreloadRequest
     */
    public static void doOfflineRequestStartReport(QAdRequestInfo requestInfo) {
        Map<String, String> commonReportParams = QAdVideoFunnelReport.getCommonReportParams(requestInfo, true);
        String reportKey = "QAdVideoAdStartPreloadRequest";
        QAdMTAReportUtils.reportUserEvent(reportKey, commonReportParams);
        QAdLog.i(TAG, "doOfflineRequestStartReport, reportKey:" + reportKey);
    }

    /**
     * 离线请求成功：QAdVideoAdRequestPreloadSuccess
     */
    public static void doOfflineRequestSuceessReport(QAdRequestInfo requestInfo, List<Map<String, String>> adItemReportList, int emptyAdReason) {
        QAdLog.i(TAG, "doOfflineRequestSuceessReport");
        Map<String, String> map = new HashMap<String, String>();
        // adItemReportList must be non-null, because its toString form is what gets reported.
        map.put("adItemReportList", adItemReportList.toString());
        map.put("emptyAdReason", String.valueOf(emptyAdReason));

        Map<String, String> commonReportParams = QAdVideoFunnelReport.getCommonReportParams(requestInfo, true);
        // The common params are added after the two own keys, so a common param with the same name
        // would replace them.
        map.putAll(commonReportParams);
        final String reportKey = "QAdVideoAdRequestPreloadSuccess";
        QAdMTAReportUtils.reportUserEvent(reportKey, map);
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("doOfflineRequestSuceessReport, reportKey:").append(reportKey)
                .append(" reportMap:").append(map);
        StringOptimizer.recycleStringBuilder(sb);
        QAdLog.i(TAG, sb.toString());
    }

    /**
     * 离线请求失败：QAdVideoAdRequestPreloadFailed
     */
    public static void doOfflineRequestFailedReport(QAdRequestInfo requestInfo, int errType, int errorCode) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("doOfflineRequestFailedReport type:").append(errType).append(", code:").append(errorCode);
        StringOptimizer.recycleStringBuilder(sb);
        QAdLog.i(TAG, sb.toString());
        Map<String, String> map = new HashMap<String, String>();
        map.put("errorType", String.valueOf(errType));
        map.put("errorCode", String.valueOf(errorCode));
        Map<String, String> commonReportParams = QAdVideoFunnelReport.getCommonReportParams(requestInfo, true);
        map.putAll(commonReportParams);
        final String reportKey = "QAdVideoAdRequestPreloadFailed";
        QAdMTAReportUtils.reportUserEvent(reportKey, map);
        // The same variable gets a second pooled builder for the log line that follows the report.
        sb = StringOptimizer.obtainStringBuilder();
        sb.append("doOfflineRequestFailedReport, reportKey:").append(reportKey)
                .append(" reportMap:").append(map);
        StringOptimizer.recycleStringBuilder(sb);
        QAdLog.i(TAG, sb.toString());
    }

    //############# utils ##############//
    private static String getNotNullString(String str) {
        // The literal text "null" is treated the same as a null reference.
        if (str == null || "null".equals(str)) {
            return "";
        }
        return str;
    }

    private static int getNewNetType() {
        int newNetType;
        // Maps the net status string to a code: wifi 1, 2g 2, 3g 3, 4g 4, and "unavailable" or any
        // other value 0.
        switch (QAdDeviceUtils.getNetStatus()) {
            case "wifi":
                newNetType = 1;//wifi
                break;
            case "2g":
                newNetType = 2;//2g
                break;
            case "3g":
                newNetType = 3;//3g
                break;
            case "4g":
                newNetType = 4;//4g
                break;
            case "unavailable":
                newNetType = 0;//未知
                break;
            default:
                newNetType = 0;//未知
                break;
        }
        return newNetType;
    }

}
