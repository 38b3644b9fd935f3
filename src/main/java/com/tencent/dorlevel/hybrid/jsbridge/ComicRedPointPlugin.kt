/*
 * Serves red-point JS bridge requests from a hybrid web page by dispatching on the method name to
 * update, click or fetch. Each handler first requires a non-blank path argument and otherwise
 * answers with status 0 and a message. Replies are JSON objects built by buildJsonResp and sent to
 * the JS function named in the callback argument.
 */
package com.tencent.dorlevel.hybrid.jsbridge

import com.tencent.hybrid.api.HybridWebView
import com.tencent.hybrid.jsbridge.parse.JsBridgeCall
import com.tencent.dorlevel.redpoint.RedPointManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import org.json.JSONException
import org.json.JSONObject

class ComicRedPointPlugin : BaseJsBridgeUiPlugin() {
    override fun getName(): String {
        return "redpoint"
    }

    /**
     * Method names other than update, click and fetch are ignored without any reply. The callback
     * name is read once here and is an empty string when absent, as optString returns.
     */
    override fun doHandleJsBridgeRequest(view: HybridWebView, result: JsBridgeCall) {
        super.doHandleJsBridgeRequest(view, result)
        val argsJson = result.getArgsJson()
        val callback = argsJson.optString("callback")
        when (result.methodName) {
            "update" -> update(view, argsJson, callback)
            "click" -> click(view, argsJson, callback)
            "fetch" -> fetch(view, argsJson, callback)
        }
    }

    private fun update(view: HybridWebView, argsJson: JSONObject, callback: String) {
        val path = argsJson.optString("path")
        if (!checkPath(view, path, callback)) return
        // The answer comes from the red-point list handed to this lambda. The first entry whose
        // path matches gives status 1 with its ext, and no match gives status 0.
        RedPointManager.getRedPointInfo {
            it.firstOrNull { it.path == path }?.let { redPoint ->
                callJs(view, callback, buildJsonResp(1, redPoint.ext).toString())
            } ?: callJs(view, callback, buildJsonResp(0).toString())
        }
    }

    private fun fetch(view: HybridWebView, argsJson: JSONObject, callback: String) {
        val path = argsJson.optString("path")
        if (!checkPath(view, path, callback)) return
        // Reads the value stored under this path in the redpoint preferences, which defaults to an
        // empty string. A missing or whitespace-only value yields status 0, and anything else is
        // returned as ext.
        val redpoint by SpConfigManager.createPreference(
            "redpoint", path, "")
        if (redpoint.isBlank()) {
            callJs(view, callback, buildJsonResp(0).toString())
        } else {
            callJs(view, callback, buildJsonResp(1, redpoint).toString())
        }
    }

    private fun click(view: HybridWebView, argsJson: JSONObject, callback: String) {
        val path = argsJson.optString("path")
        if (!checkPath(view, path, callback)) return
        val redpoint = SpConfigManager.createPreference(
            "redpoint", path, "")
        // Click acts only on the preference for this path through remove2 and sends no reply to
        // JS; a blank path is the only case that gets an answer.
        redpoint.remove2()
    }

    private fun checkPath(view: HybridWebView, path: String, callback: String): Boolean {
        if (path.isBlank()) {
            callJs(view, callback, buildJsonResp(0, msg = "path is empty").toString())
            return false
        }
        return true
    }

    /**
     * ext must be a JSON object string. For example, ext {"n":2} becomes a nested object, while an
     * unparsable value is logged and left out, so the reply still carries its status. msg is added
     * only when one is given, as checkPath does.
     */
    private fun buildJsonResp(status: Int, ext: String? = null, msg: String? = null): JSONObject {
        val json = JSONObject()
        json.put("status", status)
        ext?.run {
            try {
                json.put("ext", JSONObject(this))
            } catch (e: JSONException) {
                LogUtil.error(TAG,
                        "[redpoint] build JSAPI json response error: ${e.message}")
            }
        }
        msg?.run { json.put("msg", this) }
        return json
    }

    companion object {
        private const val TAG = "ComicRedPointPlugin"
    }
}
