/*
 * Holds one java.net CookieManager for the ad code and turns its cookies into a single name=value
 * string. initCookie must run first. Until it does, getCookieManager and getCookieListByUri return
 * null, getCookie returns an empty string, and saveCookiePersistent passes a null manager on.
 * Creating the manager and persisting it are both left to SdkDependency.
 */
package com.tencent.qqlive.qadcore.service;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcore.productflavors.qqlive.SdkDependency;
import com.tencent.qqlive.qadutils.QAdLog;

import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

public class QADCoreCookie {
    private static class AdCoreCookieHolder {
        private static QADCoreCookie INSTANCE = new QADCoreCookie();
    }
    private static final String TAG = "QADCoreCookie";

    public static QADCoreCookie getInstance() {
        return AdCoreCookieHolder.INSTANCE;
    }

    private QADCoreCookie() {
    }

    /**
     * Created only by initCookie and never replaced afterwards.
     */
    private CookieManager cookieManager = null;

    public CookieManager getCookieManager() {
        return cookieManager;
    }

    public synchronized List<HttpCookie> getCookieListByUri(URI uri ){
        if (null != cookieManager && null != uri) {
            return  cookieManager.getCookieStore().get(uri);
        }else{
            return null;
        }
    }

    /**
     * Synchronized and guarded by the null check, so concurrent or repeated calls create the
     * manager at most once.
     */
    public synchronized void initCookie() {
        QAdLog.i(TAG, "need get, cookie: " + "initCookie");
        if (null == cookieManager) {
            cookieManager = SdkDependency.initCookie();
        }
    }

    public void saveCookiePersistent(String uin) {
        SdkDependency.saveCookiePersistent(uin, cookieManager);
    }

    /**
     * Joins every cookie the store holds for uri as name=value followed by a semicolon, so cookies
     * a=1 and b=2 give "a=1;b=2;". When there are no cookies, the result is an empty string.
     */
    public String getCookie(URI uri){
        String cookieString = "";
        if(cookieManager == null){
            StringBuilder sb0 = StringOptimizer.obtainStringBuilder()
                    .append("error cookieManager is null, uri=")
                    .append(uri);
            StringOptimizer.recycleStringBuilder(sb0);
            QAdLog.e(TAG, sb0.toString());
            return cookieString;
        }
        StringBuilder sb1 = StringOptimizer.obtainStringBuilder()
                .append("getCookie start: ")
                .append(uri);
        StringOptimizer.recycleStringBuilder(sb1);
        QAdLog.i(TAG, sb1.toString());

        List<HttpCookie> cookies = cookieManager.getCookieStore().get(uri);

        StringBuilder sb2 = StringOptimizer.obtainStringBuilder()
                .append("getCookie cookies.size:")
                .append(cookies.size());
        StringOptimizer.recycleStringBuilder(sb2);
        QAdLog.i(TAG, sb2.toString());

        StringBuilder sb = new StringBuilder();
        for(HttpCookie cookie : cookies){
            sb.append(cookie.getName()).append("=").append(cookie.getValue()).append(";");
        }

        cookieString = sb.toString();

        // only the length is logged so cookie values stay out of the log
        StringBuilder sb3 = StringOptimizer.obtainStringBuilder()
                .append("getCookie end:")
                .append(cookieString.length());
        StringOptimizer.recycleStringBuilder(sb3);
        QAdLog.i(TAG, sb3.toString());
        return cookieString;
    }
}
