package com.tencent.nijigen.hybrid.plugin.module

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.DialogHelper
import com.tencent.dorlevel.R
import com.tencent.dorlevel.hippy.HippyJumpHelper
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.hybrid.webbundle.WebBundleManager
import com.tencent.dorlevel.router.RouteCallback
import com.tencent.dorlevel.router.Router
import org.json.JSONObject

/**
 * The "ui" calls of a script page (a Hippy page's HippyUiModule hands them on): open a web page, a Hippy page or a
 * screen of the app's router, show a confirm dialog, push a web page with its data, and open a Hippy page from a
 * debug script. Dialog answers go back as JSON text {"button": 0 (cancel) or 1 (confirm)}.
 */
class UiModule {
    private var eventListener: ((String, JSONObject) -> Unit)? = null

    fun setEventListener(listener: (event: String, params: JSONObject) -> Unit) {
        eventListener = listener
    }

    fun openUrl(context: Context, json: JSONObject) {
        HybridHelper.openHybridActivity(context, json.optString("url"))
    }

    fun openHippyPage(context: Context, json: JSONObject) {
        HippyJumpHelper.openHippy(context, json.optString("moduleName"), json.optString("defaultUrl"),
                json.optJSONObject("params"))
    }

    fun openView(context: Context, json: JSONObject, callback: RouteCallback?, extras: Bundle?) {
        val router = Router.build(json.optString("url"))
        callback?.let { router.callback(it) }
        extras?.let { router.with(it) }
        router.go(context)
    }

    fun showDialog(context: Context, json: JSONObject, callback: (String) -> Unit) {
        DialogHelper.showDialog(context, json.optString("title"), json.optString("content"), R.string.cancel,
                R.string.confirm, DialogInterface.OnClickListener { _, _ -> callback("{\"button\":0}") },
                DialogInterface.OnClickListener { _, _ -> callback("{\"button\":1}") }, false, null, null).show()
    }

    fun pushView(context: Context, json: JSONObject, callback: (String) -> Unit) {
        val url = json.optString("url")
        if (context is BaseActivity) {
            WebBundleManager.openWebViewWithWebBundle(context, url, json.opt("data"), "hippy")
        } else {
            HybridHelper.openHybridActivity(context, url)
        }
        callback("{}")
    }

    fun hippyDebug(context: Context, json: JSONObject) {
        HippyJumpHelper.debugHippy(context, json.optString("moduleName"), json.optJSONObject("params"),
                json.optString("debugJs"))
    }
}
