/*
 * Holds one process-wide hub for a hybrid web layer: init stores an Application and a
 * HybridConfig, and copies the config's network, web-config, device, logger, thread and tracer
 * services into fields. When init leaves one of those fields null, its getter builds a built-in
 * default on first use. The other service getters read straight from the config and answer null
 * without one. Web views are kept in an EventDispatcher2, through which plugins are found, invoked
 * and given config. loadUrl lets a view's plugin engine handle a URL first and otherwise starts a
 * background cookie check in syncCookies, whose results live in two static fields shared by every
 * caller.
 */
package com.tencent.hybrid;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.caster.thread.ThreadOptimizer;
import com.tencent.hybrid.api.CookieListener;
import com.tencent.hybrid.api.ContextNameProvider;
import com.tencent.hybrid.api.EventReporter;
import com.tencent.hybrid.api.HybridWebView;
import com.tencent.hybrid.api.PluginRegistry;
import com.tencent.hybrid.api.TaskPoster;
import com.tencent.hybrid.config.ConfigCompareCallback;
import com.tencent.hybrid.config.UrlConfigInterface;
import com.tencent.hybrid.cookie.Cookie;
import com.tencent.hybrid.event.EventDispatcher2;
import com.tencent.hybrid.interfaces.AppSettingInterface;
import com.tencent.hybrid.interfaces.AuthorInterface;
import com.tencent.hybrid.interfaces.DeviceApiInterface;
import com.tencent.hybrid.interfaces.DownloadInterface;
import com.tencent.hybrid.interfaces.LogInterface;
import com.tencent.hybrid.interfaces.ReportInterface;
import com.tencent.hybrid.interfaces.ThreadInterface;
import com.tencent.hybrid.trace.TracerFactory;
import com.tencent.hybrid.trace.TracerProvider;
import com.tencent.hybrid.ui.IHybridAdjunctUIBuilder;
import com.tencent.hybrid.util.NetUtil;
import com.tencent.hybrid.util.NetworkUtil;
import com.tencent.raft.raftannotation.RaftFactoryMethod;
import com.tencent.raft.raftannotation.RaftService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@RaftService
public class HybridManager {
    private static int cookieStatus = 0; //0 可以同步cookie  -1:未获取到所需cookie配置   >0:缺少部分cookie 每个bit代表一个cookie
    /**
     * Cleared at the start of each syncCookies call and set again by the background check it
     * posts.
     */
    private static boolean cookieEmpty = false; //同步的cookie是否为空，null或""


    /**
     * The service fields from networkInfo down are filled by init from the config, or built by
     * their own getter on first use while still null.
     */
    private HybridConfig config;
    private Application application;
    private CookieListener networkInfo;
    private PluginRegistry webConfig;
    private EventReporter logger;
    private TaskPoster threadHelper;
    private TracerProvider dataProvider;
    private ContextNameProvider deviceInfo;

    /**
     * Every view added through addPlugin lives here until removePlugin; lookups, calls and config
     * dispatch all go through this one dispatcher.
     */
    private EventDispatcher2 pluginRegistry = new EventDispatcher2();


    /**
     * Private, so the only instance is the one SingletonHolder creates.
     */
    private HybridManager() {

    }

    /**
     * Marked as the Raft factory method, so the framework also hands out the SingletonHolder
     * instance.
     */
    @RaftFactoryMethod
    public static HybridManager getInstance() {
        return SingletonHolder.instance;
    }

    public void addPlugin(HybridWebView view) {
        pluginRegistry.register(view);
    }

    public void removePlugin(HybridWebView view) {
        pluginRegistry.unregister(view);
    }

    /**
     * Passes the plugin config for webViewId to the dispatcher unchanged; which views receive it
     * is decided by EventDispatcher2.dispatchEvent.
     */
    public void registerPluginConfig(String tag, String webViewId, JSONObject plugin, JSONObject domainsJSON, List<String> h5Plugins) {
        pluginRegistry.dispatchEvent(tag, webViewId, plugin, domainsJSON, h5Plugins);
    }

    public HybridWebView getPlugin(String pluginId) {
        return pluginRegistry.findView(pluginId);
    }

    /**
     * Looks the view up by id and calls the action on it with the given args; false means no
     * registered view matched, and nothing was called.
     */
    public boolean invokePlugin(String pluginId, String action, String... args) {
        HybridWebView view = getPlugin(pluginId);
        if (view != null) {
            view.callFunction(action, args);
            return true;
        } else {
            return false;
        }
    }


    public Application getApplication() {
        return application;
    }

    public HybridConfig getConfig() {
        return config;
    }

