/*
 * Connects a web view's JS bridge to a set of plugins and scheme handlers. The constructor fills
 * the plugin map from a PluginProvider and the handler map from a HandlerRegistry, then attaches a
 * PluginContext. Bridge URLs are routed to the handler registered under the URL's scheme. Events
 * and requests are offered to plugins one at a time until one of them claims it, and slow plugins
 * are logged. Host lifecycle calls are fanned out to every plugin in the map.
 */
package com.tencent.hybrid.plugin;

import android.content.Intent;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.hybrid.HybridLog;
import com.tencent.hybrid.api.HybridWebView;
import com.tencent.hybrid.jsbridge.plugin.JsPlugin;
import com.tencent.hybrid.jsbridge.plugin.PluginProvider;
import com.tencent.hybrid.jsbridge.parse.BridgeHandler;
import com.tencent.hybrid.jsbridge.parse.HandlerRegistry;
import com.tencent.hybrid.util.NetUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class JsPluginEngine implements JsPluginHost {
    private static final String TAG = "JsPluginEngine";
    /**
     * Null until attachContext runs, so plugins attached during construction get no setEngine call
     * from attachPlugin.
     */
    private PluginContext context;
    /**
     * Kept so that getPlugin can ask the provider for further plugins after construction.
     */
    private PluginProvider pluginLoader;
    /**
     * Keyed by plugin name, so a later plugin with the same name replaces the earlier one.
     * ConcurrentHashMap iteration order is unspecified, so the order in which plugins are offered
     * events is not their registration order.
     */
    private ConcurrentHashMap<String, JsPlugin> plugins;
    /**
     * Keyed by handler name; handleJsRequest looks handlers up by URL scheme, so the two must
     * match exactly.
     */
    private ConcurrentHashMap<String, BridgeHandler> schemeHandlers;

    @Override
    public Map getPlugins() {
        return getPluginMap();
    }

    /**
     * The order matters: attachContext iterates the plugin map, so initPlugins must create that
     * map first.
     */
    public JsPluginEngine(PluginContext context, HandlerRegistry registry, PluginProvider loader) {
        this.initPlugins(loader);
        this.initSchemeHandlers(registry);
        this.attachContext(context);
    }

    /**
     * Each plugin first gets onStart, then attachPlugin, which calls onResume. Because
     * ConcurrentHashMap rejects null keys, a plugin whose getName returns null makes put throw
     * NullPointerException.
     */
    private void initPlugins(PluginProvider loader) {
        this.pluginLoader = loader;
        this.plugins = new ConcurrentHashMap();
        if (loader != null) {
            List<JsPlugin> list = loader.getPlugins();
            if (list != null && list.size() > 0) {
                Iterator iterator = list.iterator();

                while (iterator.hasNext()) {
                    JsPlugin next = (JsPlugin) iterator.next();
                    this.plugins.put(next.getName(), next);
                }
            }
        }

        // Iterating the map rather than the list means a plugin replaced by a same-named one is
        // never started.
        Iterator<JsPlugin> iterator2 = this.plugins.values().iterator();

        while (iterator2.hasNext()) {
            JsPlugin plugin = iterator2.next();
            plugin.onStart();
            this.attachPlugin(plugin);
        }
    }

    private void initSchemeHandlers(HandlerRegistry factory) {
        this.schemeHandlers = new ConcurrentHashMap();
        // With no registry the handler map stays empty, and every handleJsRequest call returns
        // false.
        if (factory == null) {
            HybridLog.debug(TAG, "has no extra parserFactory");
        } else {
            List<BridgeHandler> list = factory.getHandlers();
            if (list != null && list.size() > 0) {
                for (BridgeHandler jsPlugin : list) {
                    this.schemeHandlers.put(jsPlugin.getName(), jsPlugin);
                    // Each handler gets a reference back to this engine.
                    jsPlugin.setPluginEngine(this);
                }
            }

        }
    }

    /**
     * Adds or replaces the plugin under its name and calls onResume and, once a context exists,
     * setEngine. Unlike the constructor path, it does not call onStart or onCreate on the plugin.
     */
    public void onCreate(JsPlugin plugin) {
        if (plugin != null) {
            this.plugins.put(plugin.getName(), plugin);
            this.attachPlugin(plugin);
        }
    }

    /**
     * Asks the provider on every call instead of reading the local map, and registers whatever it
     * returns. Repeated lookups therefore call onResume again each time. Without a provider the
     * result is null.
     */
    @Override
    public JsPlugin getPlugin(String id) {
        JsPlugin plugin = null;
        if (this.pluginLoader != null) {
            plugin = this.pluginLoader.getPlugin(id);
            this.onCreate(plugin);
        }
        return plugin;
    }

    @Override
    public boolean handleJsRequest(HybridWebView hybridView, String url) {
        return this.handleJsRequest(hybridView, url, (String) null);
    }

    /**
     * Returns false for a null view, an empty URL, a URL with no scheme, or a scheme with no
     * handler. Otherwise it returns the handler's own answer.
     */
    public boolean handleJsRequest(HybridWebView hybridView, String url, String jsonParameters) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder().append("handleJsRequest, url=").append(url);
        StringOptimizer.recycleStringBuilder(sb);
        HybridLog.debug(TAG, sb.toString());
        if (hybridView != null && !TextUtils.isEmpty(url)) {
            String scheme = NetUtil.getUriScheme(url);
            if (scheme == null) {
                return false;
            } else {
                BridgeHandler scheme1 = (BridgeHandler) this.schemeHandlers.get(scheme);
                if (scheme1 == null) {
                    HybridLog.warn(TAG, "canHandleJsRequest wrong scheme");
                    return false;
                } else {
                    return scheme1.handleRequest(hybridView, url, jsonParameters);
                }
            }
        } else {
            HybridLog.error(TAG, "canHandleJsRequest error, hybridView or url null");
            return false;
        }
    }

    @Override
    public boolean handleEvent(HybridWebView hybridView, String event, int status, Map<String, Object> data) {
        if (this.plugins != null) {
            Iterator<JsPlugin> iterator = this.plugins.values().iterator();

            while (iterator.hasNext()) {
                JsPlugin plugin = iterator.next();
                if (plugin != null) {
                    long sttime = System.currentTimeMillis();
                    StringBuilder sb;
                    if (plugin.handleEvent(hybridView, event, status, data)) {
                        long costTime = System.currentTimeMillis() - sttime;
                        if (costTime > 500L) {
                            sb = StringOptimizer.obtainStringBuilder().append("plugin [").append(plugin.getClass().getSimpleName()).append("] ").append("handleEvent too long: ").append(costTime).append("ms");
                            StringOptimizer.recycleStringBuilder(sb);
                            HybridLog.warn(TAG, sb.toString());
                        }

                        return true;
                    }

                    long costTime = System.currentTimeMillis() - sttime;
                    if (costTime > 50L) {
                        sb = StringOptimizer.obtainStringBuilder();
                        sb = sb.append("plugin [").append(plugin.getClass().getSimpleName()).append("] ").append("ignore ").append("handleEvent too long: ").append(costTime).append("ms");
                        StringOptimizer.recycleStringBuilder(sb);
                        HybridLog.warn(TAG, sb.toString());
                    }
                }
            }
        }

        return false;
    }

    @Override
    public Object handleRequest(HybridWebView hybridView, String command, int type) {
        Iterator<JsPlugin> iterator = plugins.values().iterator();
        while (iterator.hasNext()) {
            JsPlugin jsPlugin = iterator.next();
            if (jsPlugin == null) {
                continue;
            }
            long stTime = System.currentTimeMillis();
            Object obj = jsPlugin.handleEventNoResult(hybridView, command, type);
            if (obj == null) {
                long costTime = System.currentTimeMillis() - stTime;
                if (costTime > 50 && costTime > 50) {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb = sb.append("plugin [").append(jsPlugin.getClass().getSimpleName()).append("] ")
                            .append("ignore ").append("handleEvent too long: ").append(costTime).append("ms");
                    StringOptimizer.recycleStringBuilder(sb);
                    HybridLog.warn(TAG, sb.toString());
                }
                continue;
            }
            long costTime = System.currentTimeMillis() - stTime;
            if (costTime > 500) {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb = sb.append("plugin [").append(jsPlugin.getClass().getSimpleName()).append("] ")
                        .append("handleEvent too long: ").append(costTime).append("ms");
                StringOptimizer.recycleStringBuilder(sb);
                HybridLog.warn(TAG, sb.toString());
            }
            return obj;
        }
        return null;
    }

    @Override
    public boolean handleEvent(HybridWebView hybridView, String event, int type, int code) {
        // The code is boxed into the map under "errorCode" and passed through the map-based
        // handleEvent.
        Map<String, Object> map = new HashMap<>();
        map.put("errorCode", code);
        return this.handleEvent(hybridView, event, type, map);
    }

    @Override
    public boolean handleEvent(HybridWebView hybridView, Map<String, Object> data) {
        // The map's "url" entry becomes the event name and the type is fixed at 11. data must not
        // be null, and its "url" entry must be a String or absent, or the cast fails.
        return this.handleEvent(hybridView, (String) data.get("url"), 11, data);
    }

    /**
     * Returns the engine's own map, not a copy, so changes made through it change which plugins
     * receive calls.
     */
    public ConcurrentHashMap<String, JsPlugin> getPluginMap() {
        return this.plugins;
    }

    private void attachPlugin(JsPlugin plugin) {
        if (plugin != null) {
            plugin.onResume();
            if (this.context != null) {
                plugin.setEngine(this.context);
            }

        }
    }

    @Override
    public void onCreate(HybridWebView hybridView) {
        if (hybridView != null) {
            if (this.context != null) {
                this.context.setHybridView(hybridView);
            }

            if (this.plugins != null && this.plugins.size() > 0) {
                Iterator<JsPlugin> iterator = this.plugins.values().iterator();

                while (iterator.hasNext()) {
                    JsPlugin next = iterator.next();
                    next.onAttach(hybridView);
                }
            }

        }
    }

    @Override
    public void onActivityResult(HybridWebView hybridView, int requestCode, int resultCode, Intent data) {
        if (this.plugins != null) {
            Iterator<JsPlugin> iterator = this.plugins.values().iterator();

            while (iterator.hasNext()) {
                JsPlugin plugin = iterator.next();
                // Plugins take the Intent before the two codes, so the arguments are passed in a
                // different order here.
                plugin.onActivityResult(hybridView, data, requestCode, resultCode);
            }
        }
    }

    @Override
    public void onVisibilityChanged(HybridWebView hybridView, boolean isVisible) {
        if (this.plugins != null) {
            Iterator<JsPlugin> iterator = this.plugins.values().iterator();

            while (iterator.hasNext()) {
                JsPlugin plugin = iterator.next();
                plugin.onVisibilityChanged(isVisible);
            }
        }
    }

    @Override
    public void onDestroy(HybridWebView hybridView) {
        if (this.plugins != null) {
            Iterator<JsPlugin> iterator = this.plugins.values().iterator();

            while (iterator.hasNext()) {
                JsPlugin plugin = iterator.next();
                long stTime = System.currentTimeMillis();

                try {
                    plugin.onDestroy();
                    plugin.onDetach(hybridView);
                } catch (Exception e) {
                    String message = e.getMessage();
                    if (message == null) {
                        message = "";
                    }
                    HybridLog.error(TAG, message);
                    e.printStackTrace();
                }

                long costTime = System.currentTimeMillis() - stTime;
                if (costTime > 1000L) {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb = sb.append("plugin [").append(plugin.getClass().getSimpleName()).append("] ").append("onDestroy too long: ").append(costTime).append("ms");
                    StringOptimizer.recycleStringBuilder(sb);
                    HybridLog.warn(TAG, sb.toString());
                }
            }
        }
    }

    @Override
    public void onStart(HybridWebView hybridView) {
        if (this.plugins != null) {
            Iterator<JsPlugin> iterator = this.plugins.values().iterator();

            while (iterator.hasNext()) {
                JsPlugin next = iterator.next();
                next.onPause();
            }
        }

    }

    @Override
    public void onResume(HybridWebView hybridView) {
        if (this.plugins != null) {
            Iterator<JsPlugin> iterator = this.plugins.values().iterator();

            while (iterator.hasNext()) {
                JsPlugin plugin = iterator.next();
                plugin.onResume();
            }
        }
    }

    @Override
    public void onStop(HybridWebView hybridView) {
        if (this.plugins != null) {
            Iterator<JsPlugin> iterator = this.plugins.values().iterator();

            while (iterator.hasNext()) {
                JsPlugin next = iterator.next();
                next.onStop();
            }
        }
    }

    @Override
    public void onPause(HybridWebView hybridView) {
        if (this.plugins != null) {
            Iterator<JsPlugin> iterator = this.plugins.values().iterator();

            while (iterator.hasNext()) {
                JsPlugin next = iterator.next();
                next.onRestart();
            }
        }
    }

    /**
     * Sets the context, which may be null, and then calls setEngine and onCreate on each plugin.
     * The for-loop's update clause runs next.onCreate() after each body, so every plugin gets
     * setEngine before onCreate.
     */
    public void attachContext(PluginContext context) {
        this.context = context;

        JsPlugin next;
        for (Iterator<JsPlugin> iterator = this.plugins.values().iterator(); iterator.hasNext(); next.onCreate()) {
            next = iterator.next();
            next.setEngine(this.context);
        }
    }

    @Override
    public HybridWebView getHybridView() {
        return this.context != null ? this.context.getHybridView() : null;
    }
}
