package com.tencent.raftlog.http

/** Result and progress of a feedback upload (HttpUploader.uploadFile). */
interface UploadCallback2 {
    fun onSuccess(result: String)

    fun onError(code: Int, message: String)

    /** progress from 0 to 1; isFinished is true on the last call. */
    fun onProgress(progress: Float, isFinished: Boolean)
}
