/*
 * Builds the common string map sent with an ADX report from one ad request, tagged with a bid
 * chosen by the caller, and lets the caller lay extra fields over it. The public method calls the
 * private builder and then merges the caller's map on top, so the caller's values win on any key
 * clash. The builder reads request, page and video info, turns the numeric ad type into a short
 * code through getAdTypeKey, and stamps the current time. Two annotation types kept only in source
 * hold the bid constants and the map key names. A null request gives a null map instead of an
 * empty one.
 */
package com.tencent.qqlive.report.adxoperationreport;

import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.common.AdGrayConfigManager;
import com.tencent.qqlive.qadcommon.encryption.QADAdxEncryDataUtils;
import com.tencent.qqlive.qadcommon.manager.QAdAppConfigManager;
import com.tencent.qqlive.qadcommon.util.QAdCommonUtil;
import com.tencent.qqlive.qadcommon.util.QAdStringUtil;
import com.tencent.qqlive.utils.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>Title: QAdAdxReportUtils</p>
 * <p>Description:ADX 上报公共数据字典转换工具类 </p>
 */
public class QAdAdxReportUtils {

    /**
     * Returns null when requestInfo is null, because the base builder does. Otherwise the entries
     * of infoDic replace base entries with the same key; for example, an infoDic holding ts=5
     * makes the result carry ts "5" instead of the build-time stamp.
     */
    public static HashMap<String,String> coreAdxReportDict(QAdRequestInfo requestInfo, Map<String,String> infoDic, @ReportKeyBid String bid) {
        HashMap<String,String> dict = coreAdxReportDict(requestInfo,bid);
        // When infoDic counts as empty under Utils.isEmpty, the base map is handed back without
        // changes.
        if (dict == null || Utils.isEmpty(infoDic)) {
            return dict;
        }
        // The merge runs after the base map is complete, which is what lets caller keys override
        // base keys.
        dict.putAll(infoDic);
        return dict;

    }

