/*
 * Builds a multi-line text report of memory held by the manga reader, the danmaku cache and
 * Fresco's pipeline caches. Bitmaps are registered through recordBitmapRef and held only weakly;
 * when a report is built, the live ones are summed and cleared or recycled ones are pruned, all
 * under one shared lock. The danmaku manager is registered through updateDanmakuManager and also
 * held weakly, so the report never keeps it alive; while none is set or it has been collected, its
 * sizes read as zero. Fresco figures are read by reflection from private fields of the registered
 * trimmables and fall back to zero when that read fails.
 */
package com.tencent.nijigen.utils

import android.graphics.Bitmap
import com.facebook.imagepipeline.cache.CountingLruMap
import com.facebook.imagepipeline.cache.CountingMemoryCache
import com.facebook.imagepipeline.memory.SharedByteArray
import com.tencent.caster.lib.StringOptimizer
import com.tencent.nijigen.danmaku.manager.BoodoMangaDanmakuManager
import com.tencent.nijigen.reader.decoder.MangaImageLoader
import com.tencent.dorlevel.reader.decoder.RecyclingBitmapDrawable
import com.tencent.nijigen.startup.step.fresco.FrescoMemoryRegistry
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference

object MemoryUtil {
    private val lock = Any()
    /**
     * Keyed by the bitmap's hashCode, so recording the same bitmap twice keeps a single entry; the
     * values are weak, so this map does not keep any bitmap reachable.
     */
    private val bitmapRefPool = HashMap<Int, WeakReference<Bitmap>>()
    /**
     * Starts as null, so dumpDanmakuCacheSize reports 0/0 until updateDanmakuManager has run; the
     * atomic holder lets it be swapped without taking the lock.
     */
    private val danmakuManagerRef = AtomicReference<WeakReference<BoodoMangaDanmakuManager?>>(null)

    /**
     * Drawables whose bitmap is null are ignored.
     */
    fun recordBitmapRef(bitmapDrawable: RecyclingBitmapDrawable) {
        synchronized(lock) {
            bitmapDrawable.bitmap?.let {
                bitmapRefPool[it.hashCode()] = WeakReference(it)
            }
        }
    }

    fun updateDanmakuManager(danmakuManager: BoodoMangaDanmakuManager?) {
        // Passing null stores a weak reference to null, which reads the same as having no manager.
        danmakuManagerRef.set(WeakReference(danmakuManager))
    }

    /**
     * Produces "current/max", each part formatted by ConvertUtil.byteSize2String2; either part
     * becomes 0 when there is no manager or no cache info.
     */
    private fun dumpDanmakuCacheSize(): String {
        val danmakuManager = danmakuManagerRef.get()?.get()
        val danmakuCache = danmakuManager?.getCacheSizeInfo()
        val maxSize = danmakuCache?.O000000o ?: 0L
        val currentSize = danmakuCache?.O00000Oo ?: 0L
        val sb = StringOptimizer.obtainStringBuilder()
            .append(ConvertUtil.byteSize2String2(currentSize))
            .append('/')
            .append(ConvertUtil.byteSize2String2(maxSize))
        StringOptimizer.recycleStringBuilder(sb)
        return sb.toString()
    }

