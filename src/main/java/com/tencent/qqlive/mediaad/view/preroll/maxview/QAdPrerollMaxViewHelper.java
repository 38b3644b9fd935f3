/*
 * Filters a preroll ad response down to the MaxView ads to pre-cache, and builds the ad request
 * that asks the server for them. convertResponse decodes raw template items, keeps MaxView ads
 * that have a distinct vid, and caps the list at a configured count. makeAdInsideVideoRequest
 * creates one request id and shares it between the platform block, where it goes into the
 * encrypted data, and the SDK block, where it travels alongside the cookie for the preroll domain.
 * The free-flow block is attached only off Wi-Fi and only when a free-flow map is present.
 */
package com.tencent.qqlive.mediaad.view.preroll.maxview;

import android.text.TextUtils;

import com.tencent.qqlive.ona.protocol.jce.AdCreativeProfileInfo;
import com.tencent.qqlive.ona.protocol.jce.AdFreeFlowItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoRequest;
import com.tencent.qqlive.ona.protocol.jce.AdSdkRequestInfo;
import com.tencent.qqlive.ona.protocol.jce.AdTempletItem;
import com.tencent.qqlive.ona.protocol.jce.AdVideoPlatformInfo;
import com.tencent.qqlive.playerinterface.QAdCommonInfo;
import com.tencent.qqlive.qadcommon.encryption.QADAdxEncryDataUtils;
import com.tencent.qqlive.qadcommon.manager.QAdAppConfigManager;
import com.tencent.qqlive.qadcommon.util.QAdDeviceUtils;
import com.tencent.qqlive.qadconfig.adInfo.QAdServerInfoConfig;
import com.tencent.qqlive.qadconfig.common.QAdCommonConfigManager;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadconfig.util.QADVcSystemInfo;
import com.tencent.qqlive.qadcore.service.QADCoreCookie;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.util.AppInfoProvider;
import com.tencent.qqlive.util.QADInsideDataHelper;
import com.tencent.qqlive.util.QAdInsideConfigHelper;
import com.tencent.qqlive.utils.AppNetworkUtils;
import com.tencent.qqlive.utils.Utils;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QAdPrerollMaxViewHelper {

    private static final String TAG = QAdPrerollMaxViewHelper.class.getSimpleName();

    /**
     * 转化服务端返回的数据，从ArrayList<AdTempletItem> 到 AdInsideVideoItem 列表
     *
     * @param rawItemArray 服务端返回的数据数组
     */
    public static ArrayList<AdInsideVideoItem> convertResponse(ArrayList<AdTempletItem> rawItemArray) {
        QAdLog.d(TAG, "[MaxView] convertResponse");
        if (rawItemArray == null) {
            return null;
        }

        ArrayList<AdInsideVideoItem> adOfflineVideoItemWrapperList = new ArrayList<>();
        //最大宽屏个数配置，预缓存更多的广告
        int maxViewPreloadMaxNum = QAdInsideConfigHelper.getMaxViewPreloadMaxNumber();

        //按vid来去重的list
        List<String> vidList = new ArrayList<>();
        // Example with a limit of 3 and vids A, A, B, C, D: the second A is dropped as a
        // duplicate, and the loop stops after C, which gives A, B, C.
        for (int i = 0; i < rawItemArray.size(); i ++) {
            AdTempletItem adTempletItem = rawItemArray.get(i);
            //只处理广告的templete
            if (adTempletItem == null || adTempletItem.viewType != 4) {
                continue;
            }

            AdInsideVideoItem adInsideVideoItem =
                    QADInsideDataHelper.bytesToJce(adTempletItem.data, new AdInsideVideoItem());
            //检查服务端返回的完整性
            if (adInsideVideoItem == null ||
                    adInsideVideoItem.orderItem == null) {
                continue;
            }

            if(!QADInsideDataHelper.isMaxViewAd(adInsideVideoItem)) {
                QAdLog.w(TAG, "[MaxView] convertResponse, is not MaxView: " + adInsideVideoItem.orderItem.orderId);
                continue;
            }

            //检查vid准确性
            if (adInsideVideoItem.videoItem != null &&
                    !TextUtils.isEmpty(adInsideVideoItem.videoItem.vid)) {
                String vid = adInsideVideoItem.videoItem.vid;
                // Only the first item seen for each vid is kept, so the order of the response
                // decides which ad wins.
                if (vidList.contains(vid)) {
                    continue;
                }

                vidList.add(vid);
                adOfflineVideoItemWrapperList.add(adInsideVideoItem);
                //多了就不缓存
                if (vidList.size() >= maxViewPreloadMaxNum) {
                    break;
                }
            }
        }

        QAdLog.d(TAG, "[MaxView] rawItemArray size = " + rawItemArray.size() +
                " ,AdOfflineVideoItemWrapper size = " + adOfflineVideoItemWrapperList.size());
        return adOfflineVideoItemWrapperList;
    }

    /**
     * 检查一个广告的order是否正确
     *
     * @param itemWrapper 待检查的广告order
     * @return 检查结果
     */
    public static boolean isOrderValid(AdInsideVideoItem itemWrapper) {
        return itemWrapper != null &&
                itemWrapper.videoItem != null &&
                itemWrapper.videoItem.vid != null &&
                !TextUtils.isEmpty(itemWrapper.videoItem.vid);
    }

    public static AdInsideVideoRequest makeAdInsideVideoRequest(AppInfoProvider appInfoProvider) {
        // The same id goes to both the platform info and the SDK info, so the two parts of one
        // request share one id.
        String requestId = AdCoreUtils.getUUID();

        AdInsideVideoRequest request = new AdInsideVideoRequest();
        request.adVipState = appInfoProvider.vipState();

        request.adVideoPlatformInfo = setAdVideoPlatformInfoToRequest(requestId, appInfoProvider);
        request.adSdkRequestInfo = setAdSdkRequestInfoToRequest(requestId);
        request.requestAdType = 1;
        // This is null on Wi-Fi or when no free-flow data exists, so freeFlowItem may be null on
        // the request.
        request.freeFlowItem = makeFreeFlowInfo();

        AdCreativeProfileInfo adCreativeProfileInfo = new AdCreativeProfileInfo();
        request.adCreativeProfileInfo = adCreativeProfileInfo;
        adCreativeProfileInfo.type = 1;

        return request;
    }

    private static AdVideoPlatformInfo setAdVideoPlatformInfoToRequest(String requestId, AppInfoProvider appInfoProvider) {
        AdVideoPlatformInfo adVideoPlatformInfo = new AdVideoPlatformInfo();
        adVideoPlatformInfo.adxEncryData = QADAdxEncryDataUtils.encryDataWithRequestId(requestId);
        adVideoPlatformInfo.pf = QAdDeviceUtils.getPf();
        adVideoPlatformInfo.chid = QAdAppConfigManager.getInstance().getChid();
        adVideoPlatformInfo.sdtfrom = appInfoProvider.sdtfrom();
        adVideoPlatformInfo.platform = appInfoProvider.platform();
        adVideoPlatformInfo.device = Integer.toString(QADVcSystemInfo.getPlayerLevel());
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
     * Never throws. Any failure, including a malformed URI, is logged and yields an empty string.
     */
    private static String getMediaAdCookie() {
        String cookie = "";
        try {
            // initCookie runs before getCookie, so the cookie store is set up before the lookup.
            QADCoreCookie.getInstance().initCookie();
            QAdServerInfoConfig serverInfoConfig = QAdCommonConfigManager.shareInstance().getServerInfoConfig();
            String server = null;
            if (serverInfoConfig != null && !TextUtils.isEmpty(serverInfoConfig.prerollAdDomain)) {
                server = serverInfoConfig.prerollAdDomain;
            } else {
                server = "http://preroll-ad.example";
            }
            URI uri = new URI(server);
            cookie = QADCoreCookie.getInstance().getCookie(uri);
        } catch (Throwable throwable) {
            QAdLog.e(TAG, "getMediaAdCookie error.");
        }

        return cookie;
    }

    /**
     * Returns null on Wi-Fi or when the request map is empty. Otherwise the first key found among
     * "cmcc", "telcom" and "unicom", checked in that order, sets flowType and userMob.
     */
    public static AdFreeFlowItem makeFreeFlowInfo() {
        AdFreeFlowItem freeFlowItem = null;
        Map<String, String> freeNetFlowRequestMap = QAdCommonInfo.getFreeNetFlowRequestMap();
        if (!Utils.isEmpty(freeNetFlowRequestMap) && !AppNetworkUtils.isWifi()) {
            freeFlowItem = new AdFreeFlowItem();
            // If the map has none of the three keys, the item is still returned, with its fields
            // left at their defaults.
            if (freeNetFlowRequestMap.containsKey("cmcc")) {
                freeFlowItem.flowType = 2;
                freeFlowItem.userMob = freeNetFlowRequestMap.get("cmcc");
            } else if (freeNetFlowRequestMap.containsKey("telcom")) {
                freeFlowItem.flowType = 3;
                freeFlowItem.userMob = freeNetFlowRequestMap.get("telcom");
            } else if (freeNetFlowRequestMap.containsKey("unicom")) {
                freeFlowItem.flowType = 1;
                freeFlowItem.userMob = freeNetFlowRequestMap.get("unicom");
                String unicomType = freeNetFlowRequestMap.get("unicomtype");
                // flowSubType is set only for a non-empty numeric "unicomtype" value. For example,
                // {"unicom": x, "unicomtype": "2"} gives flowType 1 and flowSubType 2.
                if (!TextUtils.isEmpty(unicomType) && QADUtil.isNumeric(unicomType)) {
                    freeFlowItem.flowSubType = Integer.parseInt(unicomType);
                }
            }
        }
        return freeFlowItem;
    }

}
