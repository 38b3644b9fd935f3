/*
 * Loads one manga page image, sizes it against a target area and decodes it into drawables for a
 * MangaViewPure, either whole or as vertical tiles. request builds one RxJava chain: a source step
 * finds the encoded bytes in a memory buffer cache, an asset, a local file, the encrypted disk
 * cache or a download. A filter step measures the image and picks its type, and a map step decodes
 * on the decode scheduler. The results are delivered on the main thread. The companion object
 * holds state shared by every loader: the byte LruCache, the drawable LruCache, a weak pool of
 * reusable bitmaps and a lazily opened disk cache.
 */
package com.tencent.nijigen.reader.decoder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.LruCache
import android.widget.ImageView
import android.widget.LinearLayout
import com.tencent.caster.lib.StringOptimizer
import com.tencent.download.callback.DownloadCallback2
import com.tencent.dnsdownload.DownloadManager
import com.tencent.download.model.ErrorInfo
import com.tencent.download.task.BaseTask
import com.tencent.dorlevel.image.AppHolder
import com.tencent.nijigen.reader.ui.MangaViewPure
import com.tencent.nijigen.storage.DiskLruCache
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.nijigen.thread.manager.ThreadSchedulers
import com.tencent.nijigen.utils.AppDirectories
import com.tencent.dorlevel.utils.CheckUtil
import com.tencent.nijigen.utils.ConvertUtil
import com.tencent.dorlevel.utils.CryptUtil
import com.tencent.dorlevel.utils.Logger2
import com.tencent.nijigen.utils.UrlUtils
import com.tencent.nijigen.utils.view.isGif
import com.tencent.nijigen.utils.view.isPositive
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.BufferedOutputStream
import java.io.File
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Each instance serves one image and is configured by chained calls; layoutTiles reads options and
 * the image size, so load and by must run before into, and into should precede request so results
 * have a view to reach.
 */
class MangaImageLoader private constructor(context: Context) {

