/*
 * Builds and sends a preload request for the anchor ads of one vid and cid, then handles the
 * answer. requestAnchorAdInfo assembles an AdInsideAnchorRequest from video, page, VIP, platform,
 * SDK and offline parts, all tied to one generated request id, and sends it through
 * QAdAnchorModel. A usable response is saved with AnchorCache, its corner media are fetched and
 * receive reports are sent; any other result produces a load-fail report. Each report call
 * rebuilds a QAdRequestInfo from the request, marked as preload.
 */
package com.tencent.qqlive.mediaad.cache.anchor;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.mediaad.model.QAdAnchorModel;
import com.tencent.qqlive.ona.protocol.jce.AdInsideAnchorRequest;
import com.tencent.qqlive.ona.protocol.jce.AdInsideAnchorResponse;
import com.tencent.qqlive.ona.protocol.jce.AdOfflineInfo;
import com.tencent.qqlive.ona.protocol.jce.AdPageInfo;
import com.tencent.qqlive.ona.protocol.jce.AdSdkRequestInfo;
import com.tencent.qqlive.ona.protocol.jce.AdVideoInfo;
import com.tencent.qqlive.ona.protocol.jce.AdVideoPlatformInfo;
import com.tencent.qqlive.qadcommon.encryption.QADAdxEncryDataUtils;
import com.tencent.qqlive.qadcommon.manager.QAdAppConfigManager;
import com.tencent.qqlive.qadcommon.util.QAdDeviceUtils;
import com.tencent.qqlive.qadconfig.adInfo.QAdServerInfoConfig;
import com.tencent.qqlive.qadconfig.common.QAdCommonConfigManager;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadconfig.util.QADVcSystemInfo;
import com.tencent.qqlive.qadcore.service.QADCoreCookie;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.report.anchor_ad.QAdAnchorFunnelMTAReport;
import com.tencent.qqlive.report.anchor_ad.QAdAnchorMTAReport;
import com.tencent.qqlive.report.anchor_ad.dp3.QAdAnchorDp3Helper;
import com.tencent.qqlive.report.anchor_ad.dp3.QAdAnchorDp3ReceiveAd;
import com.tencent.qqlive.report.mta.QAdMTADataHelper;
import com.tencent.qqlive.utils.AppNetworkUtils;
import com.tencent.qqlive.utils.Utils;

import java.net.URI;

public class AnchorRequestMaker {
    private final static String TAG = "[QAd][Anchor]AnchorRequestMaker";

