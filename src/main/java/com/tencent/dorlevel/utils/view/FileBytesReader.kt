package com.tencent.dorlevel.utils.view

import com.tencent.dorlevel.image.worker.ByteArrayPool
import java.io.File
import java.io.FileInputStream

/**
 * Reads a whole file into a byte array taken from a [ByteArrayPool] (a new array without pool).
 */
object FileBytesReader {
    @JvmStatic
    fun read(file: File, pool: ByteArrayPool?): ByteArray {
        return FileInputStream(file).use { input ->
            val fileLength = file.length()
            if (fileLength > Integer.MAX_VALUE) {
                throw OutOfMemoryError("File $file is too big ($fileLength bytes) to fit in memory.")
            }
            val result = pool?.get(fileLength.toInt()) ?: ByteArray(fileLength.toInt())
            var offset = 0
            while (offset < result.size) {
                val read = input.read(result, offset, result.size - offset)
                if (read < 0) break
                offset += read
            }
            // a file that shrank while being read gives a trimmed copy
            if (offset == result.size) result else result.copyOf(offset)
        }
    }
}
