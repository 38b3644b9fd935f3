/*
 * Sends splash-ad action reports, building the URL the same way as the general reporter but with a
 * fixed set of keys. These keys cover the content id, sdtFrom as soid, today's date as channel,
 * fixed loid, loc and dtype values, and the encrypted request id. The URL is logged and sent
 * through QAdReporter.reportURL instead of a report info object.
 */
package com.tencent.qqlive.qadreport.adwisdomreport;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcommon.encryption.QADAdxEncryDataUtils;
import com.tencent.qqlive.qadcommon.manager.QAdAppConfigManager;
import com.tencent.qqlive.qadcommon.util.QAdDeviceUtils;
import com.tencent.qqlive.qadconfig.adInfo.QAdServerInfoConfig;
import com.tencent.qqlive.qadconfig.common.QAdCommonConfigManager;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadreport.core.QAdReporter;
import com.tencent.qqlive.qadreport.util.QAdDictionaryUtil;
import com.tencent.qqlive.qadutils.QAdLog;

import java.util.HashMap;

public class QAdSplashAdxWisdomReporter {
    private static final String TAG = "QAdSplashAdxWisdomReporter";
    /**
     * adId fills both oid and mid; sdtFrom goes to soid and contentID to cid; reqId is only sent
     * in encrypted form.
     */
    public static void reportWisdom(String actionID, String adId,String sdtFrom,String contentID,String reqId){

        // Same default and override as the general reporter; the default already carries "?t=s",
        // so params follow '&'.
        String serverUrl = "http://report.example/ping?t=s";
        QAdServerInfoConfig infoConfig = QAdCommonConfigManager.shareInstance().getServerInfoConfig();
        if(infoConfig != null && infoConfig.wisdomServerUrl != null && infoConfig.wisdomServerUrl.length() != 0){
            serverUrl = infoConfig.wisdomServerUrl;
        }
        String adxEncryInfo = QADAdxEncryDataUtils.encryDataWithRequestId(reqId);
        HashMap<String, String> mapData = new HashMap<String, String>();
        // Each caller value is passed through QADUtil.getSafeString before it is stored.
        mapData.put("actid", QADUtil.getSafeString(actionID));
        mapData.put("oid", QADUtil.getSafeString(adId));
        mapData.put("mid", QADUtil.getSafeString(adId));
        mapData.put("cid", QADUtil.getSafeString(contentID));
        // "channel" holds the current date from QADUtil.getTodayDate; the separate chid key below
        // holds the configured chid.
        mapData.put("channel", QADUtil.getTodayDate());
        mapData.put("loid", "0");
        mapData.put("loc", "QQlive_APPWeb_Phone_Splash");
        mapData.put("soid", QADUtil.getSafeString(sdtFrom));
        mapData.put("data", QADUtil.getSafeString(adxEncryInfo));

        mapData.put("chid", QAdAppConfigManager.getInstance().getChid());
        mapData.put("pf", "aphone");
        mapData.put("appversion", QAdDeviceUtils.getSdkVersion());

        // There is no extras merge, so exactly 13 keys are sent: actid, oid, mid, cid, channel,
        // loid, loc, soid, data, chid, pf, appversion and dtype.
        mapData.put("dtype", "3");
        String params = QAdDictionaryUtil.dictionaryToUrl(mapData);

        StringBuilder urlBuilder = StringOptimizer.obtainStringBuilder().append(serverUrl).append("&").append(params);
        StringOptimizer.recycleStringBuilder(urlBuilder);
        serverUrl = urlBuilder.toString();

        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("AdxWisdom report info = ").append(serverUrl);
        StringOptimizer.recycleStringBuilder(logBuilder);
        QAdLog.d(TAG, logBuilder.toString());

        // Sent through QAdReporter.reportURL with a null second argument.
        QAdReporter.reportURL(serverUrl,null);
    }
}
