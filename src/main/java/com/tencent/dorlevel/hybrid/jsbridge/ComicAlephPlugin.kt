/*
 * Answers a web page's bridge request asking whether the hosting web view supports embedded
 * widgets. Calls reach doHandleJsBridgeRequest, which runs the base handler first, reads the
 * callback name from the arguments and routes "isSupport" to handleIsSupport. That method builds a
 * JSON reply, sends it to the page through callJs, then reports the answer.
 */
package com.tencent.dorlevel.hybrid.jsbridge

import com.tencent.hybrid.api.HybridWebView
import com.tencent.hybrid.jsbridge.parse.JsBridgeCall
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.vas.component.webview.ui.QCWebView
import org.json.JSONObject

class ComicAlephPlugin: BaseJsBridgeUiPlugin() {
    override fun getName(): String {
        return "aleph"
    }

    override fun doHandleJsBridgeRequest(view: HybridWebView, result: JsBridgeCall) {
        super.doHandleJsBridgeRequest(view, result)
        val args = result.getArgsJson()
        // A missing "callback" key gives an empty string from optString, which is still passed to
        // callJs.
        val callbackStr = args.optString("callback")
        // Methods other than isSupport get no callback.
        when (result.methodName) {
            "isSupport" -> handleIsSupport(view, callbackStr)
        }
    }

    private fun handleIsSupport(view: HybridWebView, callbackStr: String) {

        // Views that are not QCWebView always answer false.
        val isSupport = (view as? QCWebView)?.isWidgetRegistered() ?: false
        LogUtil.debug("ComicAlephPlugin", "current webView is support embedded widget? isSupport = $isSupport.")

        val resultJson = JSONObject()
        val dataJson = JSONObject()
        dataJson.put("isSupport", isSupport)
        // Produces e.g. {"result":0,"data":{"isSupport":true}}.
        resultJson.put("result", 0)
        resultJson.put("data", dataJson)
        callJs(view, callbackStr, resultJson.toString())
        // Reported as "1" or "0" after the callback, for either answer.
        ReportManager2.report("webView", "support_embedded_widget", if (isSupport) "1" else "0")
    }

}
