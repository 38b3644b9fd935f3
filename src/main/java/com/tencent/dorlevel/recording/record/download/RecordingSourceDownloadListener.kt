package com.tencent.dorlevel.recording.record.download

import com.tencent.dorlevel.recording.record.data.SoundAndBGMData

/**
 * Receives the progress and the result of the sound downloads RecordingSoundSourceManager runs.
 */
interface RecordingSourceDownloadListener {
    fun onProgress(data: SoundAndBGMData, progress: Int)
    fun downloadFinish(data: SoundAndBGMData, success: Boolean, errorCode: Int)
}
