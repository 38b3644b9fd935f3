/*
 * Tells the hybrid JS bridge which plugins to create. Namespaced plugins are built on demand, one
 * new instance per call, while a fixed set is handed over for preloading.
 */
package com.tencent.dorlevel.hybrid.impl

import com.tencent.hybrid.jsapi.plugin.JsPluginDefaultFactory
import com.tencent.hybrid.jsbridge.plugin.JsPlugin
import com.tencent.dorlevel.hybrid.plugin.ComicApiPlugin
import com.tencent.dorlevel.hybrid.plugin.ComicAppJsPlugin
import com.tencent.dorlevel.hybrid.plugin.ComicDataPlugin
import com.tencent.dorlevel.hybrid.jsbridge.ComicMediaPlugin
import com.tencent.dorlevel.hybrid.jsbridge.ComicUiApiPlugin

object HybridJsPluginFactory : JsPluginDefaultFactory() {
    /**
     * Only "data" and "media" give a plugin; any other namespace, or null, gives null.
     */
    override fun createJsPlugin(namespace: String?): JsPlugin? {
        return when (namespace) {
            "data" -> ComicDataPlugin()
            "media" -> ComicMediaPlugin()
            else -> null
        }
    }

    /**
     * A new list with three new plugin instances is built on every call.
     */
    override fun getPreloadJsPlugins(): MutableList<JsPlugin> {
        val plugins = mutableListOf<JsPlugin>()
        plugins.add(ComicAppJsPlugin())
        plugins.add(ComicApiPlugin())
        plugins.add(ComicUiApiPlugin())
        return plugins
    }
}