    public CookieListener getNetworkInfo() {
        // When init left this null, a default is built once and kept; that default's
        // isCookieEnabled is false and only shouldSendCookie looks at its input.
        if (networkInfo == null) {
            networkInfo = createNetworkInfo();
        }
        return networkInfo;
    }

    public PluginRegistry getWebConfig() {
        if (webConfig == null) {
            webConfig = createWebConfig();
        }
        return webConfig;
    }

    public EventReporter getLogger() {
        if (logger == null) {
            logger = createLogger();
        }
        return logger;
    }

    public TaskPoster getThreadHelper() {
        if (threadHelper == null) {
            threadHelper = createThreadHelper();
        }
        return threadHelper;
    }

    public TracerProvider getDataProvider() {
        // Falls back to a new TracerFactory when the config supplied no data provider.
        if (dataProvider == null) {
            dataProvider = new TracerFactory();
        }
        return dataProvider;
    }

    public ContextNameProvider getDeviceInfo() {
        if (deviceInfo == null) {
            deviceInfo = createDeviceInfo();
        }
        return deviceInfo;
    }

    /**
     * The services below come only from the config passed to init; null without one.
     */
    public AppSettingInterface getAppSetting() {
        return config != null ? config.getAppSetting() : null;
    }

    /**
     * The bar builder of the state-machine page (fragment/component/HybridUIStyleHandler's); no builder of that
     * bar generation is built (dorlevel/hybrid/impl/BDHybridAdjunctUIBuilder stays out), so this answers null.
     */
    public IHybridAdjunctUIBuilder getTitleBarBuilder() {
        return null;
    }

    public ThreadInterface getThreadManager() {
        return config != null ? config.getThreadManager() : null;
    }

    public DownloadInterface getDownloader() {
        return config != null ? config.getDownloader() : null;
    }

    public AuthorInterface getAuthor() {
        return config != null ? config.getAuthor() : null;
    }

    public ReportInterface getReporter() {
        return config != null ? config.getReporter() : null;
    }

    public UrlConfigInterface getUrlConfigManager() {
        return config != null ? config.getUrlConfigManager() : null;
    }

    public DeviceApiInterface getDeviceApiInterface() {
        return config != null ? config.getDeviceApiInterface() : null;
    }

    public ConfigCompareCallback getConfigCompareCallback() {
        return config != null ? config.getConfigCompareCallback() : null;
    }

    /**
     * The config's log interface, or else one that writes through getLogger().
     */
    public LogInterface getLogInterface() {
        // Checked on every call, so a config log interface wins whenever one exists; otherwise a
        // new adapter is built per call that sends i, d and v to reportTip, w to reportWarning and
        // e to reportError of getLogger().
        if (config != null && config.getLogInterface() != null) {
            return config.getLogInterface();
        }
        return new LogInterface() {
            @Override
            public void i(String tag, String msg) {
                getLogger().reportTip(tag, msg);
            }

            @Override
            public void d(String tag, String msg) {
                getLogger().reportTip(tag, msg);
            }

            @Override
            public void v(String tag, String msg) {
                getLogger().reportTip(tag, msg);
            }

            @Override
            public void w(String tag, String msg) {
                getLogger().reportWarning(tag, msg);
            }

            @Override
            public void e(String tag, String msg) {
                getLogger().reportError(tag, msg);
            }
        };
    }

    /**
     * Fields are overwritten only when config is non-null; a null config keeps earlier services
     * but still clears config, so the config-backed getters then answer null. A config getter that
     * returns null leaves its field null, and the lazy getter builds the default later.
     */
    public void init(Application application, HybridConfig config) {
        this.application = application;
        this.config = config;
        if (this.config != null) {
            this.networkInfo = this.config.getNetworkInfo();
            this.webConfig = this.config.getWebConfig();
            this.deviceInfo = this.config.getDeviceInfo();
            this.logger = this.config.getLogger();
            this.threadHelper = this.config.getThreadHelper();
            this.dataProvider = this.config.getDataProvider();

        }
    }

    /**
     * The url goes into a mutable map so the plugin engine's handleEvent may replace it; cookies
     * are synced only when there is no view, no engine, or the engine returns false, and then for
     * the URL read back from the map.
     */
    public void loadUrl(HybridWebView webView, String url) {
        Map<String, Object> pluginParams = new HashMap<String, Object>();
        pluginParams.put("url", url);
        if (webView == null || webView.getPluginEngine() == null ||
                !webView.getPluginEngine().handleEvent(webView, pluginParams)) {
//            同步cookie
            syncCookies((String) pluginParams.get("url"));
        }

    }

