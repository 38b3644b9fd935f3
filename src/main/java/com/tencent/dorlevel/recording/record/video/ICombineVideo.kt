package com.tencent.dorlevel.recording.record.video

/**
 * Hears one video composition (VideoCombineManager.compositeVideo): its progress, then either the
 * path of the composed video or an error code with its message.
 */
interface ICombineVideo {
    fun updateCombineProgress(progress: Int)

    fun combineSuccess(videoPath: String)

    fun combineFail(errorCode: Int, errorMsg: String)
}
