/*
 * Keeps a shared pool of weakly held bitmaps that later decodes can reuse. recycle hands a
 * mutable, unrecycled bitmap to a Flowable subscribed on the decode executor. Its
 * ReusableBitmapSubscriber adds the bitmap once under the queue's lock and drops the oldest entry
 * when more than 10 are held. clearCache empties the pool, and ClearCacheAction wraps that call
 * with logging. Pool reads and writes here lock on the queue object itself, on top of its
 * concurrent type.
 */
package com.tencent.dorlevel.reader.decoder

import android.graphics.Bitmap
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.Logger2
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue

class MangaImageLoader {
    companion object {
        const val DEBUG = false

        // Weak references, so pooled bitmaps can still be collected.
        val REUSABLE_BITMAPS: ConcurrentLinkedQueue<WeakReference<Bitmap>> = ConcurrentLinkedQueue()

        fun clearCache() {
            synchronized(REUSABLE_BITMAPS) {
                REUSABLE_BITMAPS.clear()
            }
        }

        /**
         * Sums allocationByteCount over bitmaps that are still reachable, and cleared references
         * add 0. For example, a live bitmap created as 1080x1920 ARGB_8888 adds 8,294,400 bytes.
         */
        fun getReusableBitmapPoolSize(): Long {
            var size = 0L
            synchronized(REUSABLE_BITMAPS) {
                for (weakRef in REUSABLE_BITMAPS) {
                    size += weakRef.get()?.allocationByteCount?.toLong() ?: 0L
                }
            }
            return size
        }

        /**
         * Offers a bitmap no longer shown to the reusable pool (on the decode threads), so a later
         * decode can use it as inBitmap. Only a mutable bitmap that is not recycled can be reused.
         */
        fun recycle(bitmap: Bitmap) {
            if (bitmap.isMutable && !bitmap.isRecycled) {
                // The subscription is not kept, so the pool add runs later on the decode executor
                // and the caller does not wait for it.
                Flowable.create(ReusableBitmapSubscriber(bitmap), BackpressureStrategy.BUFFER)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadManager2.Schedulers.DECODE_EXECUTOR))
                        .subscribe()
            }
        }
    }

    // Adds the bitmap to the reusable pool once, keeping at most 10 entries
    class ReusableBitmapSubscriber(private val bitmap: Bitmap) : FlowableOnSubscribe<Int> {
        override fun subscribe(emitter: FlowableEmitter<Int>) {
            val reusableBitmaps = REUSABLE_BITMAPS
            synchronized(reusableBitmaps) {
                // Cleared references yield null and never match, so only a live entry holding this
                // bitmap blocks a second add.
                val contains = reusableBitmaps.any { t -> t.get() == bitmap }
                if (contains) {
                    if (DEBUG) {
                        val builder = StringOptimizer.obtainStringBuilder().append(bitmap).append(" is already added to REUSABLE_BITMAPS")
                        StringOptimizer.recycleStringBuilder(builder)
                        Logger2.d("MangaImageLoader", builder.toString())
                    }
                } else {
                    reusableBitmaps.add(WeakReference(bitmap))
                    if (DEBUG) {
                        val builder = StringOptimizer.obtainStringBuilder().append("add ").append(bitmap).append(" to REUSABLE_BITMAPS")
                        StringOptimizer.recycleStringBuilder(builder)
                        Logger2.d("MangaImageLoader", builder.toString())
                    }
                    // Cleared references still count toward the size. Past 10 entries, poll
                    // removes the head, which is the earliest added, so the 11th add evicts the
                    // first.
                    if (reusableBitmaps.size > 10) {
                        reusableBitmaps.poll()
                    }
                }
            }
            if (DEBUG) {
                val builder = StringOptimizer.obtainStringBuilder().append("REUSABLE_BITMAPS size changed to ").append(reusableBitmaps.size)
                StringOptimizer.recycleStringBuilder(builder)
                Logger2.d("MangaImageLoader", builder.toString())
            }
            // Emits one value and completes, which ends the otherwise empty subscribe() chain.
            emitter.onNext(0)
            emitter.onComplete()
        }
    }

    /**
     * clearCache as a no-argument function object, logged before and after.
     */
    object ClearCacheAction : () -> Unit {
        override fun invoke() {
            Logger2.d("MangaImageLoader", "try to clear cache.")
            MangaImageLoader.clearCache()
            Logger2.d("MangaImageLoader", "clear cache done.")
        }
    }
}
