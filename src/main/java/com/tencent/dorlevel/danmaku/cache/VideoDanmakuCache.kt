/*
 * An LRU cache of DanmakuInfo keyed by section id plus a timestamp range, with each entry weighed
 * by its memorySize. rangeList mirrors the live keys, so a lookup by a single timestamp can scan
 * for the range that contains it. put adds the key to that set, and entryRemoved drops it once the
 * entry leaves without a replacement.
 */
package com.tencent.dorlevel.danmaku.cache

import com.tencent.mobileqq.cache.QQLruCache
import com.tencent.dorlevel.danmaku.model.DanmakuInfo

/**
 * Video Danmaku Cache
 */
class VideoDanmakuCache(memoryCacheSize: Int) : QQLruCache<VideoDanmakuCache.SectionLongRange, DanmakuInfo>(1000, memoryCacheSize, 1) {

    class SectionLongRange(val sectionId: String, val range: LongRange) {

        override fun equals(other: Any?): Boolean {
            return other is SectionLongRange && sectionId == other.sectionId && range == other.range
        }

        override fun hashCode(): Int {
            return sectionId.hashCode() + range.hashCode()
        }
    }

    private val rangeList = hashSetOf<SectionLongRange>()

    /**
     * Linear scan that takes the first match in HashSet order. For example, section "a" with range
     * 0..999 matches offset 500. The result is null when no range contains the offset or the LRU
     * no longer holds the entry.
     */
    fun getDanmakuCache(sectionId: String, offsetTs: Long): DanmakuInfo? {
        rangeList.find {
            it.sectionId == sectionId && offsetTs in it.range
        }?.let {
            return get(it)
        }
        return null
    }

    override fun put(key: SectionLongRange, value: DanmakuInfo): DanmakuInfo? {
        rangeList += key
        return super.put(key, value)
    }

    override fun sizeOf(key: SectionLongRange, value: DanmakuInfo): Int {
        return value.memorySize()
    }

    override fun entryRemoved(evicted: Boolean, key: SectionLongRange, oldValue: DanmakuInfo?, newValue: DanmakuInfo?) {
        super.entryRemoved(evicted, key, oldValue, newValue)
        // A non-null newValue means the key was overwritten and is still cached, so it stays in
        // rangeList.
        if (newValue == null) {
            rangeList.remove(key)
        }
    }

    companion object {
    }
}