    /**
     * 在后台线程检查url当前的cookie是否包含所需的cookie
     * cookieStatus 0 未检查  -1:未获取到所需cookie配置   >0:最低位为1，第i个缺少的cookie置位 (2 << i)
     *
     * @param url 当前需要同步的地址
     * @return "cookieEmpty|cookieStatus"
     */
    public String syncCookies(String url) {
        cookieEmpty = false;
        // The check runs only when the web config reports exactly one plugin and the URL is
        // non-empty; the built-in default reports 0, so without a config-supplied web config
        // nothing is posted.
        if (getWebConfig().getPluginCount() == 1 && !TextUtils.isEmpty(url)) {
            // Posted with a delay argument of 2 through the thread helper; the return below does
            // not wait for it.
            HybridManagerAccess.getThreadHelper().post(new Runnable() {
                @Override
                public void run() {
                    // 确保CookieSyncManager已创建
                    CookieSyncManager.createInstance(getInstance().getApplication());
                    // Reading cookies here needs the Application that init stored.
                    CookieManager cookieManager = CookieManager.getInstance();
                    String cookieStr = cookieManager.getCookie(url);
                    PluginRegistry mWebConfig = HybridManagerAccess.getWebConfig();
                    // The cookie header is masked by NetUtil before it is logged.
                    getLogger().reportTip("HybridManager", "cookie=" + NetUtil.maskCookies(cookieStr));
                    cookieEmpty = TextUtils.isEmpty(cookieStr);
                    // cookieStatus keeps its earlier value when the cookie string is empty or the
                    // web config is missing or not loaded.
                    if (!cookieEmpty && mWebConfig != null && mWebConfig.isLoaded()) {
                        HashMap<String, ArrayList<Cookie>> needCookie = mWebConfig.getPlugins(url);
                        // Starts at 1 so any checked result is non-zero; it becomes -1 when the
                        // web config names no required cookies for this url.
                        cookieStatus = 1;
                        if (needCookie == null || needCookie.size() == 0) {
                            cookieStatus = -1;
                        } else {
                            for (Map.Entry<String, ArrayList<Cookie>> entry : needCookie.entrySet()) {
                                ArrayList<Cookie> cookies = entry.getValue();
                                for (int i = 0; i < cookies.size(); i++) {
                                    Cookie cookie = cookies.get(i);
                                    // A required cookie counts as missing when it is null, empty
                                    // as text, or not found as a substring of the cookie header.
                                    if (cookie == null || TextUtils.isEmpty(cookie.toString()) || !cookieStr.contains(cookie.toString())) {
                                        // The bit is 2 << i, with i the index inside the current
                                        // entry's list, so different entries share bits: if
                                        // cookies 0 and 2 of a list are missing, the status
                                        // becomes 1 | 2 | 8 = 11.
                                        cookieStatus |= (2 << i);
                                    }
                                }
                            }
                        }
                    }
                }
            }, 2);
        }
        // Formatted as cookieEmpty|cookieStatus, for example false|11 or false|-1; both are
        // static, so the posted check may not have run yet and the values can come from an earlier
        // call, or be 0 if none has finished.
        return new StringBuilder().append(cookieEmpty).append('|').append(cookieStatus).toString();
    }

