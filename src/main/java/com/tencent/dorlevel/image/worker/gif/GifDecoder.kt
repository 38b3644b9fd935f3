/*
 * Plays an animated GIF by stepping an InnerGifDecoder through its frames on the animation clock,
 * looping up to Int.MAX_VALUE times.
 */
package com.tencent.dorlevel.image.worker.gif

import android.graphics.Bitmap
import android.view.animation.AnimationUtils
import com.tencent.dorlevel.downloader.image.ImageDownloader
import com.tencent.dorlevel.image.interfaces.AnimatableImage
import com.tencent.dorlevel.image.model.EncodedImage

class GifDecoder(encodedImage: EncodedImage) : AnimatableImage(encodedImage) {
    private val decoder = InnerGifDecoder()

    private var nextFrameTime: Long = 0

    init {
        // Uses the raw bytes when present and otherwise converts the input stream with
        // toByteBuffer.
        if (encodedImage.bytes != null) {
            this.decoder.setSource(encodedImage.bytes)
        } else {
            this.decoder.setSource(ImageDownloader.toByteBuffer(
                encodedImage.inputStream))
        }
        this.decoder.setLoopCount(Int.MAX_VALUE)
    }

    override fun getNextFrame(): Bitmap? {
        val now = AnimationUtils.currentAnimationTimeMillis()

        // Advances at most one frame per call, and only once the current delay has passed. A zero
        // nextFrameTime lets the first frame load even while not playing. With a 100 ms delay, a
        // call at 1000 advances and schedules 1100, and a call at 1050 returns the same frame.
        if (now >= nextFrameTime && (playing || nextFrameTime == 0L)) {
            decoder.advance()
            nextFrameTime = now + getNextDelay()
        }
        return decoder.nextFrame()
    }

    override fun getNextDelay(): Long {
        return decoder.delay
    }

    override fun getHeight(): Int {
        return decoder.height
    }

    override fun getWidth(): Int {
        return decoder.width
    }
}
