package com.tencent.dorlevel.picker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.tencent.dorlevel.utils.BitmapUtils
import java.io.ByteArrayOutputStream

/**
 * The picture at [path] scaled down to fit [maxWidth] x [maxHeight] (0 leaves that side free), as a
 * full-quality JPEG in Base64 (no line breaks); "" if the file cannot be decoded. The cropper returns
 * it to a web page that asked for base64.
 */
fun BitmapUtils.toBase64(path: String, maxWidth: Int, maxHeight: Int): String {
    val source = BitmapFactory.decodeFile(path) ?: return ""
    var scale = 1f
    if (maxWidth > 0 && source.width > maxWidth) {
        scale = Math.min(scale, maxWidth / source.width.toFloat())
    }
    if (maxHeight > 0 && source.height > maxHeight) {
        scale = Math.min(scale, maxHeight / source.height.toFloat())
    }
    val bitmap = if (scale < 1f) {
        Bitmap.createScaledBitmap(source, Math.max(1, (source.width * scale).toInt()), Math.max(1, (source.height * scale).toInt()), true)
    } else {
        source
    }
    val output = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
    return Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP)
}
