/*
 * Manages cookies for web pages, plus setup of the Sonic engine and web preloading, all through
 * one shared instance. syncCookie chooses where a page's cookies come from. It uses cookies passed
 * in the Intent if there are any. If not, it fetches them from the login interface when the user
 * is logged in. Otherwise it writes a logged-out marker cookie. Each write path that calls
 * syncCookieInternal ends with a CookieSyncManager sync, and syncCookie and the other cookie entry
 * points create the sync manager for the application before they use the cookie store.
 */
package com.tencent.vas.component.webview;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.tencent.hybrid.HybridManager;
import com.tencent.hybrid.HybridSdk;
import com.tencent.hybrid.cookie.Cookie;
import com.tencent.hybrid.interfaces.AuthorInterface;
import com.tencent.hybrid.interfaces.IHybridView;
import com.tencent.hybrid.util.NetUtil;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.tencent.vas.component.webview.sonic.SonicRuntime;
import com.tencent.vas.component.webview.webviewplugin.WebAccelerateHelper;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class WebViewManager {
    private static final String TAG = "WebViewManager";
    public boolean isForceSystemWebView = false;

    private WebViewManager() {
    }

    /**
     * Lazy holder idiom: INSTANCE is built the first time getInstance loads SingletonHolder, and
     * JVM class initialisation makes sure only one instance is ever created, even across threads.
     */
    public static WebViewManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final WebViewManager INSTANCE = new WebViewManager();
    }

    /**
     * 传入外部QbSdk.PreInitCallback，内部会触发WebAccelerateHelper的预加载
     */
    public WebViewManager preInit(Context context, QbSdk.PreInitCallback callback) {
        // Returns this so that calls can be chained after preloading starts.
        final WebAccelerateHelper webAccelerateHelper = WebAccelerateHelper.getInstance();
        webAccelerateHelper.preInit(context, callback);

        return this;
    }

    /**
     * 使用默认的空QbSdk.PreInitCallback触发WebAccelerateHelper的预加载
     */
    public WebViewManager preInit(Context context) {
        final WebAccelerateHelper webAccelerateHelper = WebAccelerateHelper.getInstance();

        // Empty callback, for callers that do not need to know when the core or view finishes
        // initialising.
        webAccelerateHelper.preInit(context, new QbSdk.PreInitCallback() {
            @Override public void onViewInitFinished(boolean isSuccess) {
            }

            @Override public void onCoreInitFinished() {
            }
        });

        return this;
    }

    public void removeSession(Context context) {
        WebAccelerateHelper.removeSession(context);
    }

    /**
     * 获取SonicEngine，未创建时使用默认配置创建
     */
    public SonicEngine getSonicEngine() {
        // A default config is built on every call, but it is only used if no engine exists yet.
        return this.getSonicEngine(new SonicConfig.Builder().build());
    }

    /**
     * 获取SonicEngine，未创建时使用传入的配置创建
     *
     * @param sonicConfig sonic配置
     */
    public SonicEngine getSonicEngine(SonicConfig sonicConfig) {
        // When getInstance is not yet allowed, no engine has been created, so one is created with
        // a runtime bound to the application. Once an engine exists, the sonicConfig passed in is
        // ignored.
        if (!SonicEngine.isGetInstanceAllowed()) {
            return SonicEngine.createInstance(
                    new SonicRuntime(HybridManager.getInstance().getApplication()), sonicConfig);
        }
        return SonicEngine.getInstance();
    }

    /**
     * 预先创建一个Sonic的Session
     *
     * @param url 通过url来区分不同的sonic session
     */
    public void preInitSonicSession(String url) {
        WebViewLog.d("SonicImpl_WebViewManager", "preInit sonic url=" + url);

        SonicEngine sonicEngine = getSonicEngine();
        // Sessions are keyed by url and use a default session config. WebViewDirector makes the
        // same call during its pre-init step.
        sonicEngine.preCreateSession(url, new SonicSessionConfig.Builder().build());
    }

    /**
     * 同步key
     *
     * @param webView          当前的webview
     * @param url              网页url
     * @param requestParamsMap 当前的map
     */
    public void syncCookie(IHybridView webView, String url, Map<String, Object> requestParamsMap,
                           Intent intent) {
        // The sync manager must exist before syncCookieInternal can sync without hitting its
        // fallback.
        CookieSyncManager.createInstance(HybridManager.getInstance().getApplication());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        HashMap<String, ArrayList<Cookie>> cks = null;
        int code = 1;
        AuthorInterface authorInterface = HybridSdk.author();
        // Cookies passed in the Intent take priority. The login interface is asked for cookies
        // only when the Intent carries none.
        if (intent.hasExtra("webview_cookies")) {
            Serializable result = intent.getSerializableExtra("webview_cookies");
            // A bare list belongs to the page url alone. For example, a list of two cookies
            // becomes {url: [c1, c2]}. A HashMap extra is used as it is, as a map from domain to
            // cookie list.
            if (result instanceof ArrayList) {
                ArrayList<Cookie> keys = (ArrayList<Cookie>) intent.getSerializableExtra(
                        "webview_cookies");
                if (keys != null && keys.size() > 0) {
                    cks = new HashMap<String, ArrayList<Cookie>>();
                    cks.put(url, keys);
                }
            } else if (result instanceof HashMap) {
                cks = (HashMap<String, ArrayList<Cookie>>) intent.getSerializableExtra(
                        "webview_cookies");
            }

            // A missing or empty map writes nothing and skips the sync.
            if (cks != null && cks.size() > 0) {
                setCookies(cks);
            }
        } else {
            if (authorInterface != null && authorInterface.isLogin()) {
                boolean isAvoidLoginWeb = intent.getBooleanExtra("avoidLoginWeb", false);
                // 免登录的webview不需要强行注入cookie
                if (!isAvoidLoginWeb) {
                    cks = authorInterface.getWebCookie(url);
                    long startTime = SystemClock.uptimeMillis();
                    // code becomes -1 only when the login interface returns no cookies. It is used
                    // only in the debug log.
                    if (cks == null || cks.size() == 0) {
                        code = -1;
                    } else {
                        setCookies(cks);
                    }
                    // Both timings are measured and logged only in debug builds.
                    long setCookieTime = startTime;
                    if (HybridSdk.isDebugVersion()) {
                        setCookieTime = SystemClock.uptimeMillis();
                        WebViewLog.d(TAG, "Get key cost=" + (setCookieTime - startTime) + " code: " + code);
                    }
                    // The url is recorded in requestParamsMap only on this logged-in, non-avoid
                    // path.
                    requestParamsMap.put("url", url);
                    if (HybridSdk.isDebugVersion()) {
                        WebViewLog.d(TAG, "Set key cookies cost=" +
                                (SystemClock.uptimeMillis() - setCookieTime));
                    }
                }
            } else {
                // Logged out: the page gets a login_key_set_failed marker and an EXPIRES cookie
                // stamped ten seconds (10000 ms) ahead, in US-locale UTC format. Then it syncs at
                // once.
                SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                String dateStr = format.format(new Date(System.currentTimeMillis() + 10000L));

                cookieManager.setCookie(url, "login_key_set_failed=AlreadyLogout;");
                cookieManager.setCookie(url, "EXPIRES=" + dateStr + ";");
                syncCookieInternal();
                WebViewLog.e(TAG, "Error: User already logout" );
            }
        }
        // Cookie values and the url are masked before logging.
        WebViewLog.i(TAG, "Get final cookie: " + NetUtil.maskCookies(cookieManager.getCookie(
                            url)) + " From " + NetUtil.maskSecrets(url));
    }

    private void setCookies(HashMap<String, ArrayList<Cookie>> cks) {
        // Entries whose list is null or empty are dropped, and each Cookie is written in its
        // toString form. Sync runs only when at least one domain remains.
        HashMap<String, String[]> cookiesToBeSet = new HashMap<String, String[]>();
        for (Map.Entry<String, ArrayList<Cookie>> entry : cks.entrySet()) {
            String domain = entry.getKey();
            ArrayList<Cookie> cookies = entry.getValue();
            if (cookies != null && cookies.size() > 0) {
                String[] cookieArr = new String[cookies.size()];
                for (int i = 0; i < cookies.size(); i++) {
                    cookieArr[i] = cookies.get(i).toString();
                }
                cookiesToBeSet.put(domain, cookieArr);
            }
        }
        if (cookiesToBeSet.size() > 0) {
            // All domains are written in one call, then synced once.
            CookieManager.getInstance().setCookies(cookiesToBeSet);
            syncCookieInternal();
        }
    }

    /**
     * Syncs cookies to storage. If getInstance throws IllegalStateException because no manager
     * exists yet, it creates the manager and retries once.
     */
    private void syncCookieInternal() {
        try {
            CookieSyncManager.getInstance().sync();
        } catch (IllegalStateException exception) {
            // CookieSyncManager未初始化时先创建再同步
            CookieSyncManager.createInstance(HybridManager.getInstance().getApplication());
            CookieSyncManager.getInstance().sync();
            WebViewLog.w(TAG, "sync failed, createInstance first");
        }
    }

    /**
     * Returns the stored cookie string for url. When the store has none, it returns the logged-out
     * marker string from getLoginFailedCookie instead.
     */
    public String getCookie(String url) {
        CookieSyncManager.createInstance(HybridManager.getInstance().getApplication());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String curCookie = cookieManager.getCookie(url);
        if (curCookie == null) {
            curCookie = getLoginFailedCookie();
        }
        return curCookie;
    }

    /**
     * Builds the same marker and ten-second expiry as the logged-out branch of syncCookie, but as
     * one string, without writing it to the store.
     */
    public String getLoginFailedCookie() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String dateStr = format.format(new Date(System.currentTimeMillis() + 10000L));
        return "login_key_set_failed=AlreadyLogout; EXPIRES="
                + dateStr + ";";
    }


    public void clearCookie() {
        CookieSyncManager.createInstance(HybridManager.getInstance().getApplication());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Removes every stored cookie. No sync is called here.
        cookieManager.removeAllCookie();
    }
}
