/*
 * Process-wide entry point that web views call for offline resource caching. init wires in a host
 * and config, fills in a default cache and strategy, and builds the request handler and preload
 * manager; until init succeeds, the other calls do nothing or return null or false. Request
 * interception and response storing are delegated to the handler and gated by initialized and the
 * closed switch. Script injection is further gated by metaEnabled, and config fetching by
 * configEnabled. log sends messages to logcat and to an optional listener taken from the config.
 */
package com.tencent.offline.cache;

import android.util.Log;

import com.tencent.O0000OOo.cache.DefaultResourceCache;
import com.tencent.O0000OOo.cache.ResourceCache;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.offline.model.ModuleRef;
import com.tencent.offline.model.SonicResponse;
import com.tencent.smtt.sdk.WebView;

public class WebOfflineManager {

    private static volatile WebOfflineManager instance = null;

    private OfflineCacheConfig config = null;
    private OfflineHost host = null;
    private WebOfflineRequestHandler requestHandler = null;
    private PreloadManager injector = null;

    private boolean initialized = false; //初始化完成
    private boolean closed = false; //关闭cache
    private boolean configEnabled = false; //控制拉取config
    private boolean metaEnabled = false; //是否建立JS通道

    private WebOfflineManager() {
    }

    /**
     * Takes the class lock on every call, so the instance is created exactly once.
     */
    public static WebOfflineManager getInstance() {
        synchronized (WebOfflineManager.class) {
            if (instance == null) {
                instance = new WebOfflineManager();
            }
        }

        return instance;
    }

    /**
     * Runs its setup only while not yet initialized. A failed storage init leaves initialized
     * false, so a later call repeats every step with the new host and config. Returns whether
     * cache storage is ready.
     */
    public boolean init(OfflineHost host, OfflineCacheConfig config) {
        if (!initialized) {
            this.host = host;//必须放在前面
            this.config = config;

            boolean success = initStorage(config);
            // Built after initStorage because the handler's constructor reads the cache settings
            // and strategy that initStorage may have just defaulted.
            requestHandler = new WebOfflineRequestHandler();
            injector = new PreloadManager();
            injector.evictExpiredConfigs();
            initialized = success;
        }
        return initialized;
    }

    /**
     * Puts a DefaultResourceCache and a DefaultWebOfflineStrategy into the config when they are
     * absent, then returns the cache's own init result.
     */
    private boolean initStorage(OfflineCacheConfig config) {
        ResourceCache resourceCache = config.getCacheSettings();
        if (resourceCache == null) {
            resourceCache = new DefaultResourceCache();
            config.setCacheSettings(resourceCache);
        }
        if (config.getStrategy() == null) {
            config.setStrategy(new DefaultWebOfflineStrategy());
        }
        return resourceCache.initCache();
    }

    /**
     * Flushes the stats gathered on the previous page before the new page loads, even when caching
     * is closed.
     */
    public void onPageStarted(WebView webView) {
        if (initialized) {
            if (requestHandler != null) {
                requestHandler.flushStats();//统计缓存命中的资源
            }
            if (!closed && metaEnabled) {
                if (injector != null) {
                    injector.injectScript(webView);//道框架通信
                }
            }
        }
    }

    public void onPageFinished(WebView webView, String sessionId) {
        if (initialized && !closed && metaEnabled) {
            if (injector != null) {
                injector.addJsInterface(webView, sessionId);//道框架通信
            }
        }
    }

    /**
     * Clears the preload manager, then clears expired cache entries and returns the result of that
     * cleanup.
     */
    public boolean isOfflineReady() {
        if (initialized && injector != null && requestHandler != null) {
            injector.clear();
            return requestHandler.isStorageReady();
        }
        return false;
    }

    public void disable() {
        closed = true;
        log(Log.DEBUG, "webOffline_WebOfflineManager", "close webOffline");
    }

    /**
     * Only stores the flags; they take effect on the next onPageStarted, onPageFinished or
     * fetchOfflineConfig call.
     */
    public void updateSwitches(boolean configEnable, boolean metaEnable) {
        configEnabled = configEnable;
        metaEnabled = metaEnable;
        StringBuilder sb = StringOptimizer.obtainStringBuilder().append("configEnable ").append(configEnable)
                .append(" metaEnable ").append(metaEnable);
        log(Log.DEBUG, "webOffline_WebOfflineManager", sb.toString());
        StringOptimizer.recycleStringBuilder(sb);
    }

    public void enable() {
        closed = false;
        log(Log.DEBUG, "webOffline_WebOfflineManager", "open webOffline");
    }

    public SonicResponse shouldInterceptRequest(ModuleRef moduleRef) {
        if (initialized && !closed) {
            if (requestHandler != null) {
                return requestHandler.handleRequest(moduleRef);
            }
        }

        return null;
    }

    /**
     * The int state is passed on as the handler's errorCode, and the long errorCode as its
     * duration.
     */
    public boolean cacheResponse(SonicResponse response, int state, long errorCode) {
        if (initialized && !closed) {
            if (requestHandler != null) {
                return requestHandler.storeResponse(response, state, errorCode);
            }
        }

        return false;
    }

    public void fetchOfflineConfig(String appName,final PreloadCallback callback){
        if (initialized && !closed && configEnabled && injector != null) {
            // Replaces the {appName} placeholder, so appName "news" makes the path end in
            // /latest/news/index.json.
            getConfig().setReferer(appName);
            String url = new String("https://resources.example/offline-resource-config/latest/{appName}/index.json")
                    .replace("{appName}",appName);
            injector.preload(url,callback);
        }
    }

    /**
     * Does nothing until init sets a config. With a config, logcat output needs
     * config.isEnabled(), while the listener receives every message, including levels other than
     * the four handled here.
     */
    public final void log(int level, String tag, String message) {
        if (config != null) {
            if (config.isEnabled()) {
                switch (level) {
                    case Log.DEBUG:
                        android.util.Log.d(tag, message);
                        break;
                    case Log.INFO:
                        android.util.Log.i(tag, message);
                        break;
                    case Log.WARN:
                        android.util.Log.w(tag, message);
                        break;
                    case Log.ERROR:
                        android.util.Log.e(tag, message);
                        break;
                }
            }

            OfflineLogListener logListener = config.getLogListener();
            if (logListener != null) {
                logListener.log(level, tag, message);
            }
        }
    }

    public OfflineHost getHost() {
        return host;
    }

    public OfflineCacheConfig getConfig() {
        return config;
    }
}
