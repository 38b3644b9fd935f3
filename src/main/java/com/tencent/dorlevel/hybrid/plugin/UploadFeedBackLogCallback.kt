/*
 * Receives the feedback log file from ShakeUtils and runs a two-step chain. It uploads the file,
 * takes the returned URL and passes it with the page's url and param to plugin.uploadFeedBack,
 * then reports the nested result code to the page. A missing file, a log error, either failed
 * request or an unparsable second reply each answers the callback with result -1. The web view is
 * held weakly and cast to HybridWebView at each answer, so the cast yields null once the view is
 * gone.
 */
package com.tencent.dorlevel.hybrid.plugin

import com.tencent.hybrid.api.HybridWebView
import com.tencent.dorlevel.cio.ShakeUtils
import com.tencent.dorlevel.publisher.uploadapi.UploadCallback
import com.tencent.dorlevel.publisher.uploadapi.UploadClient
import org.json.JSONObject
import java.io.File
import java.lang.ref.WeakReference

class UploadFeedBackLogCallback(
        private val plugin: ComicAppJsPlugin,
        private val args: JSONObject,
        private val viewRef: WeakReference<Any>?,
        private val callback: String?): ShakeUtils.LogFileCallback {

    override fun onLogFileReady(file: File?) {
        if (file == null || !file.exists()) {
            plugin.callJs(viewRef?.get() as HybridWebView?, callback, "{result: -1}" )
        } else {
            val uploadrsp = object : UploadCallback() {
                override fun onSuccess(result: String) {
                    // The "data" field is read as a string and parsed again as JSON to reach the
                    // uploaded file's "url".
                    val tmpStr = JSONObject(result).optString("data")
                    val uploadUrl = JSONObject(tmpStr).optString("url")
                    val url = args.optString("url")
                    val param = args.optString("param")
                    plugin.uploadFeedBack(url, param, uploadUrl, object : UploadCallback() {
                        override fun onSuccess(result: String) {
                            try {
                                // each level (data -> "0" -> retBody) holds a nested JSON string
                                val data = JSONObject(result).get("data").toString()
                                val ret = JSONObject(data).get("0").toString()
                                val retBody = JSONObject(ret).get("retBody").toString()
                                // optInt gives 0 when "result" is absent, and any throw in the
                                // parsing chain above lands in the catch, which reports -1.
                                val retResult = JSONObject(retBody).optInt("result")
                                plugin.callJs(viewRef?.get() as HybridWebView?, callback, "{result: $retResult}" )
                            } catch (e: Exception) {
                                plugin.callJs(viewRef?.get() as HybridWebView?, callback, "{result: -1}" )
                            }
                        }

                        override fun onFailure(errCode: Int, msg: String) {
                            plugin.callJs(viewRef?.get() as HybridWebView?, callback, "{result: -1}" )
                        }
                    })
                }

                override fun onFailure(errCode: Int, msg: String) {
                    plugin.callJs(viewRef?.get() as HybridWebView?, callback, "{result: -1}" )
                }
            }
            UploadClient.uploadFile(file.path, uploadrsp)
        }
    }

    override fun onError(errorMsg: String?) {
        plugin.callJs(viewRef?.get() as HybridWebView?, callback, "{result: -1}")
    }
}
