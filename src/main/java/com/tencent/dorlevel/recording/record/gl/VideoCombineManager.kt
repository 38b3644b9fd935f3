package com.tencent.dorlevel.recording.record.gl

import com.tencent.dorlevel.recording.record.audio.audio.AudioTaskHandler
import com.tencent.dorlevel.recording.record.audio.audio.RecordFileUtils
import com.tencent.dorlevel.recording.record.audio.audio.data.VideoInfo
import java.io.File

/**
 * Composes a recording's pictures and mixed voice into a video at [videoPath] (the publisher's
 * "save to the album"), through the recording's composer (recording/record/video), whose events it
 * hands on as this package's [ICombineVideo] ones.
 */
class VideoCombineManager(private val videoPath: String? = null) {

    fun compositeVideo(recordingId: String, pictures: ArrayList<VideoInfo>?, listener: ICombineVideo,
                       deleteRecordingFileInBackground: Boolean = false) {
        AudioTaskHandler.dealMixAudio(RecordFileUtils.getCombineAudioFile(recordingId), null, 1f, 0f, recordingId, 0L)
        if (!File(RecordFileUtils.getMixAacFile(recordingId)).exists()) {
            listener.onFail(101002, "mix audio fail; recordingId=$recordingId")
            return
        }
        com.tencent.dorlevel.recording.record.video.VideoCombineManager(videoPath).compositeVideo(recordingId, pictures,
                object : com.tencent.dorlevel.recording.record.video.ICombineVideo {
                    override fun updateCombineProgress(progress: Int) = listener.onProgress(progress)

                    override fun combineSuccess(videoPath: String) = listener.onSuccess(videoPath)

                    override fun combineFail(errorCode: Int, errorMsg: String) = listener.onFail(errorCode, errorMsg)
                })
    }
}
