/*
 * Draws a progress marker within its bounds: a thin solid bar at the fraction set by setProgress,
 * with a translucent band covering everything to its right. Left of the bar nothing is drawn.
 */
package com.tencent.dorlevel.recording.record.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.tencent.dorlevel.utils.ViewUtil

class VoiceEffectProgressDrawable : Drawable() {

    private val paint = Paint()

    private var progress: Float = 0.0f
    private val thumbWidth = ViewUtil.instance.dip2px(2f)
    private val thumbColor = Color.parseColor("#FF2F39")
    private val backgroundColor = Color.parseColor("#66000000")

    fun setProgress(progress: Float) {
        this.progress = progress
        // Asks the drawable's host to redraw, so the new position appears without any other call.
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        // At exactly 0, exactly 1, or outside that range, nothing at all is drawn, not even the
        // band.
        if (0.0f < progress && progress < 1.0f) {
            paint.color = thumbColor
            // With bounds.left 10, width 200 and progress 0.25, thumbX is 60; the bar spans 60 to
            // 60 + thumbWidth, and the band runs from there to bounds.right.
            val thumbX = bounds.left + (bounds.width() * progress)
            canvas.drawRect(
                thumbX,
                bounds.top.toFloat(),
                thumbX + thumbWidth,
                bounds.bottom.toFloat(),
                paint
            )
            paint.color = backgroundColor
            canvas.drawRect(
                thumbX + thumbWidth,
                bounds.top.toFloat(),
                bounds.right.toFloat(),
                bounds.bottom.toFloat(),
                paint
            )
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setColorFilter(cf: ColorFilter?) {
        paint.colorFilter = cf
    }
}
