/*
 * Builds string maps that describe a feed ad (id, report key and params, channel id, position) and
 * sends them as user events through QAdMTAReportUtils, logging each map afterwards. Exposure
 * reports take these fields either from an AdOrderItem, via getCommonProperties, or from loose
 * arguments. Click-step reports add the click step, action type and UNI ad type, drawing on an
 * AdOrderItem or a QAdStandardClickReportInfo. The class keeps no state.
 */
package com.tencent.qqlive.qadreport.universal;

import androidx.annotation.NonNull;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.protocol.pb.AdOrderItem;
import com.tencent.qqlive.protocol.pb.AdReportType;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadreport.adaction.jceconverter.PBConvertUtils;
import com.tencent.qqlive.qadreport.adclick.QAdStandardClickReportInfo;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.qadutils.QAdLog;

import java.util.HashMap;
import java.util.Map;

public class QAdFeedFunnelMTAReport {

    public static final String TAG = "QAdFeedFunnelMTAReport";
    /**
     * 暴露上报、曝光上报
     */
    public static void doFeedAdMTAReport(String reportKey, AdOrderItem item){
        // A null item makes getCommonProperties return null, so a null map is reported and the log
        // shows "null".
        HashMap<String, String> reportMap = getCommonProperties(item);
        QAdMTAReportUtils.reportUserEvent(reportKey, reportMap);
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("doQAdFeedMTAReport, reportKey:").append(reportKey).append(" reportMap:").append(reportMap);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
    }

    /**
     * 暴露上报、曝光上报
     */
    public static void doFeedAdMTAReport(String reportKey, String adId, String adReportKey, String adReportParams, String channelId, int adPos) {
        // The fields are taken as given, with no lookup in the item's SPA report map.
        HashMap<String, String> reportMap = getMTAReportParams(adId, adReportKey, adReportParams, channelId, adPos);
        QAdMTAReportUtils.reportUserEvent(reportKey, reportMap);
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("doQAdFeedMTAReport, reportKey:").append(reportKey).append(" reportMap:").append(reportMap);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
    }

    /**
     * 解析错误上报
     */
    public static void doParseErrorReport(String errorType) {
        // Single-key map under a fixed event id.
        HashMap<String, String> reportMap = new HashMap<>();
        reportMap.put("errorType", errorType);

        QAdMTAReportUtils.reportUserEvent("QAdFeedParseErrorReport", reportMap);
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("doQAdFeedMTAReport, reportKey:QAdFeedParseErrorReport reportMap:").append(reportMap);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
    }

    /**
     * feed流广告点击步骤上报 （AdOrderItem 点击）
     */
    public static void doFeedAdMTAClickStepReport(int clickStep, AdOrderItem item, int actionType, int uniAdType) {
        // The item's common fields are reported together with the click fields under the shared
        // click event id.
        HashMap<String, String> reportMap = getClickCommonProperties(clickStep, item, actionType, uniAdType);
        QAdMTAReportUtils.reportUserEvent("QAdUNIADClickEventReport", reportMap);
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("doFeedAdMTAClickStepReport, reportKey:QAdUNIADClickEventReport reportMap:").append(reportMap);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.i(TAG, builder.toString());
    }

    /**
     * feed流广告点击步骤上报（ QAdStandardClickReportInfo 点击）
     */
    public static void doFeedAdMTAClickStepReport(int clickStep, QAdReportBaseInfo reportInfo) {
        // Anything other than a QAdStandardClickReportInfo, null included, sends nothing.
        if (reportInfo != null && reportInfo instanceof QAdStandardClickReportInfo) {
            QAdStandardClickReportInfo reportFeedAdInfo = (QAdStandardClickReportInfo) reportInfo;
            HashMap<String, String> reportMap = getClickCommonProperties(clickStep, reportFeedAdInfo);

            QAdMTAReportUtils.reportUserEvent("QAdUNIADClickEventReport", reportMap);
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("doFeedAdMTAClickStepReport, reportKey:QAdUNIADClickEventReport reportMap:").append(reportMap);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.i(TAG, builder.toString());
        }
    }

    /**
     * Reads the fields straight from the click report info, so this map has no channelId key,
     * unlike maps built from an AdOrderItem.
     */
    private static HashMap<String, String> getClickCommonProperties(int clickStep, QAdStandardClickReportInfo reportFeedAdInfo) {
        HashMap<String, String> reportMap = new HashMap<>();
        reportMap.put("actionType", String.valueOf(reportFeedAdInfo.getActionType()));
        reportMap.put("UNIClickStep", String.valueOf(clickStep));

        reportMap.put("adId", reportFeedAdInfo.adId);
        reportMap.put("adReportParams", reportFeedAdInfo.adReportParams);
        reportMap.put("adReportKey", reportFeedAdInfo.adReportKey);
        reportMap.put("adPos", String.valueOf(reportFeedAdInfo.getPos()));
        reportMap.put("UNIAdType", String.valueOf(reportFeedAdInfo.uniAdType));

        return reportMap;
    }

    /**
     * With a null item the map holds only the three click keys; otherwise they are added to the
     * five common keys.
     */
    private static HashMap<String, String> getClickCommonProperties(int clickStep, AdOrderItem item, int actionType, int uniAdType) {
        HashMap<String, String> reportMap = getCommonProperties(item);
        if (reportMap == null) {
            reportMap = new HashMap<>();
        }
        reportMap.put("UNIClickStep", String.valueOf(clickStep));
        reportMap.put("actionType", String.valueOf(actionType));
        reportMap.put("UNIAdType", String.valueOf(uniAdType));
        return reportMap;
    }

    /**
     * Returns null for a null item. Channel and position come from the item's origin-exposure SPA
     * report map. If that map is empty, channelId stays "" and adPos stays 0. If the map lacks
     * __CHANNEL_ID__, channelId becomes null. Example: __SEQ__ "3" gives adPos "3".
     */
    public static HashMap<String, String> getCommonProperties(AdOrderItem item) {
        HashMap<String, String> reportMap = null;
        if (item != null) {
            String adId = item.order_id;
            String mAdReportKey = item.ad_report_key;
            String mAdReportParam = item.ad_report_param;
            int adPos = 0;
            String channelId = "";
            Map<String, String> reportParams = PBConvertUtils.getSpaReportMap(item, AdReportType.AD_REPORT_TYPE_ORIGIN_EXPOSURE);
            if (!QADUtil.isEmpty(reportParams)) {
                channelId = reportParams.get("__CHANNEL_ID__");
                adPos = QADUtil.parseInt(reportParams.get("__SEQ__"), 0);
            }

            reportMap = getMTAReportParams(adId, mAdReportKey, mAdReportParam, channelId, adPos);
        }
        return reportMap;
    }

    @NonNull
    private static HashMap<String, String> getMTAReportParams(String adId, String adReportKey, String adReportParams, String channelId, int adPos) {
        HashMap<String, String> reportMap = new HashMap<>();

        reportMap.put("adId", adId);
        reportMap.put("channelId", channelId);
        reportMap.put("adReportParams", adReportParams);
        reportMap.put("adReportKey", adReportKey);
        reportMap.put("adPos", String.valueOf(adPos));
        return reportMap;
    }
}
