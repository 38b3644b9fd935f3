package com.tencent.raftlog.http

/** Progress and result of HttpUploader.uploadFile. */
interface HttpCallback {
    fun onSuccess(response: String?)

    fun onFailure(errorCode: Int, errorMessage: String)

    /** progress from 0 to 1; finished is true on the last call. */
    fun onProgress(progress: Float, finished: Boolean)
}
