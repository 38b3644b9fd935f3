package com.tencent.dorlevel.widget.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A progress bar of segment pictures: the secondary segment repeats across the whole width, the
 * segment across the part that the progress (of [getMax]) fills. (Written from its caller, the
 * player's volume and brightness toast.)
 */
class SegmentProgressDrawable : Drawable() {
    private var segment: Bitmap? = null
    private var secondarySegment: Bitmap? = null
    private var progress = 0f
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    fun setSegmentBitmap(bitmap: Bitmap?) {
        segment = bitmap
        invalidateSelf()
    }

    fun setSecondarySegmentBitmap(bitmap: Bitmap?) {
        secondarySegment = bitmap
        invalidateSelf()
    }

    fun getMax() = 100

    fun setProgress(progress: Float) {
        this.progress = progress
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        repeat(canvas, secondarySegment, bounds.width().toFloat())
        repeat(canvas, segment, bounds.width() * progress / getMax())
    }

    private fun repeat(canvas: Canvas, bitmap: Bitmap?, width: Float) {
        bitmap ?: return
        canvas.save()
        canvas.clipRect(bounds.left.toFloat(), bounds.top.toFloat(), bounds.left + width, bounds.bottom.toFloat())
        var x = bounds.left.toFloat()
        while (x < bounds.left + width) {
            canvas.drawBitmap(bitmap, x, bounds.top.toFloat(), paint)
            x += maxOf(1, bitmap.width)
        }
        canvas.restore()
    }

    override fun getIntrinsicHeight() = segment?.height ?: -1

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
