/*
 * Deletes one segment's audio file, resolved from the audio directory for uniqueId plus the
 * segment's audiofile name, and runs as a Runnable.
 */
package com.tencent.dorlevel.recording.voicecontroller.data

import com.tencent.dorlevel.recording.record.audio.audio.RecordFileUtils
import com.tencent.dorlevel.utils.LogUtil
import java.io.File

/**
 * 删除文件task, 直接删除wav文件
 */
class DeleteVoiceSegmentTask(private val uniqueId: String, private val voiceSegment: VoiceSegment) : Runnable {

    override fun run() {
        val waveFile = File(RecordFileUtils.getAudioDir(uniqueId), voiceSegment.audiofile)
        // 删除wav文件
        RecordFileUtils.deleteFile(File(RecordFileUtils.getAudioDir(uniqueId), voiceSegment.audiofile))
        // The path is logged after the delete call, whatever that call returned.
        LogUtil.debug("VoiceData", "deleteVoiceSegment, delete wav file ${waveFile.absoluteFile}")
    }
}
