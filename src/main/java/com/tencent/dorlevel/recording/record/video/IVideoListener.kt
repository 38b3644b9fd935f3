package com.tencent.dorlevel.recording.record.video

/** The picture-to-video encoding of a recording (VideoManager): its progress and end. */
interface IVideoListener {
    fun generateSuccess()

    fun generateFail(msg: String)

    fun generateUpdateProgress(progress: Int)
}
