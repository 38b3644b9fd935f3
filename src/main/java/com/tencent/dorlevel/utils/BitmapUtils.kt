package com.tencent.dorlevel.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

object BitmapUtils {
    /** A new bitmap of the given size and config (the tile pool's call). */
    @JvmStatic
    fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(width, height, config)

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

    /** Saves [bitmap] as a JPEG at [path] (recycling it after when [recycle]); false when it could not be written. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, path: String, recycle: Boolean = true): Boolean {
        val saved = try {
            java.io.FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        } catch (e: java.io.IOException) {
            false
        }
        if (recycle) {
            bitmap.recycle()
        }
        return saved
    }
}
