/*
 * Sends an instant click report. It takes the dp3 server URL from the server config, or a built-in
 * default when the config has none. It appends bid, channel id, platform, click coordinates,
 * full-screen flag, order id, SDK version and an encrypted request-id payload as a query string.
 * The finished URL goes to QAdReporter.reportURL.
 */
package com.tencent.qqlive.qadreport.core;

import android.text.TextUtils;

import com.tencent.qqlive.qadcommon.encryption.QADAdxEncryDataUtils;
import com.tencent.qqlive.qadcommon.manager.QAdAppConfigManager;
import com.tencent.qqlive.qadcommon.util.QAdDeviceUtils;
import com.tencent.qqlive.qadconfig.adInfo.QAdServerInfoConfig;
import com.tencent.qqlive.qadconfig.common.QAdCommonConfigManager;
import com.tencent.qqlive.qadreport.util.QAdDictionaryUtil;

import java.util.HashMap;

/**
 * 即时上报DP3
 */
public class QAdInstantDp3Reporter {

    /**
     * 上报DP3
     * @param bid
     * @param adId
     * @param mRequestId
     * @param clickX
     * @param clickY
     * @param isfullScreen
     */
    public static void reportInstantDp3(int bid, String adId, String mRequestId, int clickX, int clickY, boolean isfullScreen){
        // 优先从配置中获取url进行打点
        QAdServerInfoConfig serverConfig = QAdCommonConfigManager.shareInstance().getServerInfoConfig();
        // The default is used when the config is null or its dp3ServerUrl is empty.
        String url = "http://dp3.example/stdlog";
        if(serverConfig != null && !TextUtils.isEmpty(serverConfig.dp3ServerUrl)){
            url = serverConfig.dp3ServerUrl;
        }
        if(!TextUtils.isEmpty(url)){
            HashMap<String, String> map = new HashMap<>();
            map.put("bid",String.valueOf(bid));
            map.put("chid", QAdAppConfigManager.getInstance().getChid());
            map.put("pf", "aphone");
            map.put("clickX",String.valueOf(clickX));
            map.put("clickY",String.valueOf(clickY));
            map.put("fullscreen",isfullScreen ?"1" : "0");
            // A null adId turns into the text "null" through String.valueOf, and is still sent.
            map.put("oid",String.valueOf(adId));
            map.put("appversion",QAdDeviceUtils.getSdkVersion());
            map.put("data", QADAdxEncryDataUtils.encryDataWithRequestId(mRequestId));
            String params =  QAdDictionaryUtil.dictionaryToUrl(map);
            StringBuilder urlBuilder = new StringBuilder(url);
            if(!TextUtils.isEmpty(params)){
                // A URL ending in "/stdlog" gets "?bid=…", while one already holding "?x=1" gets
                // "&bid=…".
                if(url.contains("?")){
                    urlBuilder.append("&").append(params);
                }else{
                    urlBuilder.append("?").append(params);
                }
            }
            // The listener is null, so the outcome is not observed here.
            QAdReporter.reportURL(urlBuilder.toString(), null);
        }
    }
}
