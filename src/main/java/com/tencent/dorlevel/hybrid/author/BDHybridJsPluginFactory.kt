/*
 * Maps JavaScript bridge namespaces to plugin instances for the hybrid web layer, building on the
 * library's default factory. createJsPlugin builds a plugin only when asked for one of the seven
 * namespaces it lists. getPreloadJsPlugins returns a fixed set of plugins that are created up
 * front. Each call to either method constructs new plugin objects rather than reusing earlier
 * ones.
 */
package com.tencent.dorlevel.hybrid.author

import com.tencent.hybrid.jsbridge.plugin.JsPlugin
import com.tencent.hybrid.jsapi.plugin.JsPluginDefaultFactory
import com.tencent.dorlevel.hybrid.jsbridge.AppApiPlugin
import com.tencent.dorlevel.hybrid.jsbridge.AppAuthPlugin
import com.tencent.dorlevel.hybrid.jsbridge.BoodoDeviceApiPlugin
import com.tencent.dorlevel.hybrid.jsbridge.ComicFeedbackJsPlugin
import com.tencent.dorlevel.hybrid.plugin.ComicApiPlugin
import com.tencent.dorlevel.hybrid.plugin.ComicAppJsPlugin
import com.tencent.dorlevel.hybrid.plugin.ComicDataPlugin
import com.tencent.dorlevel.hybrid.plugin.ComicDownloadPlugin
import com.tencent.dorlevel.hybrid.plugin.ComicReportPlugin
import com.tencent.dorlevel.hybrid.jsbridge.ComicAlephPlugin
import com.tencent.dorlevel.hybrid.jsbridge.ComicEventPlugin
import com.tencent.dorlevel.hybrid.jsbridge.ComicExternalPlugin
import com.tencent.dorlevel.hybrid.jsbridge.ComicMediaPlugin
import com.tencent.dorlevel.hybrid.jsbridge.ComicRedPointPlugin
import com.tencent.dorlevel.hybrid.jsbridge.ComicSonicApiPlugin
import com.tencent.dorlevel.hybrid.jsbridge.ComicSwiftHttpPlugin
import com.tencent.dorlevel.hybrid.jsbridge.ComicUiApiPlugin
import com.tencent.dorlevel.hybrid.jsbridge.ComicVideoPlugin
import com.tencent.dorlevel.hybrid.jsbridge.ReportHelper
import com.tencent.dorlevel.hybrid.jsbridge.ViewCachePlugin

object BDHybridJsPluginFactory : JsPluginDefaultFactory() {
    /**
     * Matching is exact and case-sensitive, so "swifthttp" or a null namespace falls to the else
     * branch and yields null. Supporting a new namespace needs a branch here.
     */
    override fun createJsPlugin(namespace: String?): JsPlugin? =
            when (namespace) {
                "redpoint" -> ComicRedPointPlugin()
                "appAuth" -> AppAuthPlugin()
                "sonic" -> ComicSonicApiPlugin()
                "aleph" -> ComicAlephPlugin()
                "data" -> ComicDataPlugin()
                "download" -> ComicDownloadPlugin()
                "SwiftHttp" -> ComicSwiftHttpPlugin()
                else -> null
            }

    /**
     * Returns a new mutable list on each call, in the order the plugins are added below. All
     * thirteen plugins are constructed whether or not a page uses them.
     */
    override fun getPreloadJsPlugins(): MutableList<JsPlugin> {
        return mutableListOf<JsPlugin>().apply {
            this.add(ViewCachePlugin())
            this.add(ComicEventPlugin())
            this.add(AppApiPlugin())
            this.add(ReportHelper())
            this.add(ComicVideoPlugin())
            this.add(BoodoDeviceApiPlugin())
            this.add(ComicAppJsPlugin())
            this.add(ComicUiApiPlugin())
            this.add(ComicFeedbackJsPlugin())
            this.add(ComicReportPlugin())
            this.add(ComicMediaPlugin())
            // the "comic" namespace, which the first commit's impl/HybridJsPluginFactory preloads
            this.add(ComicApiPlugin())
            this.add(ComicExternalPlugin())
        }
    }
}
