/*
 * Exposes Sonic web-acceleration calls to hybrid pages under the sonic business name. preload asks
 * the Sonic engine from WebViewManager to pre-create a session for a URL. getDiffData hands the
 * current web view's Sonic session a callback, which later forwards diff data to the page's JS
 * function. Argument errors are logged and not reported back to the page.
 */
package com.tencent.dorlevel.hybrid.jsbridge

import com.tencent.hybrid.api.HybridWebView
import com.tencent.hybrid.jsbridge.parse.JsBridgeCall
import com.tencent.sonic.sdk.SonicDiffDataCallback
import com.tencent.sonic.sdk.SonicSessionConfig
import com.tencent.vas.component.webview.WebViewLogger
import com.tencent.vas.component.webview.WebViewManager
import com.tencent.vas.component.webview.ui.QCWebView
import org.json.JSONException
import org.json.JSONObject

class ComicSonicApiPlugin : UiApiPlugin() {
    override fun getBusinessName(): String {
        return "sonic"
    }

    override fun doHandleJsBridgeRequest(view: HybridWebView, result: JsBridgeCall) {
        super.doHandleJsBridgeRequest(view, result)
        val argsJson = result.getArgsJson()
        val callback = argsJson.optString("callback")
        when (result.methodName) {
            "preload" -> {
                preload(view, argsJson)
            }
            "getDiffData" -> {
                getDiffData(view, callback)
            }
        }
    }

    /**
     * Holds the view and the JS callback name so the session can answer later. diffData is passed
     * on as received, including null.
     */
    private class DiffDataCallback(private val view: HybridWebView, private val callback: String) : SonicDiffDataCallback {
        override fun callback(diffData: String?) {
            view.callFunction(callback, diffData)
        }
    }

    /**
     * Only a QCWebView that has a Sonic session client gets an answer. Any other view, or one
     * without a client, leaves the JS callback uncalled.
     */
    private fun getDiffData(view: HybridWebView, callback: String) {
        (view as? QCWebView)?.sonicSessionClient?.let {
            try {
                it.session.onWebReady(DiffDataCallback(view, callback))
            } catch (e: JSONException) {
                WebViewLogger.warn(TAG, "doHandleJsRequest_GetDiffData error:${e.message}")
            }
        }
    }

    private fun preload(view: HybridWebView, argsJson: JSONObject) {
        try {
            // getString throws JSONException when url is missing. The catch below logs it, and no
            // session is created.
            val url = argsJson.getString("url")
            WebViewManager.getInstance().let {
                it.sonicEngine.preCreateSession(url, SonicSessionConfig.Builder().build())
            }
        } catch (e: JSONException) {
            WebViewLogger.warn(TAG, "doHandleJsRequest_GetDiffData error:${e.message}")
        }
    }

    companion object {
        private const val TAG = "ComicSonicApiPlugin"
    }
}
