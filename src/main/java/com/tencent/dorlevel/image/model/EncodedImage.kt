package com.tencent.dorlevel.image.model

import com.tencent.dorlevel.image.format.ImageFormat

/**
 * One undecoded image: its bytes (the first length of data) or, when data is null, the file at
 * path, and its format.
 */
class EncodedImage(val data: ByteArray?, val length: Int, val format: ImageFormat, val path: String? = null) {
    /** The image's bytes when kept in memory, else null (see inputStream). */
    val bytes: ByteArray? = data

    /** The image's file, for an image kept on disk. */
    val inputStream: java.io.InputStream
        get() = java.io.FileInputStream(path)
}
