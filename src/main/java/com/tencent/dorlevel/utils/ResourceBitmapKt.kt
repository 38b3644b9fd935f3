package com.tencent.dorlevel.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import com.tencent.dorlevel.AppHolder

/**
 * The drawable resource [resId] of the app as a bitmap (bitmap drawables as they are, other
 * drawables drawn at their intrinsic size); null if it cannot be loaded or has no size.
 */
fun loadBitmap(resId: Int): Bitmap? {
    val context = AppHolder.AppContextHolder.application
    val drawable = try {
        ContextCompat.getDrawable(context, resId)
    } catch (e: Exception) {
        LogUtil.w("loadBitmap", "no drawable $resId: $e")
        null
    } ?: return null
    if (drawable is BitmapDrawable && drawable.bitmap != null) {
        return drawable.bitmap
    }
    val width = drawable.intrinsicWidth
    val height = drawable.intrinsicHeight
    if (width <= 0 || height <= 0) {
        return null
    }
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, width, height)
    drawable.draw(canvas)
    return bitmap
}
