package com.tencent.dorlevel.image.interfaces

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import com.tencent.dorlevel.image.model.EncodedImage

/**
 * A decoder of an image with frames (a GIF): the frame due now and how long it stays. Decoding a
 * region gives that part of the frame due now.
 */
abstract class AnimatableImage(encodedImage: EncodedImage) : IDecoder(encodedImage) {

    abstract fun getNextFrame(): Bitmap?

    abstract fun getNextDelay(): Long

    // The tile loader's calls (written from them): the frames move on while the picture plays; a view that is
    // not shown pauses it and resumes it when shown again.
    @Volatile
    protected var playing = false

    open val isAnimation: Boolean
        get() = true

    fun start() {
        playing = true
    }

    fun pause() {
        playing = false
    }

    fun resume() {
        playing = true
    }

    override fun decode(rect: Rect, options: BitmapFactory.Options): Bitmap? {
        val frame = getNextFrame() ?: return null
        val region = Rect(rect)
        if (!region.intersect(0, 0, frame.width, frame.height)) {
            return null
        }
        return Bitmap.createBitmap(frame, region.left, region.top, region.width(), region.height())
    }
}
