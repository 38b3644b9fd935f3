package com.tencent.dorlevel.recording

import com.tencent.dorlevel.recording.record.audio.audio.RecordFileUtils
import com.tencent.dorlevel.recording.record.audio.audio.data.AudioDataUtils
import com.tencent.dorlevel.recording.record.video.ICombineVideo
import com.tencent.dorlevel.recording.record.video.VideoCombineManager
import java.io.File

/**
 * What the dub publish jobs need from a recording (a dub), by its id: the zip of its recorded
 * audio, and the video composed from its pictures and mixed audio.
 */
object DubDataProxy {

    /** Zips the dub's audio (configure.json and the recorded files); the zip's path, null if none was written. */
    fun generateDubZip(dubId: String): String? {
        RecordFileUtils.zipAudioFile(dubId)
        val zipPath = RecordFileUtils.getAudioZipPath(dubId)
        return if (File(zipPath).exists()) zipPath else null
    }

    /**
     * Composes the dub's video from its pictures (each shown for its audio's length) and its mixed
     * voice (VideoCombineManager); the result goes to [listener].
     */
    fun compositeVideo(dubId: String, listener: ICombineVideo) {
        VideoCombineManager().compositeVideo(dubId, AudioDataUtils.getPictureList(dubId), listener)
    }
}
