package com.tencent.raftlog.base.http

import com.tencent.raftlog.sdk.http.HttpCallback

interface IHttpClient {
    /** Sends params as a url-encoded form; the callback runs on the worker thread. */
    fun post(url: String, params: Map<String, String>, headers: Map<String, String>, callback: HttpCallback?)
}
