package com.tencent.dorlevel.navigation.feeds.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * The selected-tab indicator of the app's tab layouts: a bar with round ends filling the bounds the
 * tab layout gives it, in [setColor] (the app's accent by default). With a centre indicator set
 * ([setCenterIndicator]), that drawable is drawn centred in the bounds instead of the bar.
 */
class TabIndicatorDrawable : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = DEFAULT_COLOR }
    private val rect = RectF()
    private var centerIndicator: Drawable? = null

    fun setColor(color: Int) {
        paint.color = color
        invalidateSelf()
    }

    fun setCenterIndicator(drawable: Drawable?) {
        centerIndicator = drawable
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        if (bounds.isEmpty) {
            return
        }
        val center = centerIndicator
        if (center != null) {
            val w = if (center.intrinsicWidth > 0) center.intrinsicWidth else bounds.width()
            val h = if (center.intrinsicHeight > 0) center.intrinsicHeight else bounds.height()
            val left = bounds.centerX() - w / 2
            val top = bounds.centerY() - h / 2
            center.setBounds(left, top, left + w, top + h)
            center.draw(canvas)
            return
        }
        rect.set(bounds)
        val radius = rect.height() / 2f
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        centerIndicator?.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        centerIndicator?.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {
        /** The app's accent colour (colorAccent). */
        private const val DEFAULT_COLOR = 0xFFAB4B81.toInt()
    }
}
