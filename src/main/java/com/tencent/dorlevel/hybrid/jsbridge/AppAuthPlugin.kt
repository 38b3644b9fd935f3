package com.tencent.dorlevel.hybrid.jsbridge

/**
 * The factory's "appAuth" plug-in (BDHybridJsPluginFactory). No file names the JS methods it answers, so
 * it answers none; written from the factory, its only caller.
 */
class AppAuthPlugin : BaseJsBridgeUiPlugin() {
    override fun getName() = "appAuth"
}
