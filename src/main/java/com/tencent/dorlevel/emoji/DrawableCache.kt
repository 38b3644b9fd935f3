package com.tencent.dorlevel.emoji

import android.graphics.drawable.Drawable
import android.util.LruCache

/**
 * The emoji drawables already loaded, by "size_path" key, so the same emoji at the same text size
 * is decoded once. Keeps the most recently used entries.
 */
object DrawableCache {
    private const val MAX_ENTRIES = 200

    private val cache = LruCache<String, Drawable>(MAX_ENTRIES)

    fun get(key: String): Drawable? = cache.get(key)

    fun put(key: String, drawable: Drawable) {
        cache.put(key, drawable)
    }
}
