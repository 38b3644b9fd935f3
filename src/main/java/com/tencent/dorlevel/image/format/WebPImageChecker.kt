/*
 * Recognizes WebP data by having ImageFormatFeatureUtil classify the header bytes and mapping a
 * "webp" result to ImageFormat.WEBP.
 */
package com.tencent.dorlevel.image.format

import com.tencent.dorlevel.image.interfaces.IImageFormatChecker

class WebPImageChecker : IImageFormatChecker {
    companion object {
    }

    override val headerSize: Int
        get() = 12

    /**
     * Classifies bytes from offset 0 up to length, and any result other than "webp" gives null.
     */
    override fun checkFormat(headerBytes: ByteArray, length: Int): ImageFormat? {
        return if (ImageFormatFeatureUtil.getImageFormat(headerBytes, 0, length) == "webp") {
            ImageFormat.WEBP
        } else null
    }
}
