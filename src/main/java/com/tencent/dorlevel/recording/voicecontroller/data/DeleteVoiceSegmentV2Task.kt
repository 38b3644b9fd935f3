/*
 * Deletes the audio file named by oldRecordFile in the audio directory for uniqueId, taking a
 * plain file name instead of a VoiceSegment.
 */
package com.tencent.dorlevel.recording.voicecontroller.data

import com.tencent.dorlevel.recording.record.audio.audio.RecordFileUtils
import com.tencent.dorlevel.utils.LogUtil
import java.io.File

/**
 * 删除文件task, 直接删除wav文件 V2
 */
class DeleteVoiceSegmentV2Task(private val uniqueId: String, private val oldRecordFile: String) : Runnable {

    override fun run() {
        val waveFile = File(RecordFileUtils.getAudioDir(uniqueId), oldRecordFile)
        // 删除wav文件
        LogUtil.debug("VoiceData", "deleteVoiceSegment, delete wav file ${waveFile.absoluteFile}")
        // The path is logged first either way, but the delete is skipped when no such file exists.
        if (waveFile.exists()) {
            RecordFileUtils.deleteFile(File(RecordFileUtils.getAudioDir(uniqueId), oldRecordFile))
        }
    }
}
