/*
 * Byte-array checks: whether every byte is zero, which is true for an empty array, and whether the
 * bytes from an offset are detected by MangaDecodeHelper as gif or sharpp.
 */
@file:JvmName("ByteArrayExtensionsKt")

package com.tencent.dorlevel.utils.extensions

import com.tencent.dorlevel.reader.decoder.MangaDecodeHelper

fun ByteArray.isZero(): Boolean {
    for (byte in this) {
        if (byte.toInt() != 0) {
            return false
        }
    }
    return true
}

fun ByteArray.isGif(offset: Int = 0): Boolean =
    MangaDecodeHelper.getImageFormat(this, offset, size - offset) == "gif"
fun ByteArray.isSharpP(offset: Int = 0): Boolean =
        MangaDecodeHelper.getImageFormat(this, offset, size - offset) == "sharpp"
