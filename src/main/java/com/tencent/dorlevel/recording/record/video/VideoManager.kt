package com.tencent.dorlevel.recording.record.video

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import com.tencent.dorlevel.recording.record.audio.audio.RecordFileUtils
import com.tencent.dorlevel.recording.record.audio.audio.data.VideoInfo
import com.tencent.dorlevel.utils.LogUtil

/**
 * Makes a recording's picture video: each picture, fitted on black into the video's frame (turned
 * by its exif degree), stays on screen for its duration (ms); the video goes to the recording's
 * video file and the end to the listener.
 */
class VideoManager {
    private var uniqueId = ""
    private var pictures: List<VideoInfo> = emptyList()
    private var listener: IVideoListener? = null
    private var encoder: VideoEncoder? = null
    private var width = 0
    private var height = 0

    /** False when there is no picture to show. */
    fun init(uniqueId: String, list: ArrayList<VideoInfo>, listener: IVideoListener): Boolean {
        this.uniqueId = uniqueId
        this.pictures = list
        this.listener = listener
        if (list.isEmpty()) {
            listener.generateFail("no picture")
            return false
        }
        return true
    }

    /** The video's size; [needWaterMark] is taken for the composer's call (the frames carry none). */
    fun prepare(width: Int, height: Int, needWaterMark: Boolean) {
        this.width = width
        this.height = height
        encoder = VideoEncoder(width, height, FRAME_RATE, RecordFileUtils.getVideoFile(uniqueId))
    }

    fun startCombine() {
        val encoder = encoder ?: return
        try {
            val total = pictures.sumOf { frameCount(it) }
            var done = 0
            for (picture in pictures) {
                val frame = fit(picture.tryLoadImage(width, height))
                picture.recycle()
                val yuv = encoder.toYuv(frame)
                frame.recycle()
                repeat(frameCount(picture)) {
                    encoder.encodeFrame(yuv)
                    done++
                    listener?.generateUpdateProgress(done * 100 / total)
                }
            }
            encoder.finish()
            listener?.generateSuccess()
        } catch (e: Exception) {
            LogUtil.e(TAG, "combine pictures of $uniqueId failed", e)
            runCatching { encoder.finish() }
            listener?.generateFail(e.message ?: e.javaClass.name)
        }
    }

    private fun frameCount(picture: VideoInfo) = maxOf(1, (picture.duration * FRAME_RATE / 1000).toInt())

    private fun fit(picture: VideoInfo): Bitmap {
        val frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(frame)
        canvas.drawColor(Color.BLACK)
        picture.bitmap?.let { source ->
            val turned = picture.degree % 180 != 0
            val w = if (turned) source.height else source.width
            val h = if (turned) source.width else source.height
            val scale = minOf(width.toFloat() / w, height.toFloat() / h)
            val matrix = Matrix()
            matrix.postTranslate(-source.width / 2f, -source.height / 2f)
            matrix.postRotate(picture.degree.toFloat())
            matrix.postScale(scale, scale)
            matrix.postTranslate(width / 2f, height / 2f)
            canvas.drawBitmap(source, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
        }
        return frame
    }

    companion object {
        private const val TAG = "VideoManager"
        private const val FRAME_RATE = 10
    }
}
