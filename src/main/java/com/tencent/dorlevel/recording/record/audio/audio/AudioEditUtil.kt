package com.tencent.dorlevel.recording.record.audio.audio

import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Edits of 16-bit little-endian pcm samples, and of the wav files (export format) that hold them.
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

    /** The wavs of [files] one after another in one wav at [destPath]; the silence marker stands for a silent stretch. */
    fun combineAudio(files: List<String>, destPath: String) {
        val out = ByteArrayOutputStream()
        for (path in files) {
            if (path == AudioConstants.SILENCE_AUDIO_FILE) {
                out.write(ByteArray(bytesOf(AudioConstants.SILENCE_SECONDS)))
            } else if (File(path).exists()) {
                out.write(WavFileUtil.readPcm(path))
            }
        }
        WavFileUtil.writeWav(out.toByteArray(), destPath)
    }

    /** The wav at [srcPath] with its samples scaled by [volume], written at [destPath]. */
    fun applyVolume(srcPath: String, volume: Float, destPath: String) {
        if (File(srcPath).exists()) {
            WavFileUtil.writeWav(changeDataWithVolume(WavFileUtil.readPcm(srcPath), volume), destPath)
        }
    }

    /** The part of [audio] from [startTime] to [endTime] (seconds) as a wav at [cutPath]. */
    fun cutAudio(audio: Audio, startTime: Int, endTime: Int, cutPath: String) {
        val pcm = WavFileUtil.readPcm(audio.path)
        val from = bytesOf(startTime.toDouble()).coerceIn(0, pcm.size)
        val to = bytesOf(endTime.toDouble()).coerceIn(from, pcm.size)
        WavFileUtil.writeWav(pcm.copyOfRange(from, to), cutPath)
    }

    /**
     * [voice] at [voiceVolume] and [music] at [musicVolume] from [startTime] seconds of the voice, the
     * music fading out over its last [fadeOutDuration] ms, mixed into the AAC file at [out]'s path;
     * false when the mix could not be written.
     */
    fun mixData(voice: Audio, music: Audio, out: Audio, startTime: Float, voiceVolume: Float, musicVolume: Float,
                fadeOutDuration: Long): Boolean {
        val a = WavFileUtil.readPcm(voice.path)
        val b = WavFileUtil.readPcm(music.path)
        val offset = bytesOf(startTime.toDouble())
        val mixed = ByteArray(a.size)
        val fadeBytes = bytesOf(fadeOutDuration / 1000.0)
        var i = 0
        while (i + 1 < a.size) {
            var sample = ((a[i].toInt() and 0xff) or (a[i + 1].toInt() shl 8)) * voiceVolume
            val j = i - offset
            if (j >= 0 && j + 1 < b.size) {
                val left = b.size - j
                val fade = if (fadeBytes > 0 && left < fadeBytes) left.toFloat() / fadeBytes else 1f
                sample += ((b[j].toInt() and 0xff) or (b[j + 1].toInt() shl 8)) * musicVolume * fade
            }
            val s = sample.toInt().coerceIn(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt())
            mixed[i] = s.toByte()
            mixed[i + 1] = (s shr 8).toByte()
            i += 2
        }
        val wavPath = out.path + AudioConstants.WAV_SUFFIX
        WavFileUtil.writeWav(mixed, wavPath)
        WavFileUtil.applyWithTempPcm(wavPath, out.path)
        File(wavPath).delete()
        return File(out.path).exists()
    }

    /** The byte count of [seconds] of export-format samples, on a whole frame. */
    private fun bytesOf(seconds: Double): Int {
        val frame = Constant.ExportChannelNumber * Constant.ExportByteNumber
        return (seconds * Constant.ExportSampleRate).toInt() * frame
    }
}
