package com.tencent.dorlevel.recording

import com.tencent.dorlevel.recording.record.audio.audio.RecordFileUtils
import com.tencent.dorlevel.recording.record.video.ICombineVideo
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
     * Composes the dub's video from its pictures (each shown for its audio's length); the result goes
     * to [listener]. The composer, `VideoCombineManager().compositeVideo(dubId,
     * AudioDataUtils.getPictureList(dubId), listener)` (recording/record/video), is left out of the
     * build: its picture-to-video encoder VideoManager and the audio-edit pieces AudioTaskHandler needs
     * (Audio, AudioEditUtil, WavFileUtil) exist in neither tree. Until they do, the composition fails
     * with the composer's own failure code, so a dub post fails instead of the app not building.
     */
    fun compositeVideo(dubId: String, listener: ICombineVideo) {
        listener.combineFail(101002, "dub video composer (VideoCombineManager) is not in this build; dubId=$dubId")
    }
}
