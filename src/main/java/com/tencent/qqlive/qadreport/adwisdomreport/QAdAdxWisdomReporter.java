/*
 * Builds a ping URL for ad action reports and sends it. It starts from a default base or a
 * configured server URL, fills a map with the action id, ad id, encrypted request data, chid,
 * platform and SDK version, and merges the caller's extras last. The map is serialized with
 * QAdDictionaryUtil, appended after '&', logged, and passed to QAdWisdomReportInfo for sending.
 * The string constants are action-id values that callers can pass as actionID.
 */
package com.tencent.qqlive.qadreport.adwisdomreport;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcommon.encryption.QADAdxEncryDataUtils;
import com.tencent.qqlive.qadcommon.manager.QAdAppConfigManager;
import com.tencent.qqlive.qadcommon.util.QAdDeviceUtils;
import com.tencent.qqlive.qadconfig.adInfo.QAdServerInfoConfig;
import com.tencent.qqlive.qadconfig.common.QAdCommonConfigManager;
import com.tencent.qqlive.qadreport.core.QAdWisdomReportInfo;
import com.tencent.qqlive.qadreport.util.QAdDictionaryUtil;
import com.tencent.qqlive.qadutils.QAdLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Poster ad action ids run from 81000 to 81009; 81005 to 81009 mark play progress at 0, 25, 50, 75
 * and 100 percent.
 */
public class QAdAdxWisdomReporter {
    private static final String TAG = "QAdAdxWisdomReporter";
    //广告素材点击打开详情页；
    public static final String QADWISDOM_ACTID_TYPE_POSTERAD_TITLE_CLICK = "81000";
    //海报广告小图区域点击行为
    public static final String QADWISDOM_ACTID_TYPE_POSTERAD_SMALL_VIEW_CLICK = "81001";
    //海报广告静音按钮点击行为
    public static final String QADWISDOM_ACTID_TYPE_POSTERAD_MUTE_CLICK = "81002";
    //海报广告详情点击行为
    public static final String QADWISDOM_ACTID_TYPE_POSTERAD_DETAIL_CLICK = "81003";
    //海报广告分享点击行为
    public static final String QADWISDOM_ACTID_TYPE_POSTERAD_SHARE_CLICK = "81004";
    //海报广告播放0%激励
    public static final String QADWISDOM_ACTID_TYPE_POSTERAD_PLAY_0 = "81005";
    //海报广告播放25%激励
    public static final String QADWISDOM_ACTID_TYPE_POSTERAD_PLAY_25 = "81006";
    //海报广告播放50%激励
    public static final String QADWISDOM_ACTID_TYPE_POSTERAD_PLAY_50 = "81007";
    //海报广告播放75%激励
    public static final String QADWISDOM_ACTID_TYPE_POSTERAD_PLAY_75 = "81008";
    //海报广告播放100%激励
    public static final String QADWISDOM_ACTID_TYPE_POSTERAD_PLAY_100 = "81009";




    /**
     * Overload without extra parameters; it delegates with null extras, so only the base keys are
     * sent.
     */
    public static void reportWisdom(String actionID, String adId,String reqId){
        reportWisdom(actionID,adId,reqId,null);
    }