    companion object {
        /**
         * A compile-time false, so every if (DEBUG) logging block in this class never runs.
         */
        private const val DEBUG = false

        /**
         * Caps the encoded-byte cache at the smaller of 2 MiB and 1/32 of the heap, measured in
         * bytes through sizeOf. For example, a 256 MiB heap gives 8 MiB, so the cap is 2 MiB; a 32
         * MiB heap gives 1 MiB.
         */
        private val MAX_BUFFER_CACHE_SIZE = Math.min(2 * 1024 * 1024L, Runtime.getRuntime().maxMemory() / 32).toInt()
        /**
         * Caps decoded drawables at the smaller of 8 MiB and 1/8 of the heap; a 32 MiB heap yields
         * 4 MiB.
         */
        private val MAX_BITMAP_CACHE_SIZE = Math.min(8 * 1024 * 1024L, Runtime.getRuntime().maxMemory() / 8).toInt()

        /**
         * Shared by all loaders and opened lazily; volatile so the unlocked first read in
         * getOrCreateDiskCache sees a fully opened instance.
         */
        @Volatile
        private var diskCache: DiskLruCache? = null

        /**
         * Double-checked locking: the common path returns without locking, and only the first
         * caller opens the cache under the class lock, with a 128 MiB limit.
         */
        private fun getOrCreateDiskCache(): DiskLruCache {
            return diskCache ?: synchronized(MangaImageLoader::class.java) {
                diskCache ?: run {
                    Logger2.d("MangaImageLoader", "init DiskLruCache")
                    DiskLruCache.open(AppDirectories.getDirectory("img"), 1, 1, 128 * 1024 * 1024L).apply {
                        diskCache = this
                    }
                }
            }
        }

        /**
         * Deletes the whole disk cache and opens a fresh empty one in the same directory, so later
         * calls to getOrCreateDiskCache keep working; a failure is only logged.
         */
        fun clearAllCache() {
            try {
                diskCache?.delete()
                synchronized(MangaImageLoader::class.java) {
                    diskCache = DiskLruCache.open(AppDirectories.getDirectory("img"), 1, 1, 128 * 1024 * 1024L)
                }
            } catch (e: Exception) {
                Logger2.e("MangaImageLoader", "clear disk lru cache failed.", e)
            }
        }

        /**
         * Reports bytes, not entries, because BUF_CACHE's sizeOf counts array length.
         */
        fun getEncodedFileCacheSize(): Long {
            return BUF_CACHE.size().toLong()
        }

        /**
         * Reports bytes of bitmap allocation, because BITMAP_CACHE's sizeOf uses
         * allocationByteCount.
         */
        fun getBitmapCacheSize(): Long {
            return BITMAP_CACHE.size().toLong()
        }

        /**
         * Sums allocation sizes of pooled bitmaps that are still reachable; references already
         * cleared by the garbage collector add 0.
         */
        fun getReusableBitmapPoolSize(): Long {
            var size = 0L
            if (REUSABLE_BITMAPS.isNotEmpty()) {
                synchronized(REUSABLE_BITMAPS) {
                    for (weakRef in REUSABLE_BITMAPS) {
                        val bitmap = weakRef.get()
                        size += bitmap?.allocationByteCount?.toLong() ?: 0L
                    }
                }
            }
            return size
        }

        /**
         * Empties both memory caches and the reusable pool. Each step has its own try, so a
         * failure in one still lets the rest run. Evicting BITMAP_CACHE triggers entryRemoved,
         * which marks each drawable as no longer in use.
         */
        fun clearMemoryCache() {
            try {
                BUF_CACHE.evictAll()
            } catch (e: Throwable) {
                Logger2.i("MangaImageLoader", "BUF_CACHE error", e)
            }
            try {
                BITMAP_CACHE.evictAll()
            } catch (e: Throwable) {
                Logger2.i("MangaImageLoader", "BITMAP_CACHE error", e)
            }

            synchronized(REUSABLE_BITMAPS) {
                try {
                    REUSABLE_BITMAPS.clear()
                } catch (e: Throwable) {
                    Logger2.i("MangaImageLoader", "REUSABLE_BITMAPS error", e)
                }
            }
        }

        /**
         * Weak references let the garbage collector reclaim pooled bitmaps at any time;
         * getBitmapFromReusableSet prunes cleared entries while it scans.
         */
        private val REUSABLE_BITMAPS: ConcurrentLinkedQueue<WeakReference<Bitmap>> = ConcurrentLinkedQueue()

        /**
         * Each thread gets its own 1 MiB scratch array, used by handleHttpRequest to stage
         * downloads before encryption.
         */
        private val THREAD_LOCAL_BUFFER = object : ThreadLocal<ByteArray>() {
            override fun initialValue(): ByteArray {
                return ByteArray(1024 * 1024)
            }
        }

        /**
         * Holds encoded image bytes keyed by baseKey, so a repeated request skips disk and
         * network.
         */
        private val BUF_CACHE = object : LruCache<String, ByteArray>(MAX_BUFFER_CACHE_SIZE) {
            override fun sizeOf(key: String?, value: ByteArray?): Int {
                return value?.size ?: 0
            }
        }

        /**
         * Holds decoded drawables keyed by baseKey, an underscore and the tile index, for example
         * key_0 for a single-frame image.
         */
        private val BITMAP_CACHE = object : LruCache<String, RecyclingBitmapDrawable>(MAX_BITMAP_CACHE_SIZE) {
            override fun sizeOf(key: String, value: RecyclingBitmapDrawable?): Int {
                val s = if (value == null) 0 else getBitmapSize(value)
                // An entry is never sized 0, so even an empty drawable takes at least one unit of
                // the budget.
                return if (s == 0) 1 else s
            }

            // Runs on eviction, removal and replacement, clearing the in-use flag that
            // addToBitmapCache set on the drawable.
            override fun entryRemoved(evicted: Boolean, key: String, oldValue: RecyclingBitmapDrawable?, newValue: RecyclingBitmapDrawable?) {
                oldValue?.setInUse(false)
            }
        }

        /**
         * Queues the bitmap into the reusable pool asynchronously on the decode scheduler.
         * Immutable or already recycled bitmaps are ignored, because inBitmap needs a mutable
         * target.
         */
        fun recycleBitmap(bitmap: Bitmap) {
            Flowable.create<Bitmap>(FlowableOnSubscribe { emitter ->
                // keep the bitmap around so later decodes can use it as inBitmap
                if (bitmap.isMutable && !bitmap.isRecycled) {
                    synchronized(REUSABLE_BITMAPS) {
                        REUSABLE_BITMAPS.add(WeakReference(bitmap))
                    }
                }
                emitter.onComplete()
            }, BackpressureStrategy.BUFFER)
                    .subscribeOn(ThreadSchedulers.getDecode())
                    .subscribe()
        }

        private fun getBitmapSize(value: BitmapDrawable): Int {
            return value.bitmap.allocationByteCount
        }

        /**
         * Marks the drawable in use before caching it; entryRemoved clears the flag again when the
         * entry leaves the cache.
         */
        fun addToBitmapCache(key: String, value: RecyclingBitmapDrawable) {
            value.setInUse(true)
            BITMAP_CACHE.put(key, value)
        }

        /**
         * Scans the pool for the first mutable bitmap that canUseForInBitmap accepts. It removes
         * that bitmap from the pool so no two decodes reuse it, and it also removes cleared or
         * immutable entries it passes. It returns null when nothing fits.
         */
        private fun getBitmapFromReusableSet(options: BitmapFactory.Options, forceCompareMemorySize: Boolean): Bitmap? {
            var bitmap: Bitmap? = null
            if (REUSABLE_BITMAPS.isNotEmpty()) {
                synchronized(REUSABLE_BITMAPS) {
                    val iterator = REUSABLE_BITMAPS.iterator()
                    var item: Bitmap?

                    while (iterator.hasNext()) {
                        item = iterator.next().get()
                        if (item != null && item.isMutable) {
                            if (canUseForInBitmap(item, options, forceCompareMemorySize)) {
                                bitmap = item
                                // Removing the match while holding the lock hands this bitmap to
                                // exactly one caller.
                                iterator.remove()
                                break
                            }
                        } else {
                            iterator.remove()
                        }
                    }
                }
                if (DEBUG) {
                    val sbld = StringOptimizer.obtainStringBuilder()
                                .append("REUSABLE_BITMAPS size reduced to ").append(REUSABLE_BITMAPS.size)
                    StringOptimizer.recycleStringBuilder(sbld)
                    Logger2.d("MangaImageLoader", sbld.toString())
                }
            }
            return bitmap
        }

        /**
         * Compares the bytes the decoded result would need with the candidate's allocation. The
         * bytes per pixel come from the candidate's config, not the requested one. Example:
         * outWidth 1000, outHeight 3000 and inSampleSize 2 give 500 × 1500 = 750,000 pixels. At
         * ARGB_8888 that is 3,000,000 bytes. In forced mode only a candidate of exactly 3,000,000
         * bytes qualifies; otherwise any allocation at least that large does.
         */
        private fun canUseForInBitmap(
            candidate: Bitmap,
            targetOptions: BitmapFactory.Options,
            forceCompareMemorySize: Boolean
        ): Boolean {
            val inSampleSize = targetOptions.inSampleSize
            return if (forceCompareMemorySize) {
                // Integer division truncates each side, for example 1001 / 2 = 500.
                val pixelCount = targetOptions.outWidth / inSampleSize * (targetOptions.outHeight / inSampleSize)
                val byteCount = pixelCount * getBytesPerPixel(candidate.config)
                byteCount == candidate.allocationByteCount
            } else {
                val width = targetOptions.outWidth / inSampleSize
                val height = targetOptions.outHeight / inSampleSize
                val byteCount = width * height * getBytesPerPixel(candidate.config)
                byteCount <= candidate.allocationByteCount
            }
        }

        /**
         * Any config not listed here counts as 1 byte per pixel.
         */
        private fun getBytesPerPixel(config: Bitmap.Config): Int {
            val bytesPerPixel = when {
                config == Bitmap.Config.ARGB_8888 -> 4
                config == Bitmap.Config.RGB_565 -> 2
                config == Bitmap.Config.ARGB_4444 -> 2
                config == Bitmap.Config.ALPHA_8 -> 1
                else -> 1
            }
            return bytesPerPixel
        }

        /**
         * inMutable is always set, so every bitmap decoded this way can later pass recycleBitmap's
         * mutability check and join the pool. inBitmap is set only when the pool offers a match.
         */
        fun addInBitmapOptions(options: BitmapFactory.Options, forceEqual: Boolean = false) {
            options.inMutable = true

            val bitmap = getBitmapFromReusableSet(options, forceEqual)
            if (bitmap != null) {
                options.inBitmap = bitmap

                if (DEBUG) {
                    Logger2.d("MangaImageLoader", "bitmap reusing...")
                }
            }
        }

        /**
         * Returns a new loader on every call; only the caches in the companion object are shared
         * between loaders.
         */
        fun with(context: Context): MangaImageLoader {
            return MangaImageLoader(context)
        }
    }

