/*
 * Byte-array checks: a test for all zero bytes, and format tests that ask ImageFormatFeatureUtil
 * to classify the bytes from offset to the end.
 */
package com.tencent.dorlevel.utils.view

import com.tencent.dorlevel.image.format.ImageFormatFeatureUtil

fun ByteArray.isZero(): Boolean {
    forEach {
        if (it != 0.toByte()) {
            return false
        }
    }
    // An empty array also returns true.
    return true
}

fun ByteArray.isGif(offset: Int = 0): Boolean {
    return ImageFormatFeatureUtil.getImageFormat(this, offset, size - offset) == "gif"
}

fun ByteArray.isSharpP(offset: Int = 0): Boolean {
    return ImageFormatFeatureUtil.getImageFormat(this, offset, size - offset) == "sharpp"
}
