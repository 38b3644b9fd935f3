/*
 * Holds ad data per comic section in a size-bounded LRU cache keyed "comicId#sectionId", sized by
 * AdFeatureSwitch. Evicted, replaced or removed AdPlaceData is destroyed by the cache's
 * entryRemoved hook, and removeCacheItem destroys other SecTailData itself.
 */
package com.tencent.dorlevel.reader.ad.cache

import android.util.LruCache
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.config.AdFeatureSwitch
import com.tencent.dorlevel.reader.ad.data.AdPlaceData
import com.tencent.dorlevel.reader.ad.data.SecTailData
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.ui

class StCacheManager : IStCacheManager {
    
    // Released ad data is destroyed when it leaves the cache
    private val opCache by lazy {
        // Capacity counts entries, since sizeOf is not overridden.
        object : LruCache<String, SecTailData>(AdFeatureSwitch.getAdCacheSize()) {
            override fun entryRemoved(evicted: Boolean, key: String?, oldValue: SecTailData?, newValue: SecTailData?) {
                if (oldValue is AdPlaceData) {
                    oldValue.destroy()
                }
            }
        }
    }
    
    override fun getCacheItem(comicId: String, sectionId: String) = opCache.get(getCacheKey(comicId, sectionId))
    
    /**
     * Putting under an existing key replaces the old value, which entryRemoved then destroys if it
     * is AdPlaceData.
     */
    override fun setCache(comicId: String, sectionId: String, adData: SecTailData) {
        ui {
            opCache.put(getCacheKey(comicId, sectionId), adData)
        }
    }
    
    override fun getCacheKey(comicId: String, sectionId: String) = StringOptimizer.obtainStringBuilder()
        .append(comicId).append('#').append(sectionId)
        .also { StringOptimizer.recycleStringBuilder(it) }
        .toString()
    
    /**
     * Reverses getCacheKey: "12#5" gives ("12", "5"), a key without '#' gives ("12", ""), and
     * parts after a second '#' are dropped.
     */
    override fun splitCacheKey(key: String): Pair<String, String> {
        val keyList = key.split("#")
        val comicId = keyList.getOrNull(0).orEmpty()
        val sectionId = keyList.getOrNull(1).orEmpty()
        return Pair(comicId, sectionId)
    }
    
    override fun removeCacheItem(comicId: String, sectionId: String) {
        val key = getCacheKey(comicId, sectionId)
        // remove already triggered entryRemoved, which destroyed any AdPlaceData, so only other
        // types are destroyed here.
        opCache.remove(key)?.let { if (it !is AdPlaceData) it.destroy() }
        StringOptimizer.obtainStringBuilder()
            .append("removeAdItem: key=")
            .append(key)
            .also { StringOptimizer.recycleStringBuilder(it) }
            .toString().also { LogUtil.info(TAG, it) }
    }
    
    /**
     * Returns a copy ordered from least to most recently used, and reading it leaves the LRU order
     * unchanged.
     */
    override fun getCacheValues() = opCache.snapshot().values
    
    /**
     * Each removed AdPlaceData is destroyed through entryRemoved.
     */
    override fun evictAll() = opCache.evictAll()
    
    companion object {
        private const val TAG = "OpCacheManager"
    }
}
