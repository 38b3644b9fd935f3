/*
 * Pairs a text range with an emoji image from the app assets and builds its span lazily, sized to
 * one line of text. A cache keyed by size and asset path lets a new wrapper take its drawable at
 * construction without reading the asset again.
 */
package com.tencent.dorlevel.widget.richtextview

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import com.tencent.dorlevel.emoji.DrawableCache
import com.tencent.dorlevel.utils.VerticalImageSpan

/**
 * 表情文本与对应ImageSpan的封装
 */
class ImageSpanWrapper(val startPosition: Int,
                       val endPosition: Int,
                       private val size: Float,
                       private val context: Context,
                       private val imgUrl: String,
                       private val topOffset: Int = 0) {

    /**
     * Size is part of the key because the bounds depend on it, e.g. size 24.0 and path "e.png"
     * give "24.0_e.png".
     */
    private val key: String = String.format("%s_%s", size, imgUrl)

    var imgSpan: ImageSpan? = null
        private set

    init {
        val drawable = DrawableCache.get(key)
        if (drawable != null) {
            imgSpan = VerticalImageSpan(drawable, topOffset = topOffset)
        }
    }

    fun createImageSpan(): ImageSpan? {
        if (imgSpan == null) {
            val res = context.resources
            val drawable: Drawable? = res.assets.open(imgUrl).use { Drawable.createFromStream(it, null) }
            // If decoding yields null, nothing is cached and the span stays null, so a later call
            // tries again.
            if (null != drawable) {
                setDrawableSize(drawable)
                DrawableCache.put(key, drawable);
                imgSpan = VerticalImageSpan(drawable, topOffset = topOffset)
            }
        }

        return imgSpan
    }

    private fun setDrawableSize(drawable: Drawable) {
        val paint = Paint()
        paint.textSize = size
        val metrics: Paint.FontMetrics = paint.fontMetrics
        val lineHeight = metrics.descent - metrics.ascent
        // Width keeps the aspect ratio: a line height of 28 with an image 64 wide and 32 high
        // gives bounds 56 by 28.
        drawable.setBounds(0, 0, (lineHeight / drawable.minimumHeight * drawable.minimumWidth).toInt(), lineHeight.toInt())
    }
}
