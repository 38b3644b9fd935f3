package com.tencent.raftlog.sdk.http

/** Result of an IHttpClient request. */
interface HttpCallback {
    fun onSuccess(response: String)

    fun onError(errorCode: Int, errorMessage: String)
}
