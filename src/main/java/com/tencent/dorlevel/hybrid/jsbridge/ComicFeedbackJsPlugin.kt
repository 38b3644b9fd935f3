/*
 * Turns a feedback page's request into a native log upload. A type 16 event whose URL starts with
 * the feedback info prefix carries JSON after that prefix, and its "id" is read from it. The shake
 * log is then exported to a file and the file is uploaded. The returned file URL is linked to the
 * id by a second UploadClient call. Each step starts only from the previous step's success
 * callback, and every failure is only logged.
 */
package com.tencent.dorlevel.hybrid.jsbridge

import com.tencent.hybrid.api.HybridWebView
import com.tencent.dorlevel.zip.ShakeLogger
import com.tencent.dorlevel.publisher.uploadapi.UploadCallback
import com.tencent.dorlevel.publisher.uploadapi.UploadClient
import com.tencent.dorlevel.utils.LogUtil
import java.io.File
import org.json.JSONObject

class ComicFeedbackJsPlugin : BaseJsBridgeUiPlugin() {
    companion object {
    }

    override fun getName(): String = "comicFeedback"

    /**
     * Returns true only for a URL with the feedback prefix, so other plugins can still take any
     * other event or URL.
     */
    override fun handleEvent(view: HybridWebView, url: String?, type: Int, info: MutableMap<String, Any>?): Boolean {
        var retValue = false

        when (type) {
            16 -> {
                if (url != null && url.startsWith("aisee://feedback/info?data=")) {
                    LogUtil.instance.debug("ComicFeedbackJsPlugin", url)
                    // Everything after the prefix is passed to JSONObject without URL-decoding, so
                    // the page must send it as plain JSON text.
                    val data = url.substring("aisee://feedback/info?data=".length)
                    try {
                        val json = JSONObject(data)
                        // optString yields an empty string when "id" is absent, and the upload
                        // chain still runs with that empty id.
                        val id = json.optString("id")
                        uploadFile(id)
                    } catch (e: Exception) {
                        LogUtil.instance.debug("ComicFeedbackJsPlugin", e.message, e)
                    }
                    // The event counts as consumed even when the payload failed to parse and
                    // nothing was uploaded.
                    retValue = true
                }
            }
        }
        return retValue
    }

    private fun uploadFile(id: String) {
        ShakeLogger.exportLogFile(object : ShakeLogger.LogCallback {
            override fun onError(msg: String?) {
            }

            override fun onLogFileReady(file: File?) {
                if(file != null) {
                    file.let {
                        val path = file.path
                        path?.let {
                            UploadClient.uploadFile(path, object : UploadCallback() {
                                override fun onSuccess(result: String) {
                                    // Expects the response's "data" field to hold JSON text with a
                                    // "url" field inside. A parse failure returns early, so no
                                    // link is inserted.
                                    val fileUrl = try {
                                        val json = JSONObject(result)
                                        val fileData = json.optString("data")
                                        JSONObject(fileData).optString("url")
                                    } catch (e: Exception) {
                                        LogUtil.instance.debug(name, e.message, e)
                                        return
                                    }

                                    // Links the uploaded file's URL to the id taken from the
                                    // page's payload.
                                    UploadClient.insertFilePathToBills(fileUrl, id, object : UploadCallback() {
                                        override fun onSuccess(result: String) {
                                            LogUtil.instance.debug(name, "insert success")
                                        }

                                        override fun onFailure(errCode: Int, msg: String) {
                                            LogUtil.instance.debug(name, "insert fail "
                                                    + " errCode = " + errCode + "  msg = " + msg)
                                        }
                                    })
                                }

                                override fun onFailure(errCode: Int, msg: String) {
                                    LogUtil.instance.debug(name, "code = " + errCode + "  msg = " + msg)
                                }
                            })
                        }
                    }
                }
            }
        })

    }

}