    /**
     * Weak, so a pending request does not keep a discarded view alive; each use re-reads it and
     * copes with null.
     */
    private var mangaView: WeakReference<MangaViewPure>? = null
    private val contextRef: WeakReference<Context>

    /**
     * Set only through load; request returns at once if it is blank.
     */
    private var imageUri: String? = null
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0
    /**
     * Set by request's filter step; 0 means not yet measured, and load resets it when the uri
     * changes.
     */
    private var imageType = 0

    /**
     * Compared with the view's tag on delivery; drawables are applied only when the two are equal,
     * and two nulls count as equal.
     */
    private var tag: String? = null

    private val compositeDisposable = CompositeDisposable()

    /**
     * Filled by the map step; the completion action treats an empty array as a decode failure.
     */
    private var tiles: Array<Tile> = Array(0) { Tile(Rect(), 0)}
    /**
     * Kept so the next tiled decode or cancel can close it.
     */
    private var regionDecoder: IBitmapRegionDecoder? = null
    private var sampleSize: Int = 1
    /**
     * The size of one tile in source pixels, set by the filter step.
     */
    private var viewportRect: Rect = Rect()
    /**
     * The full source image size, measured from the encoded bytes.
     */
    private val contentRect: Rect = Rect()

    /**
     * A single instance, so scheduleClearCache can remove an already pending clear before posting
     * again.
     */
    private val clearCacheJob = Runnable { clearMemoryCache() }
    private var options: MangaImageLoader.Options = Options(0, 0)
    private var callback: MangaImageLoader.Callback? = null

    /**
     * Keys both memory caches and the encryption of disk files; it stays empty until setSecretKey
     * gives one or request derives it from the uri.
     */
    private var baseKey: String = ""

    init {
        contextRef = WeakReference(context)

        val msg = StringOptimizer
            .obtainStringBuilder()
            .append("ImageLoader BITMAP CACHE SIZE is ")
            .append(ConvertUtil.byteSize2String(MAX_BITMAP_CACHE_SIZE.toLong()))
        StringOptimizer.recycleStringBuilder(msg)
        Logger2.d("MangaImageLoader", msg.toString())
    }

    /**
     * With the same uri as before, nothing changes, and the new width and height are ignored.
     */
    fun load(image: String, width: Int, height: Int): MangaImageLoader {
        if (image != imageUri) {
            resetImageType()
            imageUri = image
            imageWidth = width
            imageHeight = height
        }
        return this
    }

    private fun resetImageType() {
        imageType = 0
    }

    fun by(options: MangaImageLoader.Options): MangaImageLoader {
        this.options = options
        return this
    }

    fun withTag(tag: String): MangaImageLoader {
        this.tag = tag
        return this
    }

    /**
     * Registers this loader with the view first, so the view's getLoader identity checks in the
     * delivery steps match. It then builds the placeholder tile views at once.
     */
    fun into(mangaView: MangaViewPure): MangaImageLoader {
        mangaView.setLoader(this)
        this.mangaView = WeakReference(mangaView)
        layoutTiles()
        return this
    }

    /**
     * Null becomes an empty string, which makes request fall back to a key derived from the uri.
     */
    fun setSecretKey(key: String?): MangaImageLoader {
        this.baseKey = key ?: ""
        return this
    }

