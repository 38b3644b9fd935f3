package com.tencent.dorlevel.image.model

import com.tencent.dorlevel.image.format.ImageFormat

/**
 * Downloaded image data handed to image callbacks. Only the first [length] bytes of [data] are
 * image data. type 0: the bytes are in [data]; type 1: the image is in the disk cache file of
 * [url] and [data] is null ([format] then tells how to decode that file).
 */
class ImageBuffer(
    val url: String,
    val data: ByteArray?,
    val length: Int,
    val type: Int = 0,
    val format: ImageFormat? = null
)