    /**
     * Default network info: every member answers a constant except shouldSendCookie, which
     * inspects the URL.
     */
    private CookieListener createNetworkInfo() {
        return new CookieListener() {

            @Override
            public boolean isCookieEnabled() {
                return false;
            }

            @Override
            public String getCookieDomain() {
                return "";
            }

            @Override
            public String buildCookie(Boolean isDomainCookie, Bundle bundle) {
                return "";
            }

            @Override
            public String getCookiePath() {
                return "wifi";
            }

            @Override
            public String getUserAgent() {
                return "";
            }

            @Override
            public String getUserAgent(Boolean isX5, Bundle extras) {
                return "";
            }

            @Override
            public String getUserId() {
                return "";
            }

            @Override
            public boolean hasCache(String eTag) {
                return false;
            }

            @Override
            public boolean shouldSendCookie(String url) {
                // True only for a hierarchical http or https URL whose query has asyncMode=3 or
                // sonic=1; an https URL with sonic=1 gives true, the same query on another scheme
                // gives false.
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                try {
                    Uri uri = Uri.parse(url.trim());
                    if (uri != null && uri.isHierarchical()) {
                        String scheme = uri.getScheme();
                        if ("http".equals(scheme) || "https".equals(scheme)) {
                            String asyncModeParam = uri.getQueryParameter("asyncMode");
                            if ("3".equals(asyncModeParam)) { // asyncMode = 3
                                return true;
                            }
                            String sonicParam = uri.getQueryParameter("sonic");
                            if ("1".equals(sonicParam)) {  // sonic = 1
                                return true;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        };
    }

    /**
     * Default web config: not loaded, zero plugins, no cookie map, no permissions and no config
     * values; registerPlugin reports success without storing anything.
     */
    private PluginRegistry createWebConfig() {
        return new PluginRegistry() {
            @Override
            public boolean isLoaded() {
                return false;
            }

            @Override
            public int getPluginCount() {
                return 0;
            }

            @Override
            public long getLastUpdateTime() {
                return 0;
            }

            @Override
            public HashMap<String, ArrayList<Cookie>> getPlugins(String url) {
                return null;
            }

            @Override
            public String getPluginVersion(String pkgName) {
                return "";
            }

            @Override
            public boolean registerPlugin(String pkgName, String api, String js, String version) {
                return true;
            }

            @Override
            public boolean hasPermission(String url, String scheme, String namespace, String method) {
                return false;
            }

            @Override
            public String getConfig(String key) {
                return null;
            }

            @Override
            public long getSessionId() {
                return 0;
            }


        };
    }

    /**
     * Default reporter that writes each report to android.util.Log under the given tag.
     */
    private EventReporter createLogger() {
        return new EventReporter() {

            @Override
            public void reportTip(String tag, String key) {
                Log.d(tag, key);
            }

            @Override
            public void reportWarning(String tag, String content) {
                Log.w(tag, content);
            }

            @Override
            public void reportLog(String tag, String content) {
                Log.e(tag, content);
            }

            @Override
            public void reportError(String tag, String content) {
                Log.i(tag, content);
            }
        };
    }

    /**
     * Default thread helper: postImmediately and post each start the runnable on a new thread
     * through ThreadOptimizer.start and ignore null, while postToMainThread queues it on the main
     * looper.
     */
    private TaskPoster createThreadHelper() {
        return new TaskPoster() {
            // Bound to the main looper and created once for each default helper.
            Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void postImmediately(Runnable runnable) {
                if (null != runnable) {
                    ThreadOptimizer.start(new Thread(runnable),
                            "/data/landun/workspace/app/build/intermediates/transforms/FrescoFixPlugin/release/150.jar",
                            "com.tencent.hybrid.HybridManager$4", "postImmediately", "()V");
                }
            }

            @Override
            public void post(Runnable runnable, int delay) {
                if (null != runnable) {
                    ThreadOptimizer.start(new Thread(runnable),
                            "/data/landun/workspace/app/build/intermediates/transforms/FrescoFixPlugin/release/150.jar",
                            "com.tencent.hybrid.HybridManager$4", "post", "()V");
                }
            }

            @Override
            public void cancel(Runnable runnable) {
                handler.post(runnable);
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                handler.post(runnable);
            }
        };
    }

    /**
     * Default device info that caches each looked-up value in a field; a null or empty answer is
     * not treated as cached, so the lookup repeats on the next call.
     */
    private ContextNameProvider createDeviceInfo() {
        return new ContextNameProvider() {
            private String mIMEI = "";
            private String iccid = "";

            @Override
            @SuppressLint("MissingPermission")
            public String getProcessName(Context context) {
                if (mIMEI != null && mIMEI.length() > 0) {
                    return mIMEI;
                } else {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        // From API 23 the READ_PHONE_STATE permission is checked at run time and
                        // an empty string is kept when it is not granted; on older releases
                        // getDeviceId is called directly.
                        if (android.os.Build.VERSION.SDK_INT >= 23) {
                            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                mIMEI = telephonyManager.getDeviceId();
                            } else {
                                mIMEI = "";
                            }
                        } else {
                            mIMEI = telephonyManager.getDeviceId();
                        }
                    } catch (Exception ex) {
                        // Any exception from the lookup is reported through the shared logger's
                        // reportLog, and mIMEI keeps its earlier value.
                        EventReporter reporter = HybridManagerAccess.getLogger();
                        StringBuilder errMsg = StringOptimizer.obtainStringBuilder().append("SystemUtil.getIMEI error:").append(ex.getMessage());
                        StringOptimizer.recycleStringBuilder(errMsg);
                        reporter.reportLog("HybridManager", errMsg.toString());
                    }
                }
                return mIMEI;
            }

            @Override
            public String getPackageLabel(Context context) {
                if (iccid != null && iccid.length() > 0) {
                    return iccid;
                } else {
                    // Stores whatever NetworkUtil.getSubscriberId returns, so a null or empty
                    // result is fetched again on the next call.
                    iccid = NetworkUtil.getSubscriberId(context);
                }
                return iccid;
            }
        };
    }


    /**
     * The JVM creates the instance once, when getInstance first touches this holder class.
     */
    private static class SingletonHolder {
        private static final HybridManager instance = new HybridManager();
    }
}
