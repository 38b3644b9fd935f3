package com.tencent.dorlevel.fresco.drawee.span

import android.graphics.drawable.Drawable

/** Builders of the image spans a [DraweeTextView] shows. */
object DraweeSpanHelper {

    /** An icon from [url] inside text (a medal beside a name...). */
    class IconSpanBuilder(private val url: String?) {
        private var width = 0
        private var height = 0
        private var paddingLeft = 0
        private var paddingTop = 0
        private var paddingRight = 0
        private var defaultDrawable: Drawable? = null

        fun setSize(width: Int, height: Int) = apply {
            this.width = width
            this.height = height
        }

        fun setPadding(left: Int, top: Int, right: Int) = apply {
            paddingLeft = left
            paddingTop = top
            paddingRight = right
        }

        /** Shown until the icon arrives, and if it cannot be loaded. */
        fun setDefaultDrawable(drawable: Drawable?) = apply {
            defaultDrawable = drawable
        }

        /** Without a size, the default drawable's own size (0 if there is none). */
        fun build(): DraweeSpan {
            val w = if (width > 0) width else defaultDrawable?.intrinsicWidth ?: 0
            val h = if (height > 0) height else defaultDrawable?.intrinsicHeight ?: 0
            return DraweeSpan(url, w, h, paddingLeft, paddingTop, paddingRight, defaultDrawable)
        }
    }
}