    /**
     * The whole report is sent synchronously from the caller's thread as far as building goes; the
     * send itself is handed off to QAdWisdomReportInfo.
     */
    public static void reportWisdom(String actionID, String adId,String reqId,Map<String, String> extraInfo){
        // The default base already ends in a query ("?t=s"), which is why params are joined with
        // '&' below. The configured wisdomServerUrl replaces it only when non-null and non-empty,
        // and it is joined with '&' the same way.
        String serverUrl = "http://report.example/ping?t=s";
        QAdServerInfoConfig infoConfig = QAdCommonConfigManager.shareInstance().getServerInfoConfig();
        if(infoConfig != null && infoConfig.wisdomServerUrl != null && infoConfig.wisdomServerUrl.length() != 0){
            serverUrl = infoConfig.wisdomServerUrl;
        }

        HashMap<String, String> mapData = new HashMap<String, String>();
        // Null ids become empty strings so these keys are always present; the ad id fills both oid
        // and mid.
        mapData.put("actid", actionID == null?"":actionID);
        mapData.put("oid", adId == null?"":adId);
        mapData.put("mid", adId == null?"":adId);
        // The request id is never sent in the clear; only its encrypted form goes under "data",
        // and that value is empty when encryption returns null.
        String adxEncryInfo = QADAdxEncryDataUtils.encryDataWithRequestId(reqId);
        mapData.put("data", adxEncryInfo == null?"":adxEncryInfo);

        // chid and appversion are stored as returned, with no empty-string substitution.
        mapData.put("chid", QAdAppConfigManager.getInstance().getChid());
        mapData.put("pf", "aphone");

        mapData.put("appversion", QAdDeviceUtils.getSdkVersion());

        // putAll runs after the base keys, so an extra with a colliding key wins: extraInfo
        // {"actid":"81003"} replaces the actionID argument.
        if(extraInfo != null){
            mapData.putAll(extraInfo);
        }

        String params = QAdDictionaryUtil.dictionaryToUrl(mapData);

        // With the default base, the result is the base, then "&", then the serialized key/value
        // pairs.
        StringBuilder urlBuilder = StringOptimizer.obtainStringBuilder().append(serverUrl).append("&").append(params);
        StringOptimizer.recycleStringBuilder(urlBuilder);
        serverUrl = urlBuilder.toString();

        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("AdxWisdom report info = ").append(serverUrl);
        StringOptimizer.recycleStringBuilder(logBuilder);
        QAdLog.d(TAG, logBuilder.toString());

        // The finished URL is wrapped in a report info object and sent with a null argument.
        QAdWisdomReportInfo info = QAdWisdomReportInfo.createWisdomReportInfo(serverUrl);
        info.sendReport(null);

    }

    /**
     * Monitor action ids for open-app, mini-program, canvas, insert-video progress and live
     * corner-close events.
     */
    public static final String QADMonitorInfoReportKey_OpenAppUninstallActionId = "1000019";   //拉起未安装上报
    public static final String QADMonitorInfoReportKey_OpenAppCancelActionId      = "1000020";   //添加红包总按钮（取消）
    public static final String QADMonitorInfoReportKey_OpenAppComfirnActionId    = "1000021";   //添加红包总按钮（确定）
    public static final String QADMonitorInfoReportKey_OpenWxActionId = "10851";          //拉起微信上报
    public static final String QADMonitorInfoReportKey_OpenMiniProgramUninstallActionId = "1000011";   //拉起未安装上报
    public static final String QADMonitorInfoReportKey_OpenMiniProgramCancelActionId = "1000012";   //添加红包总按钮（取消）
    public static final String QADMonitorInfoReportKey_OpenMiniProgramComfirnActionId = "1000013";   //添加红包总按钮（确定）
    private static final String kQdOpenAppMindActionKey_ActionId = "actid";
    private static final String kQdOpenAppMindActionKey_Mid = "mid";
    public static final String QADMonitorInfoReportKey_CanvasScrollToBottom = "1000001";   //滑动到底部事件(无拉起按钮)
    public static final String QADMonitorInfoReportKey_ClickCanvasActionId = "1000002";   //无拉起按钮模型，直接点击画布Event
    public static final String QADMonitorInfoReportKey_VideoInSertAdPlayed_0   = "1000003";     // 播放进度0%
    public static final String QADMonitorInfoReportKey_VideoInSertAdPlayed_25   = "1000004";     // 播放进度25%
    public static final String QADMonitorInfoReportKey_VideoInSertAdPlayed_50   = "1000005";        // 播放进度50%
    public static final String QADMonitorInfoReportKey_VideoInSertAdPlayed_75   = "1000006";        // 播放进度75%
    public static final String QADMonitorInfoReportKey_VideoInSertAdPlayed_100   = "1000007";       // 播放进度100%
    public static final String QADMonitorInfoReportKey_LiveCornerCloseActionId = "1000031";   //直播角标关闭
}
