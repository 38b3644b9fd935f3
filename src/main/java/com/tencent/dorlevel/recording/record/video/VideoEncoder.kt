package com.tencent.dorlevel.recording.record.video

import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer

/**
 * The device's H.264 encoder for a video of still pictures: each frame handed in (a picture of the
 * video's size, as I420) is encoded and written to an mp4 at [outputPath].
 */
class VideoEncoder(private val width: Int, private val height: Int, private val frameRate: Int,
                   private val outputPath: String) {

    private val codec: MediaCodec = MediaCodec.createEncoderByType(MIME)
    private val muxer = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
    private val info = MediaCodec.BufferInfo()
    private var track = -1
    private var frameIndex = 0L

    init {
        val format = MediaFormat.createVideoFormat(MIME, width, height)
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)
        format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 4)
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate)
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        codec.start()
    }

    /** The I420 bytes of [bitmap] (of the video's size). */
    fun toYuv(bitmap: Bitmap): ByteArray {
        val argb = IntArray(width * height)
        bitmap.getPixels(argb, 0, width, 0, 0, width, height)
        val yuv = ByteArray(width * height * 3 / 2)
        var uIndex = width * height
        var vIndex = uIndex + uIndex / 4
        for (y in 0 until height) {
            for (x in 0 until width) {
                val c = argb[y * width + x]
                val r = c shr 16 and 0xff
                val g = c shr 8 and 0xff
                val b = c and 0xff
                yuv[y * width + x] = (((66 * r + 129 * g + 25 * b + 128) shr 8) + 16).toByte()
                if (y % 2 == 0 && x % 2 == 0) {
                    yuv[uIndex++] = (((-38 * r - 74 * g + 112 * b + 128) shr 8) + 128).toByte()
                    yuv[vIndex++] = (((112 * r - 94 * g - 18 * b + 128) shr 8) + 128).toByte()
                }
            }
        }
        return yuv
    }

    /** Encodes one frame of [yuv]. */
    fun encodeFrame(yuv: ByteArray) {
        queue(yuv, 0)
        drain(false)
    }

    /** Ends the stream and closes the file. */
    fun finish() {
        queue(ByteArray(0), MediaCodec.BUFFER_FLAG_END_OF_STREAM)
        drain(true)
        codec.stop()
        codec.release()
        if (track >= 0) {
            muxer.stop()
        }
        muxer.release()
    }

    private fun queue(data: ByteArray, flags: Int) {
        var index = codec.dequeueInputBuffer(TIMEOUT_US)
        while (index < 0) {
            drain(false)
            index = codec.dequeueInputBuffer(TIMEOUT_US)
        }
        val buffer = codec.getInputBuffer(index)!!
        buffer.clear()
        buffer.put(data, 0, minOf(data.size, buffer.remaining()))
        codec.queueInputBuffer(index, 0, buffer.position(), frameIndex++ * 1_000_000L / frameRate, flags)
    }

    private fun drain(toEnd: Boolean) {
        while (true) {
            val index = codec.dequeueOutputBuffer(info, TIMEOUT_US)
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                track = muxer.addTrack(codec.outputFormat)
                muxer.start()
            } else if (index >= 0) {
                if (track < 0) {
                    track = muxer.addTrack(codec.outputFormat)
                    muxer.start()
                }
                if (info.size > 0 && info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0) {
                    muxer.writeSampleData(track, codec.getOutputBuffer(index)!!, info)
                }
                codec.releaseOutputBuffer(index, false)
                if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                    return
                }
            } else if (!toEnd) {
                return
            }
        }
    }

    companion object {
        private const val MIME = MediaFormat.MIMETYPE_VIDEO_AVC
        private const val TIMEOUT_US = 10_000L
    }
}
