package com.tencent.dorlevel.utils

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

object BitmapUtils {
    /**
     * [drawable] tinted with [color]; the drawable is mutated first, so other users of the same
     * resource keep their colour. Null for null.
     */
    @JvmStatic
    fun tintDrawable(drawable: Drawable?, color: Int): Drawable? {
        drawable ?: return null
        val wrapped = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTint(wrapped, color)
        return wrapped
    }
}
