package com.tencent.dorlevel.recording.record.gl

import com.tencent.dorlevel.recording.record.audio.audio.data.VideoInfo

/**
 * Composes a recording's pictures and mixed audio into a video at [videoPath] (the publisher's
 * "save to the album"). Its picture-to-video encoder (VideoEncoder, RenderHandler) and the audio-edit
 * pieces of the mix exist in neither version of the tree, so, like DubDataProxy.compositeVideo, the
 * composition fails with the composer's own failure code.
 */
class VideoCombineManager(private val videoPath: String? = null) {

    fun compositeVideo(recordingId: String, pictures: ArrayList<VideoInfo>?, listener: ICombineVideo,
                       deleteRecordingFileInBackground: Boolean = false) {
        listener.onFail(101002, "dub video composer is not in this build; recordingId=$recordingId, path=$videoPath")
    }
}
