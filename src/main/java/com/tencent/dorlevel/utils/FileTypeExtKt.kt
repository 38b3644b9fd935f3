package com.tencent.dorlevel.utils

import android.graphics.BitmapFactory
import java.io.File

/**
 * The image format of the file at [path] ("jpeg", "png", "gif", "webp"...), as an upload report
 * names it: the decoder's mime type when the file is an image it knows, else the file's
 * extension, else [default]. (AppDirectories itself has landed; this is its extension.)
 */
fun AppDirectories.getFileType(path: String, default: String): String {
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    try {
        BitmapFactory.decodeFile(path, options)
    } catch (e: Exception) {
        LogUtil.w("AppDirectories", "cannot read $path: $e")
    }
    val mime = options.outMimeType
    if (!mime.isNullOrEmpty() && mime.startsWith("image/")) {
        return mime.substring("image/".length)
    }
    val extension = File(path).extension
    return if (extension.isNotEmpty()) extension.toLowerCase() else default
}

/** The same as [getFileType]: the format is the key of the uploaded file's kind. */
fun AppDirectories.getFileKey(path: String, default: String): String = getFileType(path, default)
