package com.tencent.dorlevel.recording.record.audio.audio

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import com.tencent.dorlevel.utils.LogUtil
import java.io.File
import java.io.RandomAccessFile

/**
 * Decodes a compressed audio file (mp3, aac...) into a 16-bit PCM WAV file with a 44-byte header,
 * on the calling thread, keeping the source's sample rate and channel count.
 */
class AudioDecoder private constructor() {

    fun decodeMp3(srcPath: String, destPath: String, callback: DecodeOperateInterface?) {
        val extractor = MediaExtractor()
        var codec: MediaCodec? = null
        var out: RandomAccessFile? = null
        try {
            extractor.setDataSource(srcPath)
            var trackIndex = -1
            for (i in 0 until extractor.trackCount) {
                if (extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true) {
                    trackIndex = i
                    break
                }
            }
            if (trackIndex < 0) {
                callback?.decodeFail()
                return
            }
            extractor.selectTrack(trackIndex)
            val format = extractor.getTrackFormat(trackIndex)
            var sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
            var channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
            codec.configure(format, null, null, 0)
            codec.start()

            File(destPath).parentFile?.mkdirs()
            out = RandomAccessFile(destPath, "rw")
            out.setLength(0)
            out.write(ByteArray(WAV_HEADER_LENGTH))
            var dataLength = 0L
            val info = MediaCodec.BufferInfo()
            var inputDone = false
            var outputDone = false
            while (!outputDone) {
                if (!inputDone) {
                    val inIndex = codec.dequeueInputBuffer(TIMEOUT_US)
                    if (inIndex >= 0) {
                        val inBuffer = codec.getInputBuffer(inIndex)!!
                        val size = extractor.readSampleData(inBuffer, 0)
                        if (size < 0) {
                            codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputDone = true
                        } else {
                            codec.queueInputBuffer(inIndex, 0, size, extractor.sampleTime, 0)
                            extractor.advance()
                        }
                    }
                }
                val outIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US)
                if (outIndex >= 0) {
                    if (info.size > 0) {
                        val outBuffer = codec.getOutputBuffer(outIndex)!!
                        val chunk = ByteArray(info.size)
                        outBuffer.position(info.offset)
                        outBuffer.get(chunk)
                        out.write(chunk)
                        dataLength += chunk.size
                    }
                    codec.releaseOutputBuffer(outIndex, false)
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                        outputDone = true
                    }
                } else if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    val outFormat = codec.outputFormat
                    sampleRate = outFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                    channelCount = outFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                }
            }
            out.seek(0)
            out.write(wavHeader(dataLength, sampleRate, channelCount))
            callback?.decodeSuccess()
        } catch (e: Exception) {
            LogUtil.e(TAG, "decode $srcPath failed.", e)
            callback?.decodeFail()
        } finally {
            try {
                codec?.stop()
                codec?.release()
            } catch (e: Exception) {
                LogUtil.e(TAG, "release decoder failed.", e)
            }
            extractor.release()
            try {
                out?.close()
            } catch (e: Exception) {
                LogUtil.e(TAG, "close $destPath failed.", e)
            }
        }
    }

    private fun wavHeader(dataLength: Long, sampleRate: Int, channelCount: Int): ByteArray {
        val byteRate = sampleRate * channelCount * BYTES_PER_SAMPLE
        val header = ByteArray(WAV_HEADER_LENGTH)
        fun putInt(offset: Int, value: Long) {
            for (i in 0 until 4) header[offset + i] = (value shr (8 * i) and 0xff).toByte()
        }
        fun putShort(offset: Int, value: Int) {
            header[offset] = (value and 0xff).toByte()
            header[offset + 1] = (value shr 8 and 0xff).toByte()
        }
        "RIFF".toByteArray().copyInto(header, 0)
        putInt(4, dataLength + WAV_HEADER_LENGTH - 8)
        "WAVEfmt ".toByteArray().copyInto(header, 8)
        putInt(16, 16)
        putShort(20, 1)
        putShort(22, channelCount)
        putInt(24, sampleRate.toLong())
        putInt(28, byteRate.toLong())
        putShort(32, channelCount * BYTES_PER_SAMPLE)
        putShort(34, BYTES_PER_SAMPLE * 8)
        "data".toByteArray().copyInto(header, 36)
        putInt(40, dataLength)
        return header
    }

    companion object {
        private const val TAG = "AudioDecoder"
        private const val WAV_HEADER_LENGTH = 44
        private const val BYTES_PER_SAMPLE = 2
        private const val TIMEOUT_US = 10_000L
        private val instance = AudioDecoder()

        @JvmStatic
        fun getInstance(): AudioDecoder = instance
    }
}
