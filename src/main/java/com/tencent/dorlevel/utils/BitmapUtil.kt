package com.tencent.dorlevel.utils

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/**
 * Bitmap file helpers.
 */
object BitmapUtil {

    /** Writes [bitmap] to [path] in [format] at full quality, making the folder first; false on failure. */
    @JvmStatic
    fun save(bitmap: Bitmap, path: String, format: Bitmap.CompressFormat): Boolean {
        return try {
            val file = File(path)
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { out ->
                bitmap.compress(format, 100, out).also { out.flush() }
            }
        } catch (e: Exception) {
            LogUtil.error("BitmapUtil", "save bitmap to $path failed", e)
            false
        }
    }
}