    /**
     * Sums allocationByteCount over the tracked bitmaps that are still alive; this is the only
     * place entries leave the map, so it shrinks only when a report is built.
     */
    private fun calcBitmapSize(): Long {
        var size = 0L
        synchronized(lock) {
            val iterator = bitmapRefPool.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val bitmap = entry.value.get()
                if (bitmap == null || bitmap.isRecycled) {
                    // Removal must go through the iterator, because removing from the map during
                    // iteration would throw ConcurrentModificationException.
                    iterator.remove()
                } else {
                    size += bitmap.allocationByteCount
                }
            }
        }
        return size
    }

    /**
     * One line each for the reader's encoded file cache, cached bitmaps, reusable bitmap pool,
     * tracked bitmap total and danmaku cache, followed by whatever Fresco lines
     * calcFrescoUsedMemory returns.
     */
    fun dumpMemoryInfo(): String {
        val sb = StringOptimizer.obtainStringBuilder()
            .append("[Reader] Encoded file cache size is ")
            .append(ConvertUtil.byteSize2String2(MangaImageLoader.getBufferCache())).append('\n')
            .append("[Reader] Cached bitmap size is ")
            .append(ConvertUtil.byteSize2String2(MangaImageLoader.getBitmapCache())).append('\n')
            .append("[Reader] Reusable bitmap pool size is ")
            .append(ConvertUtil.byteSize2String2(MangaImageLoader.getReusableBitmaps())).append('\n')
            .append("[Reader] Total bitmap size is ")
            .append(ConvertUtil.byteSize2String2(calcBitmapSize())).append('\n')
            .append("[Reader] Danmaku cache size is ").append(dumpDanmakuCacheSize()).append('\n')
            .append(calcFrescoUsedMemory())
        StringOptimizer.recycleStringBuilder(sb)
        return sb.toString()
    }

    private fun calcFrescoUsedMemory(): String {
        val sb = StringBuilder()
        // Before Fresco is initialized, the Fresco section is an empty string.
        if (com.facebook.drawee.backends.pipeline.Fresco.hasBeenInitialized()) {
            // Only CountingMemoryCache and SharedByteArray trimmables add lines, each instance
            // adding its own; every other kind is skipped.
            for (trimmable in FrescoMemoryRegistry.getTrimmables()) {
                if (trimmable is CountingMemoryCache<*, *>) {
                    sb.append(getCountingMemoryCache(trimmable))
                } else if (trimmable is SharedByteArray) {
                    sb.append(getSharedByteArrayCache(trimmable))
                }
            }
        }
        return sb.toString()
    }

    private fun getSharedByteArrayCache(sharedByteArray: SharedByteArray): String {
        var sharedByteArrayCache = 0L
        try {
            // the pooled byte array is held in a private soft-reference field
            val byteArrayPoolField = SharedByteArray::class.java.getDeclaredField("O000000o")
            byteArrayPoolField.isAccessible = true
            // If the field holds another type, the as? cast yields null and the size stays 0; any
            // reflection exception also leaves it at 0.
            val byteArrayPool = byteArrayPoolField.get(sharedByteArray) as? com.facebook.common.O0000OOo.O00000Oo_2<*>
            val bytes = byteArrayPool?.O000000o() as? ByteArray
            sharedByteArrayCache = (bytes?.size?.toLong()) ?: 0L
        } catch (e: Exception) {
        }
        val sb = StringOptimizer.obtainStringBuilder()
            .append("[Fresco] shared byte array pool size is ")
            .append(ConvertUtil.byteSize2String2(sharedByteArrayCache))
            .append('\n')
        StringOptimizer.recycleStringBuilder(sb)
        return sb.toString()
    }

    private fun getCountingMemoryCache(countingMemoryCache: CountingMemoryCache<*, *>): String {
        var cachedEntriesMapCache = 0L
        var exclusiveEntriesMapCache = 0L
        try {
            // read the private entry maps of the cache to get their sizes
            val cachedEntriesField = CountingMemoryCache::class.java.getDeclaredField("O00000o0")
            val exclusiveEntriesField = CountingMemoryCache::class.java.getDeclaredField("O00000Oo")
            cachedEntriesField.isAccessible = true
            exclusiveEntriesField.isAccessible = true
            val cachedEntries = cachedEntriesField.get(countingMemoryCache) as? CountingLruMap<*, *>
            val exclusiveEntries = exclusiveEntriesField.get(countingMemoryCache) as? CountingLruMap<*, *>
            // Each map's figure comes from its O00000Oo(); a map that fails the as? cast reports
            // 0, and an exception before these assignments leaves both values at 0.
            cachedEntriesMapCache = (cachedEntries?.O00000Oo() ?: 0L)
            exclusiveEntriesMapCache = (exclusiveEntries?.O00000Oo() ?: 0L)
        } catch (e: Exception) {
        }
        val sb = StringOptimizer.obtainStringBuilder()
            .append("[Fresco] cachedEntriesMapCache is ")
            .append(ConvertUtil.byteSize2String2(cachedEntriesMapCache)).append("\n")
            .append("[Fresco] exclusiveEntriesMapCache is ")
            .append(ConvertUtil.byteSize2String2(exclusiveEntriesMapCache)).append('\n')
        StringOptimizer.recycleStringBuilder(sb)
        return sb.toString()
    }
}
