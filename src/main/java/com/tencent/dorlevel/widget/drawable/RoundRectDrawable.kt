package com.tencent.dorlevel.widget.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * A rounded rectangle filling its bounds: filled with [setColor] (transparent by default) and
 * outlined with a border of [setBorderWidth] pixels in [setBorderColor] (none at width 0), its
 * corners rounded by [setRadius] pixels.
 */
class RoundRectDrawable : Drawable() {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.TRANSPARENT
    }

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.TRANSPARENT
    }

    private var radius = 0f

    private var borderWidth = 0

    private val rect = RectF()

    fun setColor(color: Int) {
        fillPaint.color = color
        invalidateSelf()
    }

    fun setRadius(radius: Float) {
        this.radius = radius
        invalidateSelf()
    }

    fun setBorderWidth(width: Int) {
        borderWidth = width
        borderPaint.strokeWidth = width.toFloat()
        invalidateSelf()
    }

    fun setBorderColor(color: Int) {
        borderPaint.color = color
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        rect.set(bounds)
        if (fillPaint.color != Color.TRANSPARENT) {
            canvas.drawRoundRect(rect, radius, radius, fillPaint)
        }
        if (borderWidth > 0) {
            // The stroke is centred on its path: inset by half the width so it stays inside the bounds.
            val half = borderWidth / 2f
            rect.inset(half, half)
            canvas.drawRoundRect(rect, radius, radius, borderPaint)
        }
    }

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        borderPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        borderPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
