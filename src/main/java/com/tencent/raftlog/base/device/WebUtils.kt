/*
 * Wraps the RaftLogEngine runtime for web-debugging tasks. getHtmlSource returns the runtime's
 * cached file for a URL when it exists; otherwise it downloads the page over HTTP and hands the
 * text to zipContent under the temporary zip path. getWebShotBitmap asks the runtime for a web
 * screenshot and reports a failure status through ReportManager2 when the request is refused. The
 * remaining functions pass the proxy, HTTP-colour and remote-debug start and stop calls straight
 * to the runtime.
 */
package com.tencent.raftlog.base.device

import android.text.TextUtils
import com.tencent.caster.lib.StringOptimizer
import com.tencent.raftlog.base.RaftLogEngine
import com.tencent.raftlog.base.RaftLogger
import com.tencent.raftlog.report.ReportManager2
import org.json.JSONObject
import java.io.File
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

private const val TAG = "raftlog_WebUtils"

/**
 * A malformed URL is thrown to the caller because URL() runs outside the try. Every other failure
 * (a non-200 code, an empty body or an I/O error) is logged and yields null.
 */
@Throws(MalformedURLException::class)
fun getHtmlSource(urlStr: String): File? {
    var zipFile = RaftLogEngine.getInstance().getRuntime().getCachedFile(urlStr)
    // A cached file is reused only if it exists on disk; otherwise the page is fetched again.
    if (zipFile == null || zipFile.exists().not()) {
        val url = URL(urlStr)
        var connection: HttpURLConnection? = null
        try {
            connection = url.openConnection() as HttpURLConnection
            connection.connect()
            val httpCode = connection.responseCode
            if (httpCode == HttpURLConnection.HTTP_OK) {
                // The whole body is read into memory and decoded as UTF-8, and use closes the
                // stream even when reading throws.
                val content = connection.inputStream.use { it.readBytes() }.toString(Charsets.UTF_8)
                if (TextUtils.isEmpty(content).not()) {
                    val folder = getZipTmpPath()
                    // The returned File points at the getZipTmpPath folder, not at the timestamped
                    // entry name passed to zipContent.
                    zipFile = File(folder)

                    // The entry name is the current epoch milliseconds plus a fixed suffix, e.g.
                    // <millis>_debugHtml.txt, so fetches made in different milliseconds get
                    // different names.
                    val resultSB = StringOptimizer.obtainStringBuilder().append(System.currentTimeMillis()).append("_debugHtml.txt")
                    StringOptimizer.recycleStringBuilder(resultSB)

                    zipContent(content, resultSB.toString(), folder)
                    return zipFile
                }
            } else {
                val resultSB = StringOptimizer.obtainStringBuilder().append("getHtmlSource error url = ").append(urlStr).append(", httpCode = ").append(httpCode)
                StringOptimizer.recycleStringBuilder(resultSB)
                RaftLogger.info(TAG, resultSB.toString())
            }
        } catch (ex: Exception) {
            val resultSB = StringOptimizer.obtainStringBuilder().append("getHtmlSource exception url = ").append(urlStr)
            StringOptimizer.recycleStringBuilder(resultSB)
            RaftLogger.error(TAG, resultSB.toString(), ex)
        } finally {
            connection?.disconnect()
        }
        // Reached after any failed download, so a cached file that did not exist is never
        // returned.
        zipFile = null
    }
    return zipFile
}

fun getWebShotBitmap(pushJson: JSONObject, urlStr: String) {
    RaftLogger.info(TAG, "getWebShotBitmap start")
    val result = RaftLogEngine.getInstance().getRuntime().captureWebShot(urlStr, WebShotCallback(pushJson))
    // Only a refused capture is reported here, as status -1 with data "bitmap is empty"; an
    // accepted capture goes through WebShotCallback, built with the original push JSON.
    if (result.not()) {
        try {
            val resultJson = JSONObject()
            resultJson.put("status", -1)
            resultJson.put("data", "bitmap is empty")
            ReportManager2.reportStatus(pushJson, resultJson.toString())
        } catch (ex: Exception) {
            val resultSB = StringOptimizer.obtainStringBuilder().append("getWebShotBitmap exception url = ").append(urlStr)
            StringOptimizer.recycleStringBuilder(resultSB)
            RaftLogger.error(TAG, resultSB.toString(), ex)
        }
    }
}

fun startWebProxy(params: String) = RaftLogEngine.getInstance().getRuntime().startWebProxy(params)

fun startHttpColor() = RaftLogEngine.getInstance().getRuntime().startHttpColor()

fun stopHttpColor() = RaftLogEngine.getInstance().getRuntime().stopHttpColor()

fun stopWebProxy() = RaftLogEngine.getInstance().getRuntime().stopWebProxy()

fun startRemoteDebug(jsUrl: String) = RaftLogEngine.getInstance().getRuntime().startRemoteDebug(jsUrl)

fun stopRemoteDebug() = RaftLogEngine.getInstance().getRuntime().stopRemoteDebug()
