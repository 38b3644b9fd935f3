package com.tencent.dorlevel.hybrid.jsbridge

/**
 * A plug-in the factory (BDHybridJsPluginFactory) preloads. No file names its namespace or the JS
 * methods it answers, so it answers none under its own name, "reportHelper"; written from the factory, its only caller.
 */
class ReportHelper : BaseJsBridgeUiPlugin() {
    override fun getName() = "reportHelper"
}
