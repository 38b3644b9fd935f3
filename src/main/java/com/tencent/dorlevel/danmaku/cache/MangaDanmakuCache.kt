package com.tencent.dorlevel.danmaku.cache

import com.tencent.dorlevel.danmaku.model.DanmakuInfo
import com.tencent.mobileqq.cache.QQLruCache

/**
 * Comic danmaku, one entry per picture of a section, bounded by their rough memory size.
 */
class MangaDanmakuCache(memoryCacheSize: Int) : QQLruCache<MangaDanmakuCache.CacheKey, DanmakuInfo>(1001, memoryCacheSize, 1) {

    data class CacheKey(val sectionId: String, val picId: String)

    /** Rough memory held, as counted by sizeOf. */
    val size: Int
        get() = size()

    fun getInfo(sectionId: String, picId: String): DanmakuInfo? = get(CacheKey(sectionId, picId))

    fun containsKey(key: CacheKey): Boolean = get(key) != null

    operator fun set(key: CacheKey, value: DanmakuInfo) {
        put(key, value)
    }

    fun clearCache() {
        evictAll()
    }

    override fun sizeOf(key: CacheKey, value: DanmakuInfo): Int {
        return value.memorySize()
    }
}
