package com.tencent.dorlevel.image.worker

import java.util.LinkedList

/**
 * Reuses byte arrays given back with [returnBuf]. An array handed out has exactly the asked
 * length; at most [maxSize] bytes are kept for reuse, the rest is left to the GC.
 */
class ByteArrayPool(private val maxSize: Int) {
    private val buffers = HashMap<Int, LinkedList<ByteArray>>()
    private var pooledSize = 0

    @Synchronized
    fun get(length: Int): ByteArray {
        val buf = buffers[length]?.poll() ?: return ByteArray(length)
        pooledSize -= buf.size
        return buf
    }

    fun getBuf(length: Int): ByteArray = get(length)

    @Synchronized
    fun returnBuf(buf: ByteArray?) {
        if (buf == null || buf.isEmpty() || pooledSize + buf.size > maxSize) {
            return
        }
        buffers.getOrPut(buf.size) { LinkedList() }.add(buf)
        pooledSize += buf.size
    }
}
