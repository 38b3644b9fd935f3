package com.tencent.dorlevel.hybrid.jsbridge

/**
 * A plug-in the factory (BDHybridJsPluginFactory) preloads. No file names its namespace or the JS
 * methods it answers, so it answers none under its own name, "viewCache"; written from the factory, its only caller.
 */
class ViewCachePlugin : BaseJsBridgeUiPlugin() {
    override fun getName() = "viewCache"
}
