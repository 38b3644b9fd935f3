/*
 * Handles the "redpoint" JS bridge namespace, letting a hybrid page query or clear red-point
 * markers by path. Requests dispatch by method name to update, fetch or click, each first
 * rejecting a blank path via checkPath. update searches the list from BoodoRedPointManager, fetch
 * reads a string saved in preferences under this namespace and path, and click deletes that
 * string. Replies reach the page through callJs as JSON from buildJsonResp.
 */
package com.tencent.dorlevel.hybrid.plugin

import com.tencent.hybrid.interfaces.IHybridView
import com.tencent.hybrid.plugin.handler.JsBridgeParseResult
import com.tencent.dorlevel.redpoint.BoodoRedPointManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.extensions.PreferenceExt
import org.json.JSONException
import org.json.JSONObject

class ComicRedPointPlugin : BaseJsBridgeUiPlugin() {

    companion object {

        const val NAMESPACE = "redpoint"

        private const val METHOD_UPDATE = "update"

        private const val METHOD_CLICK = "click"

        private const val METHOD_FETCH = "fetch"
    }

    override fun getBusinessName() = NAMESPACE

    override fun doHandleJsBridgeRequest(view: IHybridView, result: JsBridgeParseResult) {
        super.doHandleJsBridgeRequest(view, result)
        val args = result.jsonArguments()
        val callback = args.optString("callback")
        // An unmatched method name falls through silently, so the page never gets a callback.
        when (result.methodName) {
            METHOD_UPDATE -> update(view, args, callback)
            METHOD_CLICK -> click(view, args, callback)
            METHOD_FETCH -> fetch(view, args, callback)
        }
    }

    private fun update(view: IHybridView, args: JSONObject, callback: String) {
        val path = args.optString("path")
        if (!checkPath(view, path, callback)) {
            return
        }
        BoodoRedPointManager.getRedPointInfo {
            // If several entries share the path, the first one in the list is used.
            val redPoint = it.firstOrNull { it.path == path }
            if (redPoint != null) {
                callJs(view, callback, buildJsonResp(status = 1, ext = redPoint.ext).toString())
            } else {
                callJs(view, callback, buildJsonResp(status = 0).toString())
            }
        }
    }

    private fun fetch(view: IHybridView, args: JSONObject, callback: String) {
        val path = args.optString("path")
        if (!checkPath(view, path, callback)) {
            return
        }
        // The empty default makes a missing entry read as blank, which answers status 0.
        val redpoint by PreferenceExt.preference(NAMESPACE, path, "")
        if (redpoint.isBlank()) {
            callJs(view, callback, buildJsonResp(status = 0).toString())
        } else {
            callJs(view, callback, buildJsonResp(status = 1, ext = redpoint).toString())
        }
    }

    private fun click(view: IHybridView, args: JSONObject, callback: String) {
        val path = args.optString("path")
        if (!checkPath(view, path, callback)) {
            return
        }
        // Removes the stored entry for this path; a successful click sends no reply to the
        // callback.
        PreferenceExt.preference(NAMESPACE, path, "").remove()
    }

    private fun checkPath(view: IHybridView, path: String, callback: String): Boolean {
        if (path.isBlank()) {
            callJs(view, callback, buildJsonResp(status = 0, msg = "path is empty").toString())
            return false
        }
        return true
    }

    private fun buildJsonResp(status: Int, ext: String? = null, msg: String? = null): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("status", status)
        try {
            // ext must be JSON object text: "{"n":3}" becomes a nested object, while unparsable
            // text is logged and the reply keeps only status and any msg.
            ext?.let { jsonObject.put("ext", JSONObject(ext)) }
        } catch (e: JSONException) {
            LogUtil.e(TAG, "[redpoint] build JSAPI json response error: ${e.message}")
        }
        msg?.let { jsonObject.put("msg", msg) }
        return jsonObject
    }
}
