package com.tencent.dorlevel.recording

import com.tencent.dorlevel.recording.record.audio.audio.AudioTaskHandler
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
     * Composes the dub's video: its recorded voice, combined, is encoded as the mix AAC
     * (AudioTaskHandler), and the composer (VideoCombineManager) encodes its pictures (each shown
     * for its audio's length) and muxes the two; the result goes to [listener]. A mix that was not
     * written fails the composition (the composer would wait for it).
     */
    fun compositeVideo(dubId: String, listener: ICombineVideo) {
        AudioTaskHandler.dealMixAudio(RecordFileUtils.getCombineAudioFile(dubId), null, 1f, 0f, dubId, 0L)
        if (!File(RecordFileUtils.getMixAacFile(dubId)).exists()) {
            listener.combineFail(101002, "mix audio fail; dubId=$dubId")
            return
        }
        VideoCombineManager().compositeVideo(dubId, AudioDataUtils.getPictureList(dubId), listener)
    }
}
