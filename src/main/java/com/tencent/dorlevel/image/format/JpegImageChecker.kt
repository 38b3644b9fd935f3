/*
 * Recognizes JPEG data by having ImageFormatFeatureUtil classify the header bytes and mapping a
 * "jpg" result to ImageFormat.JPEG.
 */
package com.tencent.dorlevel.image.format

import com.tencent.dorlevel.image.interfaces.IImageFormatChecker

class JpegImageChecker : IImageFormatChecker {
    companion object {
    }

    override val headerSize: Int
        get() = 3

    /**
     * Classifies bytes from offset 0 up to length, and any result other than "jpg" gives null.
     */
    override fun checkFormat(headerBytes: ByteArray, length: Int): ImageFormat? {
        return if (ImageFormatFeatureUtil.getImageFormat(headerBytes, 0, length) == "jpg") {
            ImageFormat.JPEG
        } else null
    }
}
