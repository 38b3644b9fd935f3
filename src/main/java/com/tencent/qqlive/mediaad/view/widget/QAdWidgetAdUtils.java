/*
 * Builds the preload ad request for the widget, filling VIP state, platform info and SDK info from
 * the given AppInfoProvider, device utilities, app configuration and the ad cookie store.
 * createPeloadAdRequest is the entry point, and each private helper fills one part once per
 * request.
 */
package com.tencent.qqlive.mediaad.view.widget;

import android.text.TextUtils;

import com.tencent.qqlive.ona.protocol.jce.AdInsidePreloadAdRequest;
import com.tencent.qqlive.ona.protocol.jce.AdSdkRequestInfo;
import com.tencent.qqlive.ona.protocol.jce.AdVideoPlatformInfo;
import com.tencent.qqlive.qadcommon.encryption.QADAdxEncryDataUtils;
import com.tencent.qqlive.qadcommon.manager.QAdAppConfigManager;
import com.tencent.qqlive.qadcommon.util.QAdDeviceUtils;
import com.tencent.qqlive.qadconfig.adInfo.QAdServerInfoConfig;
import com.tencent.qqlive.qadconfig.common.QAdCommonConfigManager;
import com.tencent.qqlive.qadconfig.util.QADVcSystemInfo;
import com.tencent.qqlive.qadcore.service.QADCoreCookie;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.util.AppInfoProvider;

import java.net.URI;

public class QAdWidgetAdUtils {

    private static final String TAG = QAdWidgetAdUtils.class.getSimpleName();


    /**
     * The same requestId feeds both the encrypted platform data and the SDK info's requestid.
     * provider must not be null, since its methods are called directly.
     */
    public static AdInsidePreloadAdRequest createPeloadAdRequest(String requestId, AppInfoProvider provider) {
        AdInsidePreloadAdRequest request = new AdInsidePreloadAdRequest();
        request.adVipState = provider.vipState();
        // set AdVideoPlatformInfo
        request.adVideoPlatformInfo = setAdVideoPlatformInfoToRequest(requestId, provider);
        // set AdSdkRequestInfo
        request.adSdkRequestInfo = setAdSdkRequestInfoToRequest(requestId);

        return request;
    }

    private static AdVideoPlatformInfo setAdVideoPlatformInfoToRequest(String requestId, AppInfoProvider provider) {
        AdVideoPlatformInfo adVideoPlatformInfo = new AdVideoPlatformInfo();
        adVideoPlatformInfo.adxEncryData = QADAdxEncryDataUtils.encryDataWithRequestId(requestId);
        adVideoPlatformInfo.pf = QAdDeviceUtils.getPf();
        adVideoPlatformInfo.chid = QAdAppConfigManager.getInstance().getChid();
        adVideoPlatformInfo.sdtfrom = provider.sdtfrom();
        adVideoPlatformInfo.platform = provider.platform();
        // The integer player level is sent as its decimal string, so level 3 becomes "3".
        adVideoPlatformInfo.device = java.lang.Integer.toString(QADVcSystemInfo.getPlayerLevel());
        adVideoPlatformInfo.newNetType = QAdDeviceUtils.getNetworkCellType();
        adVideoPlatformInfo.openudid = QAdDeviceUtils.getOpenUdid();
        return adVideoPlatformInfo;
    }

    private static AdSdkRequestInfo setAdSdkRequestInfoToRequest(String requestid) {
        AdSdkRequestInfo adSdkRequestInfo = new AdSdkRequestInfo();
        adSdkRequestInfo.sdkversion = QAdDeviceUtils.getSdkVersion();
        adSdkRequestInfo.requestid = requestid;
        adSdkRequestInfo.appversion = QAdDeviceUtils.getGPAppVersionName();
        adSdkRequestInfo.requestCookie = getMediaAdCookie();
        return adSdkRequestInfo;
    }

    /**
     * Initializes the cookie store before reading it, then reads cookies for the preroll ad domain
     * from server config. If the config or its domain is missing or empty, a fixed default domain
     * is used instead.
     */
    private static String getMediaAdCookie(){
        String cookieString = "";
        try {
            QADCoreCookie.getInstance().initCookie();

            QAdServerInfoConfig adServerInfoConfig = QAdCommonConfigManager.shareInstance().getServerInfoConfig();
    
            String prerollAdDomain = adServerInfoConfig != null && !TextUtils.isEmpty(adServerInfoConfig.prerollAdDomain) ?
                    adServerInfoConfig.prerollAdDomain : "http://ad-server.example";
    
            cookieString = QADCoreCookie.getInstance().getCookie(new URI(prerollAdDomain));
        } catch (Throwable throwable) {
            QAdLog.e(TAG, "getMediaAdCookie error.");
        }
        
        return cookieString;
    }
}
