package com.tencent.dorlevel.hybrid.jsbridge

import com.tencent.hybrid.api.HybridWebView
import com.tencent.hybrid.jsbridge.parse.JsBridgeCall
import com.tencent.hybrid.plugin.PluginContext

/**
 * The factories' ui-API plug-in, on the "ui" namespace: it hands the page's UI actions, named as its
 * helper's methods, to ComicUiApiPluginHelper.
 */
class ComicUiApiPlugin : BaseJsBridgeUiPlugin() {
    private val helper = ComicUiApiPluginHelper(this)

    fun getBusinessName() = "ui"

    override fun getName() = getBusinessName()

    /** The page's context (its activity), as the plug-in's pieces reach it. */
    fun getRuntime(): PluginContext = engine

    /** A missing "callback" becomes an empty string; an unknown method gets no reply. */
    override fun doHandleJsBridgeRequest(view: HybridWebView, result: JsBridgeCall) {
        super.doHandleJsBridgeRequest(view, result)
        val args = result.argsJson
        val callback = args.optString("callback")
        when (result.methodName) {
            "showShareTip" -> helper.showShareTip(args)
            "switchAnimeWordsSubTab" -> helper.switchAnimeWordsSubTab(view, args, callback)
            "createShortcut" -> helper.createShortcut(view, args, callback)
            "copyContent" -> helper.copyContent(view, args, callback)
            "setTitleBarTab" -> helper.setTitleBarTab(view, args, callback)
            "switchCollectTab" -> helper.switchCollectTab(view, args, callback)
        }
    }

    override fun onDestroy() {
        helper.onDestroy()
    }
}