    public static void requestAnchorAdInfo(final String vid, final String cid) {
        // When vid is empty or the network is inactive, nothing is sent and nothing is reported.
        if (TextUtils.isEmpty(vid) || !AppNetworkUtils.isNetworkActive()) {
            return;
        }

        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                .append("requestAnchorAdInfo, vid=").append(vid).append("; cid=").append(cid);
        QAdLog.i(TAG, stringBuilder.toString());
        StringOptimizer.recycleStringBuilder(stringBuilder);

        // 构造AdInsideAnchorRequest
        final String requestId = QADUtil.getUUID();
        final AdInsideAnchorRequest adInsideAnchorRequest = makeAnchorRequest(vid, cid, requestId);
        // 直接请求
        QAdAnchorModel insideAnchorModel = new QAdAnchorModel(new QAdAnchorModel.OnModelLoadFinishCallback() {
            @Override
            public void onInsideAnchorLoadFinish(int ret, boolean isCache, AdInsideAnchorResponse response, boolean isTestAd) {
                StringBuilder log = StringOptimizer.obtainStringBuilder()
                        .append("requestAnchorAdInfo, vid=")
                        .append(vid)
                        .append("; cid=")
                        .append(cid)
                        .append("; response=")
                        .append(QADUtil.toJson(response));
                QAdLog.i(TAG, log.toString());
                StringOptimizer.recycleStringBuilder(log);
                // A response counts as received only when ret is 0, the response exists, its
                // errCode is 0 and its item list is non-empty. For example, ret 0 and errCode 0
                // with no items takes the fail branch.
                boolean doReceiveReport = ret == 0 && response != null && response.errCode == 0 && !Utils.isEmpty(response.anchorItemList);
                if (doReceiveReport) { // 缓存数据，准备缓存广告
                    // The response is saved before its media are fetched. fetchAnchorFodder gets
                    // null request info, so its download reports carry none.
                    AnchorCache.saveCache(vid, cid, response);
                    AnchorCache.fetchAnchorFodder(response, null);
                    doLoadAnchorAdMTAReport(response, isTestAd);
                    QAdAnchorDp3ReceiveAd.doReport(response, getRequestInfo(adInsideAnchorRequest, requestId));
                } else {
                    // With a null response, getErrorType receives 0 as the server error code.
                    QAdAnchorFunnelMTAReport.doLoadAnchorAdFailReport(getRequestInfo(adInsideAnchorRequest, requestId), ret, 
                            QAdMTADataHelper.getErrorType(ret, response != null ? response.errCode : 0));
                }
            }
        }, false);
        // The SDK-used and start reports are sent before doRequest, so they come ahead of any
        // report from the callback.
        QAdAnchorDp3Helper.reportDp3SdkUsed(getRequestInfo(adInsideAnchorRequest, requestId));
        QAdAnchorFunnelMTAReport.doLoadAnchorAdStartReport(getRequestInfo(adInsideAnchorRequest, requestId));
        insideAnchorModel.doRequest(adInsideAnchorRequest, true);
    }

    private static void doLoadAnchorAdMTAReport(AdInsideAnchorResponse response, boolean isTestAd) {
        QAdAnchorMTAReport anchorMTAReport = new QAdAnchorMTAReport();
        anchorMTAReport.doLoadAnchorAdSuccessReport(response, isTestAd);
    }

    /**
     * Returns a new object on every call. Object parts are shared with the request by reference,
     * and isPreload is always true.
     */
    private static QAdRequestInfo getRequestInfo(AdInsideAnchorRequest adInsideAnchorRequest, String requestId) {
        QAdRequestInfo adRequestInfo = new QAdRequestInfo();
        adRequestInfo.mRequestId = requestId;
        adRequestInfo.adVipState = adInsideAnchorRequest.adVipState;
        adRequestInfo.adVideoInfo = adInsideAnchorRequest.adVideoInfo;
        adRequestInfo.adPageInfo = adInsideAnchorRequest.adPageInfo;
        adRequestInfo.adOfflineInfo = adInsideAnchorRequest.adOfflineInfo;
        adRequestInfo.adSdkRequestInfo = adInsideAnchorRequest.adSdkRequestInfo;
        adRequestInfo.adVideoPlatformInfo = adInsideAnchorRequest.adVideoPlatformInfo;
        adRequestInfo.isPreload = true;
        return adRequestInfo;
    }


    /**
     * vid and cid only affect adVideoInfo; the request id only affects the platform and SDK parts.
     */
    private static AdInsideAnchorRequest makeAnchorRequest(String vid, String cid, String requestId) {
        AdInsideAnchorRequest request = new AdInsideAnchorRequest();
        request.adVideoInfo = makeAdVideoInfo(vid, cid);
        request.adPageInfo = makeAdPageInfo();
        request.adVipState = makeAdVipState();
        request.adVideoPlatformInfo = makeAdVideoPlatformInfo(requestId);
        request.adSdkRequestInfo = makeAdSdkRequestInfo(requestId);
        request.adOfflineInfo = makeAdOfflineInfo();
        return request;
    }

