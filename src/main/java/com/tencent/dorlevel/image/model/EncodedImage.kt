package com.tencent.dorlevel.image.model

import com.tencent.dorlevel.image.format.ImageFormat

/**
 * One undecoded image: its bytes (the first length of data) or, when data is null, the file at
 * path, and its format.
 */
class EncodedImage(val data: ByteArray?, val length: Int, val format: ImageFormat, val path: String? = null)
