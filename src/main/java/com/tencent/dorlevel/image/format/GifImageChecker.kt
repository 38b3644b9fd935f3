/*
 * Recognises GIF data by running the requested header bytes through the shared signature matcher
 * and returning the GIF format only on a match.
 */
package com.tencent.dorlevel.image.format

import com.tencent.dorlevel.image.interfaces.IImageFormatChecker

class GifImageChecker : IImageFormatChecker {
    override fun getHeaderSize(): Int {
        return 4
    }

    override fun checkFormat(headerBytes: ByteArray, headerSize: Int): ImageFormat? {
        var fileFormat = ImageFormatFeatureUtil.getImageFormat(headerBytes, 0, headerSize)
        // The matcher returns the lowercase text "gif", which equals this format's name.
        if (fileFormat == ImageFormat.GIF.name) {
            return ImageFormat.GIF
        }
        return null
    }

    companion object

}