    private static AdVideoPlatformInfo makeAdVideoPlatformInfo(String requestId) {
        AdVideoPlatformInfo adVideoPlatformInfo = new AdVideoPlatformInfo();
        // Derived from the same request id that makeAdSdkRequestInfo stores.
        adVideoPlatformInfo.adxEncryData = QADAdxEncryDataUtils.encryDataWithRequestId(requestId);
        adVideoPlatformInfo.pf = QAdDeviceUtils.getPf();
        adVideoPlatformInfo.chid = QAdAppConfigManager.getInstance().getChid();
        adVideoPlatformInfo.sdtfrom = getStdFrom();
        adVideoPlatformInfo.platform = getPlatform();
        // The player level is sent as a decimal string.
        adVideoPlatformInfo.device = Integer.toString(QADVcSystemInfo.getPlayerLevel());
        adVideoPlatformInfo.newNetType = QAdDeviceUtils.getNetworkCellType();
        adVideoPlatformInfo.openudid = QAdDeviceUtils.getOpenUdid();
        return adVideoPlatformInfo;
    }

    private static AdSdkRequestInfo makeAdSdkRequestInfo(String requestId) {
        AdSdkRequestInfo adSdkRequestInfo = new AdSdkRequestInfo();
        adSdkRequestInfo.sdkversion = QAdDeviceUtils.getSdkVersion();
        adSdkRequestInfo.requestid = requestId;
        adSdkRequestInfo.appversion = QAdDeviceUtils.getGPAppVersionName();
        adSdkRequestInfo.requestCookie = getMediaAdCookie();
        return adSdkRequestInfo;
    }

    private static AdVideoInfo makeAdVideoInfo(String vid, String cid) {
        AdVideoInfo adVideoInfo = new AdVideoInfo();
        adVideoInfo.vid = vid;
        // coverId is cleared when cid equals a non-empty vid. For example, vid "v1" with cid "v1"
        // sends "", while cid "c1" sends "c1"; a null cid is sent as null.
        adVideoInfo.coverId = (!TextUtils.isEmpty(adVideoInfo.vid) && adVideoInfo.vid.equals(cid)) ? "" : cid;
        adVideoInfo.defn = "auto";
        return adVideoInfo;
    }

    private static AdPageInfo makeAdPageInfo() {
        AdPageInfo adPageInfo = new AdPageInfo();
        // The same fixed play mode for every request built here.
        adPageInfo.adPlayMode = 3;
        return adPageInfo;
    }

    private static int makeAdVipState() {
        // Falls back to 0 when no service handler is registered; getStdFrom and getPlatform fall
        // back to "" in the same way.
        return QADUtilsConfig.getServiceHandler() != null
                ? QADUtilsConfig.getServiceHandler().getPu() : 0;
    }

    private static AdOfflineInfo makeAdOfflineInfo() {
        AdOfflineInfo adOfflineInfo = new AdOfflineInfo();
        // The same fixed offline video type for every request built here.
        adOfflineInfo.offlineVideoType = 3;
        return adOfflineInfo;
    }

    private static String getStdFrom() {
        return QADUtilsConfig.getServiceHandler() != null
                ? QADUtilsConfig.getServiceHandler().getSdtfrom() : "";
    }

    private static String getPlatform() {
        return QADUtilsConfig.getServiceHandler() != null
                ? QADUtilsConfig.getServiceHandler().getPlatform() : "";
    }

    private static String getMediaAdCookie() {
        String cookie = "";
        // The cookie store is initialized before the lookup. The default host is replaced only by
        // a non-empty prerollAdDomain from the server config. Anything thrown, including a domain
        // that URI rejects, leaves the cookie as "".
        try {
            QADCoreCookie.getInstance().initCookie();
            String host = "http://adserver.example";
            QAdServerInfoConfig qAdServerInfoConfig = QAdCommonConfigManager.shareInstance().getServerInfoConfig();
            if (qAdServerInfoConfig != null && !TextUtils.isEmpty(qAdServerInfoConfig.prerollAdDomain)) {
                host = qAdServerInfoConfig.prerollAdDomain;
            }
            URI url = new URI(host);
            cookie = QADCoreCookie.getInstance().getCookie(url);
        } catch (Throwable th) {
            QAdLog.e(TAG, "getMediaAdCookie error.");
        }
        return cookie;
    }

}