    /**
     * Each call replaces the stored callback and adds another subscription to compositeDisposable;
     * cancel disposes all of them.
     */
    fun request(regionIndex: Int = 0, callback: MangaImageLoader.Callback? = null) {
        this.callback = callback

        val uri = imageUri ?: ""
        if (DEBUG) {
            val sbld = StringOptimizer
                    .obtainStringBuilder()
                .append("[preparing] uri: ").append(uri)
            StringOptimizer.recycleStringBuilder(sbld)
            Logger2.i("MangaImageLoader", sbld.toString())
        }

        if (CheckUtil.isBlank(uri)) {
            return
        }

        val disposable = Flowable.create(FlowableOnSubscribe<ByteArray> { emitter ->
            if (baseKey.isEmpty()) {
                // Derived lazily on the decode scheduler, so the first request without a secret
                // key fixes baseKey for later requests of this loader.
                baseKey = UrlUtils.toCacheKey(uri)
            }

            // A hit in the byte cache skips all I/O and goes straight to measuring and decoding.
            val buff = BUF_CACHE.get(baseKey)
            if (buff != null) {
                if (DEBUG) {
                    val sbld = StringOptimizer
                            .obtainStringBuilder()
                        .append("[preparing] hit the buffer of uri: ").append(uri)
                    StringOptimizer.recycleStringBuilder(sbld)
                    Logger2.i("MangaImageLoader", sbld.toString())
                }

                emitter.onNext(buff)
                emitter.onComplete()
            } else {
                // The uri scheme is matched ignoring case, and anything other than asset, file,
                // http or https ends the chain with an error.
                when {
                    uri.startsWith("asset://", true) -> handleAssetRequest(emitter, uri)
                    uri.startsWith("file://", true) -> handleFileRequest(emitter, uri)
                    uri.startsWith("http://", true) || uri.startsWith("https://", true) -> handleHttpRequest(emitter, uri)
                    else -> emitter.onError(MangaDecoderException(StringOptimizer
                            .obtainStringBuilder()
                        .append("unsupported uri: ").append(uri).also { StringOptimizer.recycleStringBuilder(it) }.toString()))
                }
            }
        }, BackpressureStrategy.BUFFER)
            .filter {

                // Bytes are cached before the size check, so they stay in BUF_CACHE even when
                // their size cannot be read.
                BUF_CACHE.put(baseKey, it)

                val imageSize = IntArray(2)
                BitmapSizeDecoder.getSize(it, offset = 0, length = it.size, result = imageSize)
                // When the measured size is not positive, the bytes are dropped: map never runs,
                // and the completion action decides the result only from what tiles already holds.
                val valid = imageSize.isPositive()
                contentRect.set(0, 0, imageSize[0], imageSize[1])
                val realWidth = contentRect.width()
                val realHeight = contentRect.height()

                // The image height scaled to the target width decides the case. Example: an
                // 800×6000 image with target 1080×1920 gives 6000 × 1080 / 800 = 8100, which is
                // above 1920. That makes it type 3, with a viewport of 800 × (800 × 1920 / 1080) =
                // 800×1422 after integer division.
                val heightScaled = realHeight * options.targetWidth / realWidth
                val vw: Int
                val vh: Int

                // 3: taller than the target area, decoded in tiles; 2: gif; 1: single frame
                imageType = when {
                    heightScaled > options.targetHeight -> {
                        vw = realWidth
                        // The viewport keeps the target's aspect ratio in source pixels, so each
                        // tile fills one target-sized area when shown.
                        vh = realWidth * options.targetHeight / options.targetWidth
                        3
                    }
                    it.isGif() -> {
                        vw = realWidth
                        vh = realHeight
                        2
                    }
                    else -> {
                        vw = realWidth
                        vh = realHeight
                        1
                    }
                }

                viewportRect.set(0, 0, vw, vh)
                valid
            }
            .map {
                // Computed from the target size and the full image size, and used for every decode
                // below.
                sampleSize = BitmapSizeDecoder.calculateSampleSize(options.targetWidth, options.targetHeight,
                        contentRect.width(), contentRect.height())

                val bitmaps = ArrayList<RecyclingBitmapDrawable?>()

                when (imageType) {
                    1, 2 -> {
                        // A single tile covering the whole image; this rect is the contentRect
                        // field itself, not a copy.
                        tiles = Array(1) { i -> Tile(contentRect, i) }

                        val key = "${baseKey}_0"
                        val cachedDrawable = BITMAP_CACHE.get(key)
                        var recycled = false
                        cachedDrawable?.let { drawable ->
                            drawable.setDisplayed(false)
                            recycled = drawable.isRecycled()
                            if (Logger2.isDebugEnabled()) {
                                val sbld = StringOptimizer.obtainStringBuilder()
                                        .append("reuse from")
                                        .append("BITMAP_CACHE [").append(drawable.toString()).append("] which is recycle[")
                                        .append(recycled).append("], ")
                                StringOptimizer.recycleStringBuilder(sbld)
                                Logger2.d("MangaImageLoader", sbld.toString())
                            }
                        }

                        // A cached drawable is reused only if its bitmap has not been recycled;
                        // otherwise the image is decoded again.
                        if (!recycled && cachedDrawable != null) {
                            bitmaps.add(cachedDrawable)
                        } else {
                            val decodeOpts = BitmapFactory.Options()
                            decodeOpts.inPreferredConfig = options.bitmapConfig
                            decodeOpts.inSampleSize = sampleSize
                            decodeOpts.outWidth = contentRect.width()
                            decodeOpts.outHeight = contentRect.height()
                            // forceEqual demands an exact byte match, so a pooled bitmap is reused
                            // only when it has the same allocation size.
                            addInBitmapOptions(decodeOpts, true)

                            if (DEBUG) {
                                val sbld = StringOptimizer
                                        .obtainStringBuilder()
                                    .append("[1] decoding inBitmap: ").append(decodeOpts.inBitmap)
                                StringOptimizer.recycleStringBuilder(sbld)
                                Logger2.d("MangaImageLoader", sbld.toString())
                            }

                            val bitmap: Bitmap? = try {
                                CompatBitmapFactory.decodeByteArray(it, decodeOpts)
                            } catch (err: OutOfMemoryError) {
                                Logger2.e("MangaImageLoader", "oom happened when decodeByteArray, " +
                                        "try to clear memory cache.", err)
                                // An out-of-memory error schedules a full memory cache clear and
                                // leaves a null drawable, so the view receives null for this tile.
                                scheduleClearCache()
                                null
                            } catch (error: Throwable) {
                                Logger2.e("MangaImageLoader", "exception happened when decodeByteArray, " +
                                        "try to clear memory cache.", error)
                                null
                            }

                            val context = contextRef.get()
                            bitmaps.add(if (context != null && bitmap != null) RecyclingBitmapDrawable(context.resources, bitmap) else null)
                        }
                    }
                    3 -> {
                        // Starts empty so that a bad viewport or too many tiles leaves nothing,
                        // which the completion action reports as failure.
                        tiles = Array(0) { Tile(Rect(), 0) }
                        // A region decoder decodes one tile at a time, so the whole tall image
                        // never has to be held as a single bitmap.
                        val decoder = CompatBitmapFactory.newRegionDecoder(it)
                        if (viewportRect.height() <= 0) {
                            Logger2.i("MangaImageLoader", StringOptimizer
                                    .obtainStringBuilder()
                                .append("image_type_over_screen, viewportRect.height invalidate, ")
                                .append("viewportRect.height: ").append(viewportRect.height())
                                .append(", imageUrl: ").append(imageUri).also { StringOptimizer.recycleStringBuilder(it) }.toString())
                        } else {
                            // Continuing the example, ceil(6000 / 1422) = 5 tiles. At 100 or more
                            // tiles no tiles are built, tiles stays empty, and only
                            // the decoder is stored.
                            val tileCount = Math.ceil(contentRect.height() / viewportRect.height().toDouble()).toInt()
                            if (tileCount >= 100) {
                                Logger2.i("MangaImageLoader", StringOptimizer
                                        .obtainStringBuilder()
                                    .append("image_type_over_screen, tileCount too large, ")
                                    .append("contentRect.height: ").append(contentRect.height())
                                    .append(", viewportRect.height: ").append(viewportRect.height())
                                    .append(", tileCount: ").append(tileCount)
                                    .append(", imageUrl: ").append(imageUri).also { StringOptimizer.recycleStringBuilder(it) }.toString())
                            } else {
                                // Every tile but the last is one viewport high; the last tile ends
                                // at the image bottom. In the 6000-high example the tops are 0,
                                // 1422, 2844, 4266 and 5688, so the last tile is 312 pixels high.
                                tiles = Array(tileCount) { i ->
                                    val rect = Rect()
                                    val top = i * viewportRect.height()
                                    if (i < tileCount - 1) {
                                        rect.set(0, top, viewportRect.width(), top + viewportRect.height())
                                    } else {
                                        rect.set(0, top, viewportRect.width(), contentRect.height())
                                    }
                                    return@Array Tile(rect, i)
                                }

                                tiles.forEachIndexed { i, tile ->
                                    val key = StringOptimizer
                                            .obtainStringBuilder()
                                        .append(baseKey).append('_').append(i).also { StringOptimizer.recycleStringBuilder(it) }.toString()
                                    // A tile already in the bitmap cache is reused as is; only
                                    // missing tiles are decoded.
                                    BITMAP_CACHE.get(key)?.let {
                                        bitmaps.add(it)
                                    } ?: run {
                                        val decodeOpts = BitmapFactory.Options()
                                        decodeOpts.inPreferredConfig = options.bitmapConfig
                                        decodeOpts.inSampleSize = sampleSize
                                        decodeOpts.outWidth = tile.rect.width()
                                        decodeOpts.outHeight = tile.rect.height()
                                        addInBitmapOptions(decodeOpts, true)

                                        if (DEBUG) {
                                            val sbld = StringOptimizer
                                                    .obtainStringBuilder()
                                                .append("[2] decoding inBitmap: ").append(decodeOpts.inBitmap)
                                            StringOptimizer.recycleStringBuilder(sbld)
                                            Logger2.d("MangaImageLoader", sbld.toString())
                                        }

                                        val bitmap: Bitmap? = try {
                                            // Only this tile's source rect is decoded, scaled down
                                            // by sampleSize.
                                            decoder.decodeRegion(tile.rect, decodeOpts)
                                        } catch (err: OutOfMemoryError) {
                                            Logger2.e("MangaImageLoader", "oom happened when decodeRegion, " +
                                                    "try to clear memory cache.", err)
                                            scheduleClearCache()
                                            null
                                        } catch (error: Throwable) {
                                            Logger2.e("MangaImageLoader", "exception happened when decodeRegion, " +
                                                    "try to clear memory cache.", error)
                                            null
                                        }

                                        val context = contextRef.get()
                                        bitmaps.add(if (context != null && bitmap != null) RecyclingBitmapDrawable(context.resources, bitmap) else null)
                                    }
                                }

                            }
                        }
                        // The previous decoder is closed only after this one has been used, and
                        // the new one is kept for later closing.
                        regionDecoder?.close()
                        regionDecoder = decoder
                    }
                }

                // Holds one entry per tile, in tile order, and may contain nulls for failed
                // decodes; its indexes become the tile indexes in setDrawable.
                bitmaps
            }
            .subscribeOn(ThreadSchedulers.getDecode())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<ArrayList<RecyclingBitmapDrawable?>> {
                if (DEBUG) {
                    val sbld = StringOptimizer
                            .obtainStringBuilder()
                        .append("[preparing] buffer is ready. uri: ").append(uri).append('.')
                    StringOptimizer.recycleStringBuilder(sbld)
                    Logger2.i("MangaImageLoader", sbld.toString())
                }

                Logger2.d("MangaImageLoader", "decodeBitmapEnd:           MangaView = ${mangaView?.get()?.hashCode()}  uri = ${imageUri}   loader=${this} }")
                // Both branches act the same: they deliver each drawable by index, but only when
                // the view still carries this loader's tag.
                when (imageType) {
                    2, 1 -> {
                        val manga = mangaView?.get()
                        if (manga?.tag == tag) {
                            it.forEachIndexed { i, drawable ->
                                setDrawable(drawable, i)
                            }
                        } else {
                            Logger2.w("MangaImageLoader", "you may forget ro set tag for MangaViewPure!!!")
                        }
                    }
                    3 -> {
                        val manga = mangaView?.get()
                        if (manga?.tag == tag) {
                            it.forEachIndexed { i, drawable ->
                                setDrawable(drawable, i)
                            }
                        } else {
                            Logger2.w("MangaImageLoader", "you may forget ro set tag for MangaViewPure!!!")
                        }
                    }
                }
            }, Consumer<Throwable> {
                if (DEBUG) {
                    val sbld = StringOptimizer
                            .obtainStringBuilder()
                        .append("[preparing] error found. uri: ").append(uri)
                    StringOptimizer.recycleStringBuilder(sbld)
                    Logger2.i("MangaImageLoader", sbld.toString(), it)
                }

                val manga = mangaView?.get()
                if (manga != null) {
                    // The view's cache is cleared only if the view still belongs to this loader,
                    // so a view reused for another page is left alone.
                    if (manga.getLoader() === this) {
                        manga.clearCache()
                    }
                    Logger2.d("MangaImageLoader", "decodeBitmapError:           MangaView = ${mangaView?.get()?.hashCode()}  uri = ${imageUri}   loader=${this} }")
                }

                // Reached for source errors such as an unsupported uri, an unreadable file or a
                // failed download, and for exceptions thrown in filter or map.
                callback?.onFailure(this, it)
            }, Action {
                // Completion without tiles counts as failure: too many tiles, a bad viewport or a
                // dropped invalid image all end up here.
                if (tiles.isEmpty()) {
                    if (DEBUG) {
                        val sbld = StringOptimizer
                                .obtainStringBuilder()
                            .append("[preparing] decode failed. uri: ").append(uri)
                        StringOptimizer.recycleStringBuilder(sbld)
                        Logger2.e("MangaImageLoader", sbld.toString())
                    }

                    val manga = mangaView?.get()
                    if (manga != null
                            && manga.getLoader() === this) {
                        manga.clearCache()
                    }

                    callback?.onFailure(this, MangaDecoderException(StringOptimizer
                            .obtainStringBuilder()
                            .append("decode failed. uri: ").append(uri).also { StringOptimizer.recycleStringBuilder(it) }.toString()))
                } else {
                    if (DEBUG) {
                        val sbld = StringOptimizer
                            .obtainStringBuilder()
                            .append("[preparing] done. uri: ").append(uri)
                        StringOptimizer.recycleStringBuilder(sbld)
                        Logger2.i("MangaImageLoader", sbld.toString())
                    }

                    val manga = mangaView?.get()
                    if (manga != null
                            && manga.getLoader() === this) {
                        // The view is told decoding finished only if it still belongs to this
                        // loader, while the callback is told in every case.
                        manga.onDecoded()
                    }

                    callback?.onSuccess(this)
                }
            })
        // Collected so cancel can dispose every request this loader started.
        compositeDisposable.add(disposable)
    }

    private fun handleAssetRequest(emitter: FlowableEmitter<ByteArray>, uri: String) {
        // The prefix is cut by length, so the rest is used as an asset path even when the scheme
        // was matched in a different case.
        val uriAsset = uri.substring("asset://".length)
        val bytes = readAsset(uriAsset)
        if (bytes != null) {
            if (DEBUG) {
                val sbld = StringOptimizer.obtainStringBuilder().append("[preparing] read buffer from asset uri: ").append(uri).also {
                    StringOptimizer.recycleStringBuilder(it)
                }
                Logger2.i("MangaImageLoader", sbld.toString())
            }

            emitter.onNext(bytes)
            emitter.onComplete()
        } else {
            emitter.onError(MangaDecoderException(StringOptimizer
                    .obtainStringBuilder()
                .append("cannot read asset uri: ").append(uri).also { StringOptimizer.recycleStringBuilder(it) }.toString()))
        }
    }

    /**
     * Local files are read as encrypted data and decrypted with baseKey.
     */
    private fun handleFileRequest(emitter: FlowableEmitter<ByteArray>, uri: String) {
        val uriFile = uri.substring("file://".length)
        val file = File(uriFile)
        // When the path is missing, not a regular file or unreadable, any existing bytes are read
        // and passed to verifyBytes only for logging. The path is then deleted and the chain
        // fails.
        if (!file.exists() || !file.isFile || !file.canRead()) {
            if (file.exists()) {
                try {
                    val readBytes = file.readBytes()
                    UrlUtils.verifyBytes(readBytes)
                } catch (error: Throwable) {
                    Logger2.d("MangaImageLoader", StringOptimizer
                            .obtainStringBuilder()
                        .append("mangaImageLoader readBytes error : ").append(error.message).also { StringOptimizer.recycleStringBuilder(it) }.toString(), error)
                }
            }
            file.delete()

            emitter.onError(MangaDecoderException(StringOptimizer
                    .obtainStringBuilder()
                .append("cannot read uri: ").append(uri).also { StringOptimizer.recycleStringBuilder(it) }.toString()))
        } else {
            if (DEBUG) {
                val sbld = StringOptimizer
                        .obtainStringBuilder()
                    .append("[preparing] read buffer from uri: ").append(uri)
                StringOptimizer.recycleStringBuilder(sbld)
                Logger2.i("MangaImageLoader", sbld.toString())
            }

            // The whole file is read into memory before decrypting.
            emitter.onNext(CryptUtil.decrypt(baseKey, file.readBytes()))
            emitter.onComplete()
        }
    }

    private fun handleHttpRequest(emitter: FlowableEmitter<ByteArray>, uri: String) {
        var handled = false
        // The disk lookup key comes from the uri, not from baseKey, while decryption below uses
        // baseKey.
        val cachedPath = getCachedFilePath(UrlUtils.toCacheKey(uri))
        if (cachedPath != null) {
            val file = File(cachedPath)
            if (!file.exists() || !file.isFile || !file.canRead()) {
                if (file.exists()) {
                    try {
                        val readBytes = file.readBytes()
                        UrlUtils.verifyBytes(readBytes)
                    } catch (error: OutOfMemoryError) {
                        clearMemoryCache()
                        Logger2.d("MangaImageLoader", StringOptimizer
                                .obtainStringBuilder()
                            .append("mangaImageLoader readBytes error : ").append(error.message).also { StringOptimizer.recycleStringBuilder(it) }.toString(), error)
                    } catch (error: Throwable) {
                        Logger2.d("MangaImageLoader", StringOptimizer
                                .obtainStringBuilder()
                            .append("mangaImageLoader readBytes error : ").append(error.message).also { StringOptimizer.recycleStringBuilder(it) }.toString(), error)
                    }
                }
                // An unusable cache file is deleted and handled stays false, so the image is
                // downloaded again.
                file.delete()
            } else {
                // A readable cache file is decrypted with baseKey and ends the request without any
                // network access.
                emitter.onNext(CryptUtil.decrypt(baseKey, file.readBytes()))
                emitter.onComplete()
                handled = true
            }
        }

        // The download callback is the only place the chain continues, so the emitter must get
        // exactly one terminal event in each branch.
        if (!handled) {
            DownloadManager.download(uri, AppHolder.Instance.context, object : DownloadCallback2 {
                override fun onDownloadSuccess(byteArray: ByteArray?, costTime: Long) {
                    if (byteArray != null) {
                        // downloadNearTask is called in every download outcome, before the emitter
                        // is signalled.
                        DownloadManager.downloadNearTask()
                        // The plain downloaded bytes are emitted first, so decoding does not wait
                        // for the disk write below.
                        emitter.onNext(byteArray)
                        emitter.onComplete()

                        try {
                            val byteArrayLength = byteArray.size
                            val readBytes = THREAD_LOCAL_BUFFER.get()
                            val buffer: ByteArray

                            // Example: a 700 KB download is copied into the thread's 1 MiB buffer,
                            // while a 1.5 MiB download gets a fresh exact-size copy.
                            if (readBytes.size >= byteArrayLength) {
                                buffer = readBytes
                                System.arraycopy(byteArray, 0, buffer, 0, byteArrayLength)

                                if (DEBUG) {
                                    val sbld = StringOptimizer
                                            .obtainStringBuilder()
                                        .append("[preparing] using thread local buffer, ").append("size=").append(byteArrayLength)
                                    StringOptimizer.recycleStringBuilder(sbld)
                                    Logger2.d("MangaImageLoader", sbld.toString())
                                }
                            } else {
                                buffer = Arrays.copyOf(byteArray, byteArray.size)

                                if (DEBUG) {
                                    val sbld = StringOptimizer.obtainStringBuilder().append("[preparing] using new buffer, ").append("size=").append(byteArrayLength).also { StringOptimizer.recycleStringBuilder(it) }
                                    Logger2.d("MangaImageLoader", sbld.toString())
                                }
                            }

                            // the disk copy is stored encrypted
                            val encrypted = CryptUtil.encrypt(baseKey, buffer, byteArrayLength)
                            // byteArrayLength is passed because the staging buffer can be longer
                            // than the data it holds.
                            saveToDiskCache(uri, encrypted, byteArrayLength)
                        } catch (oom: OutOfMemoryError) {
                            Logger2.e("MangaImageLoader", "[preparing] save image failed.", oom)
                            scheduleClearCache()
                        } catch (error: Throwable) {
                            Logger2.i("MangaImageLoader", "[preparing] save image failed.", error)
                        }
                    } else {
                        DownloadManager.downloadNearTask()
                        emitter.onError(MangaDecoderException(StringOptimizer
                                .obtainStringBuilder()
                            .append("byteArray is null : download error uri: ").append(uri).also { StringOptimizer.recycleStringBuilder(it) }.toString()))
                    }
                }

                override fun onDownloadFailed(errorInfo: ErrorInfo, costTime: Long, task: BaseTask) {
                    DownloadManager.downloadNearTask()
                    emitter.onError(MangaDecoderException(errorInfo.getErrorMsg() + StringOptimizer
                            .obtainStringBuilder()
                        .append(" : download error uri: ").append(uri).also { StringOptimizer.recycleStringBuilder(it) }.toString()))
                }
            })
        }
    }

    /**
     * Returns null for an empty name or for any failure while opening or reading; use closes the
     * stream in every case.
     */
    private fun readAsset(fileName: String): ByteArray? {
        var buffer: ByteArray? = null
        if (!TextUtils.isEmpty(fileName)) {
            try {
                AppHolder.Instance.context.assets.open(fileName).use {
                    buffer = it.readBytes()
                }
            } catch (e: Throwable) {
                buffer = null
            }
        }
        return buffer
    }

    /**
     * Writes the first byteArrayLength bytes under a key derived from the uri, unless an entry
     * already exists. It returns the entry's path afterwards, or null if nothing could be stored.
     */
    private fun saveToDiskCache(uri: String, byteArray: ByteArray, byteArrayLength: Int): String? {
        val baseKey = UrlUtils.toCacheKey(uri)
        var path = getCachedFilePath(baseKey)
        if (path != null) {
            val sbld = StringOptimizer
                    .obtainStringBuilder()
                .append("find local cache for ").append(uri)
                .append(" onSave. location: ").append(path)
            StringOptimizer.recycleStringBuilder(sbld)
            Logger2.d("MangaImageLoader", sbld.toString())
        } else {
            val sbld = StringOptimizer.obtainStringBuilder().append("saving ").append(uri).append('.')
            StringOptimizer.recycleStringBuilder(sbld)
            Logger2.d("MangaImageLoader", sbld.toString())

            var outputStream: OutputStream? = null
            // When no editor is available, whether from an exception or a null result, nothing is
            // written, and the path is looked up again below.
            val editor = try {
                getOrCreateDiskCache().edit(baseKey)
            } catch (e: Exception) {
                Logger2.e("MangaImageLoader", StringOptimizer
                        .obtainStringBuilder()
                    .append("get cache editor for ").append(uri)
                    .append(" failed").also { StringOptimizer.recycleStringBuilder(it) }.toString(), e)
                null
            }

            if (editor != null) {
                try {
                    outputStream = BufferedOutputStream(editor.newOutputStream(0))
                    outputStream.write(byteArray, 0, byteArrayLength)
                    outputStream.flush()
                    // The entry is committed only after the data is flushed; on any exception the
                    // entry is removed instead, so a partly written file is not left under the
                    // key.
                    editor.commit()
                    getOrCreateDiskCache().flush()
                } catch (e: Exception) {
                    Logger2.e("MangaImageLoader", StringOptimizer
                            .obtainStringBuilder()
                        .append("save image for ").append(uri)
                        .append(" failed").also { StringOptimizer.recycleStringBuilder(it) }.toString(), e)
                    getOrCreateDiskCache().remove(baseKey)
                } finally {
                    try {
                        outputStream?.close()
                    } catch (e: Exception) {
                        Logger2.e("MangaImageLoader", "close output stream failed.", e)
                    }
                }
            }

            // Re-queried so the caller gets the path of the file just committed, or null if saving
            // failed.
            path = getCachedFilePath(baseKey)
        }

        return path
    }

    /**
     * Returns null when the disk cache is closed or has no file for the key.
     */
    private fun getCachedFilePath(baseKey: String): String? {
        if (!getOrCreateDiskCache().isClosed) {
            val snapshot = getOrCreateDiskCache().get(baseKey, 0)
            if (snapshot.exists()) {
                return snapshot.path
            }
        }
        return null
    }

    /**
     * Detaches from the view, closes the current region decoder and disposes every pending
     * request, so no later result or callback reaches the view.
     */
    fun cancel() {
        mangaView?.get()?.setLoader(null)
        regionDecoder?.close()
        compositeDisposable.clear()
        Logger2.d("MangaImageLoader", "loaderCancel:           MangaView = ${mangaView?.get()?.hashCode()}   uri = ${imageUri}")
    }

    /**
     * Builds placeholder ImageViews sized in display pixels before any decoding. The image's
     * height at the target width is split into target-height pieces. Example: 800×6000 at target
     * 1080×1920 gives 8100 pixels, ceil(8100 / 1920) = 5 views, four 1920 high and one 420 high.
     */
    private fun layoutTiles() {
        val manga = mangaView?.get() ?: return
        val w = options.targetWidth
        val h = options.targetHeight

        manga.setDisplayWidth(w)
        manga.setDisplayHeight(h)
        manga.clearTiles()

        val sub0w = Math.max(w, 0)
        // A non-positive image width gives height 0, so no tile views are added.
        val sub0h = Math.max(if (imageWidth > 0) Math.ceil((imageHeight * w).toDouble() / imageWidth).toInt() else 0, 0)
        val subCount = Math.ceil(sub0h / h.toDouble()).toInt()

        if (DEBUG) {
            val sbld = StringOptimizer
                    .obtainStringBuilder()
                .append("MangaView ")
                .append(imageUri)
                .append(" w=")
                .append(sub0w)
                .append(" h=")
                .append(sub0h)
                .append(" subViews=")
                .append(subCount)
            StringOptimizer.recycleStringBuilder(sbld)
            Logger2.d("MangaImageLoader", sbld.toString())
        }

        (0 until subCount).forEach { index ->
            if (index < subCount - 1) {
                manga.addTileView(createTileView(w, h))
            } else {
                // The last view takes only the remaining height.
                val lastH = sub0h - (subCount - 1) * h
                manga.addTileView(createTileView(w, lastH))
            }
        }

        manga.requestLayout()
    }

    /**
     * Returns null once the context has been collected; FIT_XY stretches each tile bitmap to
     * exactly fill its view.
     */
    private fun createTileView(w: Int, h: Int): ImageView? {
        return contextRef.get()?.let {
            val imageView = ImageView(it)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.layoutParams = LinearLayout.LayoutParams(w, h)
            imageView
        }
    }

    /**
     * Caches a non-null drawable under baseKey plus the tile index, then hands it to the view only
     * if the view still belongs to this loader. A null drawable is not cached but is still passed
     * on.
     */
    private fun setDrawable(drawable: RecyclingBitmapDrawable?, index: Int) {
        if (drawable != null && !CheckUtil.isBlank(baseKey)) {
            if (DEBUG) {
                val sbld = StringOptimizer
                        .obtainStringBuilder()
                    .append("add drawable to cache ")
                    .append(imageUri)
                    .append(" tile# ")
                    .append(index)
                StringOptimizer.recycleStringBuilder(sbld)
                Logger2.d("MangaImageLoader", sbld.toString())
            }
            val key = StringOptimizer
                    .obtainStringBuilder()
                .append(baseKey).append('_').append(index).also { StringOptimizer.recycleStringBuilder(it) }.toString()
            addToBitmapCache(key, drawable)
        }

        mangaView?.get()?.let { view ->
            if (view.getLoader() === this) {
                view.setDrawable(drawable, index)
                Logger2.d("MangaImageLoader", "setDrawable:           MangaView = ${mangaView?.get()?.hashCode()} uri = ${imageUri}   loader=${this} }")
            }
        }
    }

    /**
     * The target area in display pixels; it drives the tile split, the viewport aspect and
     * sampleSize.
     */
    class Options(val targetWidth: Int, val targetHeight: Int) {
        /**
         * RGB_565 by default, which uses 2 bytes per pixel in the pool size checks.
         */
        var bitmapConfig: Bitmap.Config = Bitmap.Config.RGB_565
    }

    /**
     * For each finished request, exactly one of these is called, on the main thread.
     */
    interface Callback {
        fun onSuccess(loader: MangaImageLoader)
        fun onFailure(loader: MangaImageLoader, error: Throwable)
    }

    /**
     * rect is in source image pixels; index is the suffix of the bitmap cache key and the view's
     * tile position.
     */
    class Tile(val rect: Rect, val index: Int)

    /**
     * Raised for an unsupported uri, an unreadable asset or file, a failed download and a
     * completion with no tiles.
     */
    class MangaDecoderException : Exception {
        constructor(msg: String) : super(msg)
    }

    /**
     * Posts the memory cache clear to the UI thread, dropping an already pending one first so
     * repeated out-of-memory errors lead to a single clear.
     */
    private fun scheduleClearCache() {
        val mainHandler = ThreadManager2.getUiHandler()
        mainHandler.removeCallbacks(clearCacheJob)
        mainHandler.post(clearCacheJob)
    }
}
