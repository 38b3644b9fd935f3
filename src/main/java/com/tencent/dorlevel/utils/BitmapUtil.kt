package com.tencent.dorlevel.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.Base64
import com.tencent.dorlevel.AppHolder
import java.io.ByteArrayOutputStream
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

    /** The picture's width and height, from its bounds alone. */
    fun calcSize(path: String): Pair<Int, Int> {
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, opts)
        return Pair(opts.outWidth, opts.outHeight)
    }

    /** The picture as base64 JPEG data, scaled down to fit [maxWidth] x [maxHeight] when they are given; null if it can't be read. */
    fun decodeToBase64String(path: String, maxWidth: Int = 0, maxHeight: Int = 0): String? {
        var bitmap = BitmapFactory.decodeFile(path) ?: return null
        if (maxWidth > 0 && maxHeight > 0 && (bitmap.width > maxWidth || bitmap.height > maxHeight)) {
            val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
            bitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1),
                    (bitmap.height * scale).toInt().coerceAtLeast(1), true)
        }
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
