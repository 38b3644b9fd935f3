/*
 * An LRU byte-array cache whose maxSize counts total bytes, not entries.
 */
package com.tencent.dorlevel.reader.decoder

import android.util.LruCache

class BufCache(maxSize: Int) : LruCache<String, ByteArray>(maxSize) {
    override fun sizeOf(key: String?, buf: ByteArray?): Int {
        return buf?.size ?: 0
    }
}
