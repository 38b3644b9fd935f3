package com.tencent.raftlog.base.http

import com.tencent.raftlog.base.RaftLogEngine
import com.tencent.raftlog.sdk.http.HttpCallback
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * IHttpClient on HttpURLConnection; requests run on the runtime's worker thread.
 */
class HttpClient : IHttpClient {

    override fun post(url: String, params: Map<String, String>, headers: Map<String, String>, callback: HttpCallback?) {
        RaftLogEngine.getInstance().getRuntime().postTaskToThread(Runnable { doPost(url, params, headers, callback) }, 0)
    }

    private fun doPost(url: String, params: Map<String, String>, headers: Map<String, String>, callback: HttpCallback?) {
        var conn: HttpURLConnection? = null
        try {
            val body = params.entries.joinToString("&") {
                URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
            }
            conn = (URL(url).openConnection() as HttpURLConnection).apply {
                connectTimeout = 5000
                readTimeout = 25000
                doOutput = true
                requestMethod = "POST"
                setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                headers.forEach { (key, value) -> setRequestProperty(key, value) }
            }
            conn.outputStream.use { it.write(body.toByteArray()) }
            val code = conn.responseCode
            if (code == 200) {
                callback?.onSuccess(conn.inputStream.bufferedReader().use { it.readText() })
            } else {
                callback?.onError(code, conn.responseMessage ?: "")
            }
        } catch (e: Exception) {
            callback?.onError(-1, e.toString())
        } finally {
            conn?.disconnect()
        }
    }
}
