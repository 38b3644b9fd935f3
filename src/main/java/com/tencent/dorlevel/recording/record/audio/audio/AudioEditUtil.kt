package com.tencent.dorlevel.recording.record.audio.audio

/**
 * Edits of 16-bit little-endian pcm samples.
 */
object AudioEditUtil {

    /** A copy of the samples scaled by [volume], each clipped to the 16-bit range. */
    fun changeDataWithVolume(data: ByteArray, volume: Float): ByteArray {
        val out = ByteArray(data.size)
        var i = 0
        while (i + 1 < data.size) {
            val sample = (data[i].toInt() and 0xff) or (data[i + 1].toInt() shl 8)
            val scaled = (sample * volume).toInt().coerceIn(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt())
            out[i] = scaled.toByte()
            out[i + 1] = (scaled shr 8).toByte()
            i += 2
        }
        return out
    }
}