    /**
     * Creates a new map on each call, filled only from requestInfo and global config, so the
     * caller owns the result and may change it freely.
     */
    private static HashMap<String,String> coreAdxReportDict(QAdRequestInfo requestInfo, @ReportKeyBid String bid) {
        HashMap<String,String> dict = null;
        if (requestInfo != null) {
            dict = new HashMap<String,String>();
            dict.put(MonitorReportKey.QADMonitorInfoReportKey_Bid, bid);
            // The "data" entry holds the request id passed through the encryption helper, and the
            // same id is also sent as it is under requestid.
            dict.put("data", QAdStringUtil.safeString(QADAdxEncryDataUtils.encryDataWithRequestId(requestInfo.mRequestId)));
            dict.put(MonitorReportKey.QADMonitorInfoReportKey_RequestId, QAdStringUtil.safeString(requestInfo.mRequestId));
            dict.put("pf", QAdStringUtil.safeString("aphone"));
            dict.put("chid", QAdStringUtil.safeString(QAdAppConfigManager.getInstance().getChid()));
            // Unlike the neighbouring keys, this value is not passed through safeString, so
            // whatever getConfigId returns is stored directly.
            dict.put(MonitorReportKey.QADMonitorInfoReportKey_Configversion, AdGrayConfigManager.shareInstance().getConfigId());
            // The timestamp is taken when the map is built, so two calls for the same request
            // carry different ts values.
            dict.put(MonitorReportKey.QADMonitorInfoReportKey_Ts, String.valueOf(System.currentTimeMillis()));
            //改为1或5时都统一显示为WL_WK
            dict.put(MonitorReportKey.QADMonitorInfoReportKey_Adtype, QAdStringUtil.safeString(getAdTypeKey(requestInfo.mAdType)));

            // flow_id and live are put even when page or video info is missing; with no
            // adVideoInfo, live becomes String.valueOf(0), which is "0".
            dict.put(MonitorReportKey.QADMonitorInfoReportKey_FlowId,QAdStringUtil.safeString((requestInfo.adPageInfo != null ? requestInfo.adPageInfo.flowId : null)));
            dict.put(MonitorReportKey.QADMonitorInfoReportKey_Live,QAdStringUtil.safeString(String.valueOf((requestInfo.adVideoInfo != null ? requestInfo.adVideoInfo.isLive : 0))));
            // Keys that depend on the page are left out of the map completely when adPageInfo is
            // null, rather than being set to empty values.
            if(requestInfo.adPageInfo != null){
                // offline is worked out only from whether adPlayMode equals 3, and that boolean is
                // passed through changOfflineType.
                dict.put(MonitorReportKey.QADMonitorInfoReportKey_Offline,String.valueOf(QAdCommonUtil.changOfflineType(requestInfo.adPageInfo.adPlayMode == 3)));
                dict.put(MonitorReportKey.QADMonitorInfoReportKey_Reportkey, QAdStringUtil.safeString(requestInfo.adPageInfo.reportKey));
                dict.put(MonitorReportKey.QADMonitorInfoReportKey_Page, QAdStringUtil.safeString(requestInfo.adPageInfo.page));
                dict.put(MonitorReportKey.QADMonitorInfoReportKey_Style, QAdStringUtil.safeString(String.valueOf(requestInfo.adPageInfo.style)));
                dict.put(MonitorReportKey.QADMonitorInfoReportKey_Playmode, QAdStringUtil.safeString(String.valueOf(requestInfo.adPageInfo.adPlayMode)));
                dict.put(MonitorReportKey.QADMonitorInfoReportKey_ChannelId, QAdStringUtil.safeString(requestInfo.adPageInfo.channelId));
            }
            if(requestInfo.adVideoInfo != null){
                dict.put(MonitorReportKey.QADMonitorInfoReportKey_Coverid, QAdStringUtil.safeString(requestInfo.adVideoInfo.coverId));
                dict.put(MonitorReportKey.QADMonitorInfoReportKey_Vid, QAdStringUtil.safeString(requestInfo.adVideoInfo.vid));
                dict.put(MonitorReportKey.QADMonitorInfoReportKey_Tpid, QAdStringUtil.safeString(String.valueOf(requestInfo.adVideoInfo.tpId)));
            }
            // Long integer division truncates, so an mVideoDuraion of 15999 is reported as "15".
            dict.put(MonitorReportKey.QADMonitorInfoReportKey_VideoDuration, QAdStringUtil.safeString(String.valueOf(requestInfo.mVideoDuraion/1000L)));
            dict.put(MonitorReportKey.QADMonitorInfoReportKey_Preload,requestInfo.isPreload ? "1" : "0");
        }
        return dict;
    }
    /**
     * 获取广告类型的上报 key
     * @param adType 广告类型
     * @return 广告类型上报 key
     */
    @MonitorReportKey
    private static String getAdTypeKey (int adType) {
        // Any type with no matching case, such as 12 or 14, keeps this empty string, and the
        // builder then stores it under adtype.
        String ret = "";
        // Types 1 and 5 both map to WL_WK through the fall-through from case 1. Case order does
        // not matter here, because every other case ends with break.
        switch (adType) {
            case 1:
                //改为1或5时都统一显示为WL_WK
            case 5:
                ret = "WL_WK";
                break;
            case 2:
                ret = "WZ";
                break;
            case 3:
                ret = "WC";
                break;
            case 4:
                ret = "WH";
                break;
            case 6:
                ret = "WI";
                break;
            case 7:
                ret = "WJ";
                break;
            case 8:
                ret = "WD";
                break;
            case 13:
                ret = "WBS";
                break;
            case 9:
                ret = "WVL";
                break;
            case 10:
                ret = "WPB";
                break;
            case 11:
                ret = "WSJ";
                break;
            case 15:
                ret = "WLJ";
                break;

            default:
                break;
        }
        return ret;
    }

    /**
     * Kept only in source, so tagging the bid parameter with it does not limit at runtime which
     * string can be passed. The constants are ordinary compile-time strings that callers pass as
     * the bid value.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReportKeyBid {
        //暂停
        String ReportBid_Pause = "10021010";
        //pre
        String ReportBid_Pre = "10021011";
        //小浮层
        String ReportBid_Live_Corner = "10021012";
        //主播视角
        String ReportBid_Anchor = "10021013";
    }

    /**
     * 广告上报 key 值
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MonitorReportKey {
        // 这里对应上报 Key 的值
        String QADMonitorInfoReportKey_Adtype = "adtype";
        String QADMonitorInfoReportKey_FlowId = "flow_id";
        String QADMonitorInfoReportKey_Playmode = "playmode";
        String QADMonitorInfoReportKey_Style = "style";
        String QADMonitorInfoReportKey_Reportkey = "reportkey";
        String QADMonitorInfoReportKey_Page = "page";
        String QADMonitorInfoReportKey_ChannelId = "channelid";
        String QADMonitorInfoReportKey_Coverid = "coverid";
        String QADMonitorInfoReportKey_Vid = "vid";
        String QADMonitorInfoReportKey_Preload = "preload";
        String QADMonitorInfoReportKey_VideoDuration = "videoDuration";
        String QADMonitorInfoReportKey_Tpid = "tpid";
        String QADMonitorInfoReportKey_Offline = "offline";
        String QADMonitorInfoReportKey_Live = "live";
        String QADMonitorInfoReportKey_RequestId = "requestid";
        String QADMonitorInfoReportKey_Ts = "ts";
        String QADMonitorInfoReportKey_Configversion = "configversion";
        String QADMonitorInfoReportKey_Bid = "bid";
    }

}
