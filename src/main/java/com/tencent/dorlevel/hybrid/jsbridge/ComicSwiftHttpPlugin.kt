/*
 * Handles the web page's "reloadHttpData" bridge call by refreshing the view's Sonic session and
 * sending its diff data back to the page. doHandleJsBridgeRequest first lets the base plugin
 * handle the call, then reads the callback name and dispatches on the method name; other names do
 * nothing here. reloadHttpData refreshes the session, then asks the client for data. The async
 * reply is parsed as JSON, has its "result" key removed unless requested, and is passed to callJs.
 */
package com.tencent.dorlevel.hybrid.jsbridge

import com.tencent.hybrid.api.HybridWebView
import com.tencent.hybrid.jsbridge.parse.JsBridgeCall
import com.tencent.sonic.sdk.SonicDiffDataCallback
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.vas.component.webview.ui.QCWebView
import org.json.JSONObject

class ComicSwiftHttpPlugin : UiApiPlugin() {
    /**
     * Returns the same value as BUSINESS_NAME.
     */
    override fun getBusinessName() = "SwiftHttp"

    override fun doHandleJsBridgeRequest(view: HybridWebView, result: JsBridgeCall) {
        super.doHandleJsBridgeRequest(view, result)
        result.apply {
            val callback: String = argsJson.optString("callback")
            when (methodName) {
                "reloadHttpData" -> {
                    reloadHttpData(view, argsJson, callback)
                }
            }
        }
    }

    private fun reloadHttpData(view: HybridWebView, args: JSONObject, callback: String) {
        LogUtil.instance.debug(TAG, "reloadHttpData called")

        // A missing or non-boolean needData reads as false, so by default the payload is stripped.
        val needData = args.optBoolean("needData")
        (view as? QCWebView)?.sonicSessionClient?.let { client ->
            client.session?.let {
                // Runs only when the view is a QCWebView with a client and a session; otherwise
                // the page's callback is never called. The refresh comes before requestData.
                it.refresh()
                LogUtil.instance.debug(TAG, "session.refresh()")
                client.requestData(object : SonicDiffDataCallback {
                    override fun callback(s: String) {
                        try {
                            val result = JSONObject(s)
                            // without needData the payload is stripped before it reaches the page
                            if (!needData) {
                                result.remove("result")
                            }
                            LogUtil.instance.debug(TAG, "needData is $needData")
                            callJs(view, callback, result.toString())
                        } catch (e: Throwable) {
                            LogUtil.instance.debug(TAG, "reloadHttpData error $e")
                        }
                    }
                })
            }
        }
    }

    companion object {
        const val BUSINESS_NAME = "SwiftHttp"
        private const val TAG = "ComicSwiftHttpPlugin"
    }
}
