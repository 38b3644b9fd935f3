/*
 * Gives each thread its own reusable 1 MiB scratch byte array.
 */
package com.tencent.dorlevel.reader.decoder

class ThreadLocalBuffer : ThreadLocal<ByteArray>() {
    override fun initialValue(): ByteArray {
        return ByteArray(1024 * 1024)
    }
}
