/*
 * Binds this flavor's cookie, offline-ad and widget-ad hooks to the adcore and ads SDK classes.
 * Cookies are set up and saved through the AdCoreCookie singleton, and incoming header text is
 * first reduced to its Set-Cookie lines. updateOfflineAd copies a QAdOldSdkRequest into an
 * AdRequest, attaches a response holding one new AdItem and hands the request to OfflineManager.
 * Widget ads travel as plain Objects. createWidgetAdController returns a WidgetAdController,
 * loadWidgetAd loads into it and fetches an ad after mapping the caller's type number to the
 * SDK's, and getWidgetAdType maps back.
 */
package com.tencent.qqlive.qadcore.productflavors.qqlive;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.tencent.adcore.network.AdCorePersistentCookieStore;
import com.tencent.adcore.service.AdCoreCookie;
import com.tencent.adcore.utility.AdCoreUtils;
import com.tencent.ads.data.AdItem;
import com.tencent.ads.offline.OfflineManager;
import com.tencent.ads.service.AdResponse;
import com.tencent.ads.utility.FeatureUtils;
import com.tencent.ads.view.AdRequest;
import com.tencent.ads.view.widget.WidgetAd;
import com.tencent.ads.view.widget.WidgetAdController;
import com.tencent.ads.view.widget.WidgetAdManager;
import com.tencent.qqlive.ona.protocol.jce.AdVideoInfo;
import com.tencent.qqlive.qadconfig.util.QADVcSystemInfo;
import com.tencent.qqlive.qadcore.productflavors.QAdOldSdkRequest;
import com.tencent.qqlive.qadutils.QAdLog;

import java.net.CookieManager;
import java.net.CookieStore;
import java.util.HashMap;

public class SdkDependency {

    private static final String TAG = "SdkDependency";

    public static void initParams(Context context) {
        AdCoreUtils.initParams(context);
    }

    /**
     * Sets up the SDK cookie state first, so the manager returned is already initialised.
     */
    public static CookieManager initCookie() {
        AdCoreCookie.getInstance().initCookie();
        return AdCoreCookie.getInstance().getCookieManager();
    }

    /**
     * An OutOfMemoryError while filtering or saving is logged rather than propagated.
     */
    public static void saveCookiePersistent(final String cookie, final CookieManager cookieManager) {
        try {
            AdCoreCookie.getInstance().saveCookiePersistent(filterCookie(cookie));
        } catch (OutOfMemoryError e) {
            QAdLog.e(TAG, e.getMessage());
        }
    }

    /**
     * Example: "HTTP/1.1 200 OK\r\nSet-Cookie: a=1\r\nX: y" becomes "Set-Cookie: a=1\r\n", and
     * every kept line gets a trailing CRLF. Null or empty input is returned unchanged.
     */
    private static String filterCookie(String cookies) {
        if (!TextUtils.isEmpty(cookies)) {
            StringBuilder filterCookies = new StringBuilder();
            String[] commonCookies = cookies.split("\r\n");
            for (String cookie : commonCookies) {
                if (cookie.contains("Set-Cookie: ")) {
                    filterCookies.append(cookie).append("\r\n");
                }
            }
            QAdLog.i(TAG, "cookie filter length = " + filterCookies.length());
            return filterCookies.toString();
        }
        return cookies;
    }

    /**
     * Returns an empty string unless the store is an AdCorePersistentCookieStore.
     */
    public static String getAppUserFromCookie(CookieStore cookieStore) {
        String appUser = "";
        if (cookieStore != null) {
            if (cookieStore instanceof AdCorePersistentCookieStore) {
                appUser = ((AdCorePersistentCookieStore) cookieStore).getAppUserFromLQQDomain();
            }
        }
        return appUser;
    }


    public static void updateOfflineAd(QAdOldSdkRequest request) {
        if (request != null) {
            AdRequest adRequest = createAdRequest(request);
            if (adRequest != null) {
                // Replaces any response that createAdRequest loaded from OfflineManager with one
                // holding a single new AdItem before the update.
                AdResponse adResponse = new AdResponse(adRequest, null, null, adRequest.getAdType());
                AdItem[] adItemArry = new AdItem[1];
                adItemArry[0] = new AdItem();
                adResponse.setAdItemArray(adItemArry);
                adRequest.setAdResponse(adResponse);
                OfflineManager.update(adRequest);
            }
        }
    }

    private static AdRequest createAdRequest(QAdOldSdkRequest request) {
        AdRequest adRequest = new AdRequest(request.vid, request.cid, 1);
        adRequest.setUin(request.uin);
        adRequest.setLoginCookie(request.loginCookie);
        adRequest.setFmt(request.fmt);
        adRequest.setMid(request.mid);
        adRequest.setSdtfrom(request.sdtform);
        adRequest.setPlatform(request.platform);
        adRequest.setGuid(request.guid);
        adRequest.setRequestInfoMap(request.requestInfoParamMap);
        adRequest.setAppInfoMap(request.appInfoMap);
        adRequest.setReportInfoMap(request.reportInfoMap);
        // A playMode of 1 maps to "CONTROL"; any other value maps to "NORMAL".
        adRequest.setPlayMode(request.playMode == 1 ? "CONTROL" : "NORMAL");
        adRequest.setLive(request.live);
        adRequest.setCache(request.isCached);
        adRequest.setVideoDura(request.vDura);
        adRequest.setPu(request.pu);
        // Done last, so the offline lookup receives the fully populated request.
        adRequest.setAdResponse(OfflineManager.getAdResponse(adRequest));
        return adRequest;
    }

