package com.tencent.hybrid.jsapi.plugin;

import com.tencent.hybrid.jsbridge.plugin.JsPlugin;
import com.tencent.hybrid.jsbridge.plugin.PluginProvider;

import java.util.List;

/**
 * Base of an app's plugin factory, handed to the plugin engine as its provider: the engine builds
 * the preload plugins when it starts and asks for a namespace's plugin when a call names one it
 * does not hold yet. Subclasses name the plugins; this base names none (null: no plugin).
 */
public class JsPluginDefaultFactory implements PluginProvider {

    /** The plugin of a namespace, built on request; null when the factory has none. */
    public JsPlugin createJsPlugin(String namespace) {
        return null;
    }

    /** The plugins every engine starts with; null when there are none. */
    public List<JsPlugin> getPreloadJsPlugins() {
        return null;
    }

    @Override
    public JsPlugin getPlugin(String namespace) {
        return createJsPlugin(namespace);
    }

    @Override
    public List<JsPlugin> getPlugins() {
        return getPreloadJsPlugins();
    }
}
