/*
 * Adds the app's ad cookies, taken from QADCoreCookie for the request URI, to an outgoing
 * URLConnection as a Cookie header. Injection happens when no default CookieHandler is installed.
 * It also happens when the default is a CookieManager whose store is not
 * QADCorePersistentCookieStore. In every other case nothing is added, including when the handler
 * is some other type or the API level is below Gingerbread.
 */
package com.tencent.qqlive.qadcore.network;

import android.os.Build;
import android.text.TextUtils;

import com.tencent.qqlive.qadcore.service.QADCoreCookie;
import com.tencent.qqlive.qadutils.QAdLog;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLConnection;

public class AdCoreCookieHelper {
    private static final String TAG = "AdCoreCookieHelper";

    /**
     * 在请求的时候，为url注入cookie
     */
    public static void injectCookieIfNessary(String address,
                                             URLConnection connection) {
        // 注入cookie
        CookieHandler cookieHandler = CookieHandler.getDefault();
        QAdLog.d(TAG, "injectCookieIfNessary, cookieHandler: " + cookieHandler);
        // A persistent store on the default CookieManager is skipped here, and in that case this
        // method adds no header.
        if (cookieHandler == null) {
            injectCookies(address, connection);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            if (cookieHandler instanceof CookieManager) {
                CookieManager cm = (CookieManager) cookieHandler;
                CookieStore cookieStore = cm.getCookieStore();
                QAdLog.d(TAG, "injectCookieIfNessary, CookieStore: " + cookieStore);
                if (!(cookieStore instanceof QADCorePersistentCookieStore)) {
                    injectCookies(address, connection);
                }
            }
        }
    }

    /**
     * Needs a non-empty address and a non-null connection, and must run before the connection
     * connects, because setRequestProperty is rejected once connected. A malformed URI is logged
     * and skipped, and an empty cookie string leaves the request headers untouched.
     */
    private static void injectCookies(String address, URLConnection connection) {
        if (!TextUtils.isEmpty(address) && (connection != null)) {
            try {
                String cookieString = QADCoreCookie.getInstance().getCookie(
                        new URI(address));
                QAdLog.d(TAG, "injectCookies, cookieString: " + cookieString);
                if (!TextUtils.isEmpty(cookieString)) {
                    connection.setRequestProperty("Cookie", cookieString);
                }
            } catch (URISyntaxException e) {
                QAdLog.e(TAG, "injectCookies error." + e.getMessage());
            }
        }
    }
}
