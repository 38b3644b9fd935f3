package com.tencent.dorlevel.recording.record.audio.audio

/**
 * A decoded audio file: its path and its PCM sample bytes (the WAV data after the header).
 */
class DecodeInfo {
    var filePath: String? = null
    var data: ByteArray? = null

    /** The PCM samples, as the waveform readers name them; the same bytes as [data]. */
    var waveData: ByteArray?
        get() = data
        set(value) {
            data = value
        }
}
