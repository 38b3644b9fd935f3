/*
 * Supplies this flavor's cookie handling on top of the JDK CookieManager and stubs out the
 * offline-ad, share and widget-ad hooks. initCookie must run first: it builds a CookieManager over
 * a QADCorePersistentCookieStore and installs it as the process default, and saveCookiePersistent
 * later casts that manager's store back to QADCorePersistentCookieStore. Saving happens on the IO
 * thread, where a raw header block is split into single Set-Cookie entries, parsed, added to the
 * store and then persisted. The remaining methods return false, null, 0 or -1, or do nothing.
 */
package com.tencent.qqlive.qadcore.productflavors.litevideo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.tencent.qqlive.ona.protocol.jce.AdVideoInfo;
import com.tencent.qqlive.qadcore.network.QADCorePersistentCookieStore;
import com.tencent.qqlive.qadcore.productflavors.QAdOldSdkRequest;
import com.tencent.qqlive.qadcore.thread.QAdThreadManager;
import com.tencent.qqlive.qadutils.QAdLog;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

public class SdkDependency {

    private static final String TAG = "SdkDependency";

    public static void initParams(Context context) {
    }

    public static CookieManager initCookie() {
        CookieManager mCookieManager = new CookieManager(
                new QADCorePersistentCookieStore(), CookiePolicy.ACCEPT_ALL);
        // Installs this manager as the system-wide default handler used by the URL connection
        // classes, so cookies from those requests land in the same persistent store.
        CookieHandler.setDefault(mCookieManager);
        return mCookieManager;
    }

    public static void saveCookiePersistent(final String cookie, final CookieManager cookieManager) {
        // The work runs asynchronously on the IO pool. Failures are only logged, and the caller
        // gets no result.
        QAdThreadManager.INSTANCE.execIo(new Runnable() {
            @Override
            public void run() {
                QAdLog.i(TAG, "saveCookiePersistent, cookie length: " + (cookie == null ? 0 : cookie.length()));
                try {
                    if (!TextUtils.isEmpty(cookie)) {
                        // Example: "Set-Cookie: a=1\r\nSet-Cookie: b=2" splits into "", "a=1\r\n"
                        // and "b=2". The empty piece is skipped, and each other piece is trimmed
                        // and given the prefix again so HttpCookie.parse sees a full header line.
                        String[] cks = cookie.split("Set-Cookie: ");
                        List<HttpCookie> cookieList = new ArrayList<>();
                        for (String ck : cks) {
                            String cookieStr = ck.trim().replace("\r\n", "");
                            if (cookieStr.length() == 0) {
                                continue;
                            }
                            cookieStr = new StringBuilder("Set-Cookie: ").append(cookieStr).toString();
                            QAdLog.i(TAG, "saveCookiePersistent, cookieStr length: " + cookieStr.length());
                            // A bad entry is logged and skipped, so the other cookies are still
                            // stored.
                            try {
                                List<HttpCookie> cookies = HttpCookie.parse(cookieStr);
                                cookieList.addAll(cookies);
                            } catch (Exception e) {
                                QAdLog.e(TAG, "saveCookiePersistent, parse cookie error." + e);
                            }
                        }
                        for (HttpCookie cookie : cookieList) {
                            ((QADCorePersistentCookieStore) cookieManager.getCookieStore()).addCookie(cookie);
                        }
                    }
                    // Runs even for a null or empty cookie string, so the store is written out on
                    // every call.
                    saveCookie(cookieManager);
                } catch (Throwable th) {
                    QAdLog.e(TAG, th);
                }

            }
        });
    }

    /**
     * Checks both the manager and its store for null before persisting.
     */
    private static void saveCookie(CookieManager cookieManager) {
        if (cookieManager != null) {
            QADCorePersistentCookieStore cookieStore = (QADCorePersistentCookieStore) cookieManager.getCookieStore();
            if (cookieStore != null) {
                cookieStore.persistentCookies();
            }
        }
    }

    /**
     * Returns an empty string unless the store is a QADCorePersistentCookieStore.
     */
    public static String getAppUserFromCookie(CookieStore cookieStore) {
        String appUser = "";
        if (cookieStore != null) {
            if (cookieStore instanceof QADCorePersistentCookieStore) {
                appUser = ((QADCorePersistentCookieStore) cookieStore).getAppUserFromLQQDomain();
            }
        }
        return appUser;
    }

    public static void updateOfflineAd(QAdOldSdkRequest request){

    }

    /**
     * 是否支持离线下载广告
     */
    public static boolean isSupportOfflineAd() {
        return false;
    }

    public static boolean isCPDVideo(String vid) {
        return false;
    }

    public static void resetUpdateInternal(){

    }

    public static boolean isSupportShare() {
        return false;
    }

    public static void preloadWidgetAd(boolean preload) {
    }

    public static Drawable getWidgetAdImage(Object widgetAd) {
        return null;
    }

    public static String getWidgetAdTitle(Object widgetAd) {
        return null;
    }

    public static int getWidgetAdType(Object widgetAd) {
        return 0;
    }

    public static void informWidgetAdExposure(Object controller, Object ad) {
    }

    public static Object createWidgetAdController() {
        return null;
    }

    /**
     * Always returns -1, the same value the qqlive flavor returns for a type it does not map.
     */
    private static int covertNewAdTypeToOld(int newAdType) {
        return -1;
    }

    public static void destroyWidgetAdController(Object controller) {
    }

    public static Object loadWidgetAd(Object controller, AdVideoInfo adVideoInfo, int adType,
            int pu, String sdtfrom, String platform, String mid) {
        return null;
    }
}
