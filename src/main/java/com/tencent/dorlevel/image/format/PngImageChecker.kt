/*
 * Recognizes PNG data by having ImageFormatFeatureUtil classify the header bytes and mapping a
 * "png" result to ImageFormat.PNG.
 */
package com.tencent.dorlevel.image.format

import com.tencent.dorlevel.image.interfaces.IImageFormatChecker

class PngImageChecker : IImageFormatChecker {
    companion object {
    }

    override val headerSize: Int
        get() = 8

    /**
     * Classifies bytes from offset 0 up to length, and any result other than "png" gives null.
     */
    override fun checkFormat(headerBytes: ByteArray, length: Int): ImageFormat? {
        return if (ImageFormatFeatureUtil.getImageFormat(headerBytes, 0, length) == "png") {
            ImageFormat.PNG
        } else null
    }
}
