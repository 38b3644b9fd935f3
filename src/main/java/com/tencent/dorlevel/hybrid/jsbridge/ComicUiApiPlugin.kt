package com.tencent.dorlevel.hybrid.jsbridge

import com.tencent.hybrid.plugin.PluginContext

/**
 * The factories' ui-API plug-in, on the "ui" namespace of the hybrid SDK's UiApiPlugin. No file names
 * the JS methods it answers beyond its helper's pieces, so it answers none; written from the factories.
 */
class ComicUiApiPlugin : UiApiPlugin() {
    override fun getBusinessName() = "ui"

    /** The page's context (its activity), as the plug-in's pieces reach it. */
    fun getRuntime(): PluginContext = engine
}
