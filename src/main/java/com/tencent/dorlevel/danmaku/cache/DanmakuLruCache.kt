/*
 * Caches danmaku data per section and time range in an LRU cache that is bounded by each value's
 * memorySize. put records every key in rangeList, so getDanmakuCache can find the range holding a
 * given second. entryRemoved drops a key once its entry is gone without a replacement, which keeps
 * that set in step with the cache.
 */
package com.tencent.dorlevel.danmaku.cache

import com.tencent.mobileqq.cache.QQLruCache
import com.tencent.dorlevel.danmaku.model.DanmakuInfo

class DanmakuLruCache(maxMemory: Int) : QQLruCache<DanmakuLruCache.SectionLongRange, DanmakuInfo>
(DANMAKU_CACHE_TAG_ID, maxMemory, 1) {

    companion object {
        const val DANMAKU_CACHE_TAG_ID = 1000
    }

    private val rangeList = HashSet<SectionLongRange>()

    class SectionLongRange(val sectionId: String, val range: LongRange) {
        override fun equals(other: Any?): Boolean {
            val anoSetion = other as? SectionLongRange
            return if (anoSetion != null) {
                sectionId == anoSetion.sectionId && range == anoSetion.range
            } else {
                false
            }
        }

        // Equal keys have the same sectionId and range, so this sum agrees with equals.
        override fun hashCode(): Int = sectionId.hashCode() + range.hashCode()
    }

    override fun sizeOf(key: SectionLongRange, value: DanmakuInfo) = value.memorySize()

    fun getDanmakuCache(sectionId: String, sec: Long): DanmakuInfo? {
        // This is a linear scan; if two ranges overlap, the one the set yields first is used.
        val find = rangeList.firstOrNull {
            sectionId == it.sectionId && sec in it.range
        }
        return if (find != null) get(find) else null
    }

    override fun put(key: SectionLongRange, value: DanmakuInfo): DanmakuInfo? {
        rangeList.add(key)
        return super.put(key, value)
    }

    override fun entryRemoved(evicted: Boolean, key: SectionLongRange, oldValue: DanmakuInfo?, newValue: DanmakuInfo?) {
        super.entryRemoved(evicted, key, oldValue, newValue)
        // A non-null newValue means the key was overwritten and still holds data, so it stays in
        // rangeList.
        if (newValue == null) {
            rangeList.remove(key)
        }
    }
}
