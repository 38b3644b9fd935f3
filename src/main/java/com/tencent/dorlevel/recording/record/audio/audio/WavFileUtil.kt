package com.tencent.dorlevel.recording.record.audio.audio

import com.dorlevel.audio.AudioProcessorManager
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * Turns a recorded pcm segment into a wav file of the export format (Constant.Export*): a 44-byte
 * RIFF header, then the samples as they are.
 */
object WavFileUtil {

    /** 0 on success, -1 when the pcm cannot be read or the wav written. */
    fun convertPcm2Wav(pcmPath: String?, wavPath: String?): Int {
        if (pcmPath == null || wavPath == null || !File(pcmPath).exists()) {
            return -1
        }
        return try {
            FileInputStream(pcmPath).use { input ->
                FileOutputStream(wavPath).use { output ->
                    output.write(header(File(pcmPath).length()))
                    input.copyTo(output)
                }
            }
            0
        } catch (e: IOException) {
            -1
        }
    }

    /** Noise suppression (the audio library's ns) over the pcm first; its non-zero result is returned as is. */
    fun convertPcm2WavWithNs(pcmPath: String?, wavPath: String?): Int {
        if (pcmPath == null || wavPath == null) {
            return -1
        }
        val nsPath = pcmPath + "_ns"
        var result = AudioProcessorManager.ns(1, pcmPath, nsPath)
        if (result == 0) {
            result = convertPcm2Wav(nsPath, wavPath)
        }
        File(nsPath).delete()
        return result
    }

    /** The samples of a wav of the export format (what follows its 44-byte header). */
    fun readPcm(wavPath: String): ByteArray {
        val bytes = File(wavPath).readBytes()
        return if (bytes.size > HEADER_SIZE) bytes.copyOfRange(HEADER_SIZE, bytes.size) else ByteArray(0)
    }

    /** Writes [pcm] as a wav of the export format at [wavPath]. */
    fun writeWav(pcm: ByteArray, wavPath: String) {
        File(wavPath).parentFile?.mkdirs()
        FileOutputStream(wavPath).use {
            it.write(header(pcm.size.toLong()))
            it.write(pcm)
        }
    }

    /** Encodes a wav's samples to an AAC file at [aacPath], through a temporary pcm file beside it. */
    fun applyWithTempPcm(wavPath: String, aacPath: String) {
        if (!File(wavPath).exists()) {
            return
        }
        val pcmPath = aacPath + ".pcm"
        File(pcmPath).writeBytes(readPcm(wavPath))
        AudioEncoder.createAccEncoder(pcmPath).encodeToFile(aacPath)
        File(pcmPath).delete()
    }

    private const val HEADER_SIZE = 44

    private fun header(dataLength: Long): ByteArray {
        val channels = Constant.ExportChannelNumber
        val rate = Constant.ExportSampleRate
        val byteRate = rate * channels * Constant.ExportByteNumber
        val header = ByteArray(44)
        fun put(at: Int, value: Long, bytes: Int) {
            for (i in 0 until bytes) header[at + i] = (value shr (8 * i) and 0xff).toByte()
        }
        "RIFF".toByteArray().copyInto(header, 0)
        put(4, dataLength + 36, 4)
        "WAVEfmt ".toByteArray().copyInto(header, 8)
        put(16, 16, 4)
        put(20, 1, 2)
        put(22, channels.toLong(), 2)
        put(24, rate.toLong(), 4)
        put(28, byteRate.toLong(), 4)
        put(32, (channels * Constant.ExportByteNumber).toLong(), 2)
        put(34, Constant.ExportBitNumber.toLong(), 2)
        "data".toByteArray().copyInto(header, 36)
        put(40, dataLength, 4)
        return header
    }
}
