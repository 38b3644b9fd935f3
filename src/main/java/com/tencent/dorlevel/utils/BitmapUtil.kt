package com.tencent.dorlevel.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import com.tencent.dorlevel.AppHolder
import java.io.File
import java.io.FileOutputStream

/**
 * Bitmap file helpers.
 */
object BitmapUtil {

    /** Decodes the app asset [assetName] with [opts]; null if it cannot be read. */
    @JvmStatic
    fun decodeAsset(assetName: String, opts: BitmapFactory.Options?): Bitmap? {
        return try {
            AppHolder.AppContextHolder.get().assets.open(assetName).use {
                BitmapFactory.decodeStream(it, null, opts)
            }
        } catch (e: Exception) {
            LogUtil.error("BitmapUtil", "decode asset $assetName failed", e)
            null
        }
    }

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

    /** Decodes the image file at [path] with [opts]; null if it cannot be read. */
    @JvmStatic
    fun decodeFile(path: String, opts: BitmapFactory.Options?): Bitmap? {
        return try {
            BitmapFactory.decodeFile(path, opts)
        } catch (e: Exception) {
            LogUtil.error("BitmapUtil", "decode file $path failed", e)
            null
        }
    }

    /** The compress format matching the image [mimeType]: PNG and WEBP keep theirs, anything else is JPEG. */
    @JvmStatic
    fun getCompressFormat(mimeType: String?): Bitmap.CompressFormat {
        return when (mimeType?.toLowerCase()) {
            "image/png" -> Bitmap.CompressFormat.PNG
            "image/webp" -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }
    }

    /** A copy of [drawable] painted in [color] where it is drawn (its alpha kept); null if it can't be copied. */
    fun maskDrawableByColor(drawable: Drawable, color: Int): Drawable? =
            drawable.constantState?.newDrawable()?.mutate()?.apply { setColorFilter(color, PorterDuff.Mode.SRC_IN) }
}