    public static boolean isSupportOfflineAd() {
        return FeatureUtils.isSupportOfflineAd();
    }

    public static boolean isCPDVideo(String vid) {
        return OfflineManager.isCPDVideo(vid);
    }

    public static void resetUpdateInternal() {
        OfflineManager.resetUpdateInternal();
    }

    public static boolean isSupportShare() {
        return true;
    }

    public static void preloadWidgetAd(boolean enableBigAd) {
        WidgetAdManager.getInstance().preloadAd(enableBigAd);
    }

    public static Drawable getWidgetAdImage(Object widgetAd) {
        if (widgetAd instanceof WidgetAd) {
            return ((WidgetAd) widgetAd).getAdImage();
        }
        return null;
    }

    public static String getWidgetAdTitle(Object widgetAd) {
        if (widgetAd instanceof WidgetAd) {
            return ((WidgetAd) widgetAd).getAdTitle();
        }
        return null;
    }

    // Maps the old widget ad type to the new one
    public static int getWidgetAdType(Object widgetAd) {
        // Example: SDK type 10 returns 9, 11 returns 10 and 12 returns 12. Any other type, or an
        // argument that is not a WidgetAd, returns 0. covertNewAdTypeToOld is the inverse.
        if (widgetAd instanceof WidgetAd) {
            switch (((WidgetAd) widgetAd).getAdType()) {
                case 10:
                    return 9;
                case 11:
                    return 10;
                case 12:
                    return 12;
            }
        }
        return 0;
    }



    public static void informWidgetAdExposure(Object controller, Object ad) {
        if (controller instanceof WidgetAdController && ad instanceof WidgetAd) {
            ((WidgetAdController) controller).informAdExposure((WidgetAd) ad);
        }
    }


    public static Object createWidgetAdController() {
        return new WidgetAdController();
    }

    public static Object loadWidgetAd(Object controller, AdVideoInfo adVideoInfo,int adType, int pu, String sdtfrom, String platform, String mid) {
        // adVideoInfo and controller are dereferenced without checks, so both must be non-null,
        // and controller must be a WidgetAdController such as the one createWidgetAdController
        // returns.
        AdRequest adRequest = new AdRequest(adVideoInfo.vid, adVideoInfo.coverId, 10);
        if (adVideoInfo.isLive == 1) {
            adRequest.setLive(1);
            adRequest.addRequestInfoMap("livepid", adVideoInfo.livepId);
        }
        // pu is clamped: 2 stays 2, any other positive value becomes 1, and zero or a negative
        // value becomes 0.
        if (pu > 0) {
            if (pu == 2) {
                adRequest.setPu(2);
            } else {
                adRequest.setPu(1);
            }
        } else {
            adRequest.setPu(0);
        }
        adRequest.setMid(mid);
        adRequest.setSdtfrom(sdtfrom);
        adRequest.setPlatform(platform);
        adRequest.setGuid(QADVcSystemInfo.getStaGuid());
        HashMap<String, String> requestInfoMap = new HashMap<>();
        // lid is always put, even when null; previd is put only when it is non-empty.
        requestInfoMap.put("lid", adVideoInfo.lid);
        if (!TextUtils.isEmpty(adVideoInfo.preVid)) {
            requestInfoMap.put("previd", adVideoInfo.preVid);
        }
        adRequest.setRequestInfoMap(requestInfoMap);
        adRequest.setPlayMode("NORMAL");
        ((WidgetAdController) controller).loadAd(adRequest);
        // The load is issued before the type check, so an unmapped adType still triggers a load
        // but then returns null.
        int convertAdType = covertNewAdTypeToOld(adType);
        if (convertAdType < 0) {
            return null;
        }
        return ((WidgetAdController) controller).getAd(convertAdType);
    }

    /**
     * Example: 9 gives 10, 10 gives 11 and 12 gives 12. Anything else gives -1, which makes
     * loadWidgetAd return null.
     */
    private static int covertNewAdTypeToOld(int newAdType){
        int convertAdType = -1;
        switch (newAdType) {
            case 9:
                convertAdType = 10;
                break;
            case 10:
                convertAdType = 11;
                break;
            case 12:
                convertAdType = 12;
                break;
        }
        return convertAdType;
    }

    public static void destroyWidgetAdController(Object controller) {
        if (controller instanceof WidgetAdController) {
            ((WidgetAdController) controller).destroy();
        }
    }
}
