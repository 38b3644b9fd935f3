package com.tencent.dorlevel.reader.purification

import okhttp3.Callback
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The http client of the pages' outside requests (the external plug-in's "request"): the call is
 * answered on the client's thread. Written from that caller.
 */
object PurificationHttp {
    private val client by lazy { OkHttpClient() }

    fun enqueue(url: String, headers: Headers, callback: Callback) {
        client.newCall(Request.Builder().url(url).headers(headers).build()).enqueue(callback)
    }
}
