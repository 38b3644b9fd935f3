package com.tencent.dorlevel.recording.record.gl

/**
 * Hears one composition of a recording's video (VideoCombineManager.compositeVideo): its progress,
 * then the composed video's path or an error code with its message.
 */
interface ICombineVideo {
    fun onProgress(progress: Int)

    fun onFail(errorCode: Int, errorMsg: String)

    fun onSuccess(videoPath: String?)
}
