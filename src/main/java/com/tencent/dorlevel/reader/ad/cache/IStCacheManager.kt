package com.tencent.dorlevel.reader.ad.cache

import com.tencent.dorlevel.reader.ad.data.SecTailData

/** Written from its callers (StCacheManager implements it; StManager and its sources use it), missing from both versions. */
interface IStCacheManager {
    fun getCacheItem(comicId: String, sectionId: String): SecTailData?

    fun setCache(comicId: String, sectionId: String, adData: SecTailData)

    fun getCacheKey(comicId: String, sectionId: String): String

    /** The comic and section of a key made by [getCacheKey]. */
    fun splitCacheKey(key: String): Pair<String, String>

    fun removeCacheItem(comicId: String, sectionId: String)

    fun getCacheValues(): Collection<SecTailData>

    fun evictAll()
}
