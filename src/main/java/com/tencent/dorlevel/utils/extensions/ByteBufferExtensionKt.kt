/*
 * Reads a whole file into one byte array, looping because a single read may return fewer bytes
 * than asked for.
 */
@file:JvmName("ByteBufferExtensionKt")

package com.tencent.dorlevel.utils.extensions

import com.tencent.dorlevel.image.worker.ByteArrayPool

import java.io.File
import java.io.FileInputStream

/**
 * 同[kotlin.io.readBytes]，但优先从[pool]获取缓冲数组
 * @see [kotlin.io.readBytes]
 */
fun File.readBytesWithPool(pool: ByteArrayPool? = null): ByteArray {
    return FileInputStream(this).use { input ->
        val fileLength = length()
        // An array is indexed by Int, so a longer file cannot be read into one.
        if (fileLength > Integer.MAX_VALUE) {
            throw OutOfMemoryError("File $this is too big ($fileLength bytes) to fit in memory.")
        }
        val result = pool?.getBuf(fileLength.toInt()) ?: ByteArray(fileLength.toInt())
        var offset = 0
        var remaining = fileLength.toInt()
        while (remaining > 0) {
            val read = input.read(result, offset, remaining)
            if (read < 0) break
            remaining -= read
            offset += read
        }
        // If the file ends early, for example after 60 of 100 expected bytes, a new 60-byte copy
        // is returned instead of the pooled buffer.
        if (remaining == 0) result else result.copyOf(offset)
    }
}
