/*
 * Contract for supplying plugins: a preload list, and one plugin per business name.
 */
package com.tencent.hybrid.plugin;

import java.util.List;

public interface IJsPluginFactory {
    List<JsPlugin> getPreloadJsPlugins();

    JsPlugin createJsPlugin(String businessName);
}
