package com.tencent.dorlevel.image.worker.gif

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Movie
import java.nio.ByteBuffer

/**
 * The GIF frames of GifDecoder, decoded by the platform's GIF decoder (Movie): advance moves to the
 * next frame time, nextFrame draws the frame of that time. The platform gives the GIF's whole
 * duration, not each frame's delay, so frames step at FRAME_DELAY, looping until the loop count.
 */
class InnerGifDecoder {
    private var movie: Movie? = null
    private var loopCount = 0
    private var time = -FRAME_DELAY.toInt()
    private var loops = 0
    private var frame: Bitmap? = null

    val width: Int
        get() = movie?.width() ?: 0

    val height: Int
        get() = movie?.height() ?: 0

    /** How long the current frame stays, in ms. */
    val delay: Long
        get() = FRAME_DELAY

    fun setSource(bytes: ByteArray) {
        movie = Movie.decodeByteArray(bytes, 0, bytes.size)
    }

    fun setSource(buffer: ByteBuffer) {
        val bytes = ByteArray(buffer.remaining())
        buffer.duplicate().get(bytes)
        setSource(bytes)
    }

    fun setLoopCount(count: Int) {
        loopCount = count
    }

    fun advance() {
        val duration = movie?.duration() ?: 0
        time += FRAME_DELAY.toInt()
        if (duration <= 0 || time < duration) {
            return
        }
        // Past the end: start over while loops remain, else stay on the last frame.
        if (loops < loopCount) {
            loops++
            time = 0
        } else {
            time = duration
        }
    }

    fun nextFrame(): Bitmap? {
        val movie = movie ?: return null
        if (movie.width() <= 0 || movie.height() <= 0) {
            return null
        }
        val bitmap = frame ?: Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888).also { frame = it }
        bitmap.eraseColor(0)
        movie.setTime(maxOf(time, 0))
        movie.draw(Canvas(bitmap), 0f, 0f)
        return bitmap
    }

    companion object {
        const val FRAME_DELAY = 100L
    }
}
