package com.tencent.dorlevel.utils.view

import com.tencent.dorlevel.reader.decoder.ByteDecoder

/**
 * An empty array counts as zero.
 */
fun ByteArray.isZero(): Boolean {
    forEach {
        if (it != 0.toByte()) {
            return false
        }
    }
    return true
}

fun ByteArray.isGif(offset: Int = 0): Boolean {
    // Decodes from offset to the array's end.
    return ByteDecoder.decode(this, offset, size - offset) == "gif"
}

fun ByteArray.isSharpP(offset: Int = 0): Boolean {
    return ByteDecoder.decode(this, offset, size - offset) == "sharpp"
}
