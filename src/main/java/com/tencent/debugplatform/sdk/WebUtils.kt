/*
 * Top-level helpers that pass web debugging requests to the debug runtime held by the DebugEngine
 * singleton. Most of them just forward the call and return the runtime's Boolean. getHtmlSource
 * falls back to downloading the page itself and packing it into the platform zip file.
 * getWebShotBitmap reports a failure status through PushManager when the runtime turns down the
 * screenshot request.
 */
@file:JvmName("WebUtils")

package com.tencent.debugplatform.sdk

import android.text.TextUtils
import com.tencent.debugplatform.sdk.DebugConstants.LogConstants
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/**
 * web页面的工具类
 */
val WEB_UTILS_TAG = DebugEngine.DEBUG_SDK_LOG_PREFIX + "WebUtils"

/**
 * 获取web源码
 */
fun getHtmlSource(urlStr: String): File? {
    // A file supplied by the runtime is returned unchanged when it exists on disk; only a null or
    // missing file triggers the HTTP download.
    var file = DebugEngine.getInstance().getDebugRuntime().getHtmlSource(urlStr)
    if (file == null || !file.exists()) {
        val url = URL(urlStr)
        var connection: HttpURLConnection? = null
        try {
            connection =
                url.openConnection() as HttpURLConnection
            connection.connect()
            val code = connection.responseCode
            if (code == 200) {
                val stream = connection.inputStream
                val html:StringBuilder = StringBuilder()
                stream.use {
                    // readBytes loads the whole body into memory, and the String constructor
                    // decodes it with the platform default charset.
                    html.append(String(it.readBytes()))
                }
                val htmlStr = html.toString()
                if (!TextUtils.isEmpty(htmlStr)) {
                    val zipFileName = getDebugPlatformZipFileName()
                    file = File(zipFileName)
                    // The zip entry name is the current millisecond timestamp followed by
                    // _debugHtml.txt, and the returned File points at the zip, not the entry.
                    zipFile(htmlStr, System.currentTimeMillis().toString() + "_debugHtml.txt", zipFileName)
                    return file
                }
            } else {
                DebugEngine.getInstance().getDebugRuntime()
                    .log(
                        WEB_UTILS_TAG,
                        LogConstants.LOG_ERROR,
                        "getHtmlSource error url = $urlStr, httpCode = $code"
                    )
            }
        } catch (e: Exception) {
            DebugEngine.getInstance().getDebugRuntime().log(
                WEB_UTILS_TAG,
                LogConstants.LOG_ERROR,
                "getHtmlSource exception url = $urlStr",
                e
            )
        } finally {
            // A failure while closing the error stream is swallowed so disconnect still runs.
            try {
                connection?.errorStream?.close()
            } catch (e: Exception) {
            }
            connection?.disconnect()
        }
        // Reached after a non-200 code, an empty body or an exception, so each of those cases
        // returns null.
        file = null
    }
    return file
}

/**
 * 获取web的截图
 */
fun getWebShotBitmap( pushJson: JSONObject, urlStr: String) {
    DebugEngine.getInstance().getDebugRuntime().log(WEB_UTILS_TAG, LogConstants.LOG_ERROR, "getWebShotBitmap start")
    val bmpCallback =
        WebShotBitmapCallback(pushJson)
    // A false return means the runtime did not take the request, so status -1 is reported at once;
    // otherwise the result goes through WebShotBitmapCallback built from pushJson.
    if (!DebugEngine.getInstance().getDebugRuntime().getWebShotBitmap(urlStr, bmpCallback)) {
        try {
            val json = JSONObject()
            json.put("status", -1)
            json.put("data", "bitmap is empty")
            PushManager.getInstance().reportStatus(pushJson, json.toString())
        } catch (e: java.lang.Exception) {
            DebugEngine.getInstance().getDebugRuntime().log(
                WEB_UTILS_TAG,
                LogConstants.LOG_ERROR,
                "getWebShotBitmap exception url = $urlStr",
                e
            )
        }
    }
}

/**
 * 开启web代理
 */
fun startWebProxy(params: String): Boolean {
    return DebugEngine.getInstance().getDebugRuntime().startWebProxy(params)
}

/**
 * 结束web代理
 */
fun stopWebProxy(): Boolean {
    return DebugEngine.getInstance().getDebugRuntime().stopWebProxy()
}

/**
 * http染色
 */
fun startHttpColor(): Boolean {
    return DebugEngine.getInstance().getDebugRuntime().startHttpColor()
}

/**
 * 结束http染色
 */
fun stopHttpColor(): Boolean {
    return DebugEngine.getInstance().getDebugRuntime().stopHttpColor()
}

fun startRemoteDebug(jsUrl: String): Boolean {
    return DebugEngine.getInstance().getDebugRuntime().startRemoteDebug(jsUrl)
}

fun stopRemoteDebug(): Boolean {
    return DebugEngine.getInstance().getDebugRuntime().stopRemoteDebug()
}
