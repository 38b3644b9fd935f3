/*
 * Draws a placeholder that fills its bounds with light grey and then draws the bitmap centred at
 * its own pixel size, not scaled to the bounds. The same paint draws both the background and the
 * bitmap, so any alpha or colour filter set on it changes both.
 */
package com.tencent.dorlevel.widget.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class AdaptablePlaceHolderDrawable(private val bitmap: Bitmap?) :Drawable() {

    /**
     * When the bitmap is null this is zero, so the centre rect shrinks to a point and only the
     * background is drawn.
     */
    private val bitmapWidth = bitmap?.width ?: 0

    private val bitmapHeight = bitmap?.height ?: 0

    private val paint = Paint().apply { color = Color.parseColor("#F5F5F5") }

    private val bgRect = RectF()

    private val centerRect = RectF()

    override fun draw(canvas: Canvas) {

        bgRect.set(bounds)

        canvas.drawRect(bgRect, paint)

        // The rect keeps the bitmap's own size. For example, a 40x20 bitmap in 100x100 bounds
        // lands at (30,40)-(70,60).
        centerRect.set(
            bounds.exactCenterX() - bitmapWidth / 2, bounds.exactCenterY() - bitmapHeight / 2,
            bounds.exactCenterX() + bitmapWidth / 2, bounds.exactCenterY() + bitmapHeight / 2
        )

        bitmap?.let { canvas.drawBitmap(it, null, centerRect, paint) }
    }

    /**
     * The change applies to the background fill as well as the bitmap.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.setColorFilter(colorFilter)
    }
}
