/*
 * Keeps three reuse pools for image decoding: tile bitmaps in a fixed pool of 12, thumbnail
 * bitmaps in a memory pool capped by total bytes, and 16384-byte decode buffers in a pool of 5.
 * Each obtain call searches its pool for an entry big enough, puts the misfits back, and allocates
 * a new RGB_565 bitmap or buffer when nothing fits. Items return to the pools only through the
 * recycle and release calls. When DecodeConfig.enableNormalDecoder is false, bitmap pooling is
 * bypassed: tile requests return null, thumb requests always allocate, and recycles are ignored.
 */
package com.tencent.dorlevel.image.bitmap.pool

import android.graphics.Bitmap
import androidx.core.util.Pools
import com.tencent.dorlevel.image.config.DecodeConfig
import com.tencent.dorlevel.utils.BitmapUtils
import com.tencent.dorlevel.utils.Logger2
import com.tencent.dorlevel.utils.collection.MemoryPool
import java.nio.ByteBuffer

object BitmapCachePool {
    private const val TAG = "BitmapCachePool"
    private const val MAX_TILE_POOL_SIZE = 12
    /**
     * 1 * 1024 * 1024 * 8 = 8388608 bytes, an 8 MiB ceiling on the thumbnail pool.
     */
    private const val MAX_THUMB_BITMAP_SIZE: Long = 1 * 1024 * 1024 * 8
    private const val DECODE_BUFFER_SIZE = 16384
    // 字节数换算成MB
    private const val TO_M_FLOAT = 9.536743e-7f

    /**
     * The thumbnail budget is the smaller of 8 MiB and an eighth of the heap limit; with a 256 MiB
     * heap, 32 MiB loses to 8 MiB, and with a 48 MiB heap the budget is 6 MiB.
     */
    private val MAX_BITMAP_CACHE_SIZE = Math.min(MAX_THUMB_BITMAP_SIZE, Runtime.getRuntime().maxMemory() / 8).toInt()

    /**
     * Holds at most 5 buffers; a release beyond that is dropped by the pool.
     */
    private val DECODE_BUFFER_FIX_POOL = Pools.SynchronizedPool<ByteBuffer>(5)
    private val TILE_BITMAP_POOL = Pools.SynchronizedPool<Bitmap>(MAX_TILE_POOL_SIZE)

    private val THUMB_BITMAP_POOL = ThumbBitmapPool(MAX_BITMAP_CACHE_SIZE)

    /**
     * 从池子中取一个能放下width*height的tile bitmap，取不到时新建一个
     */
    fun obtainTileBitmap(decodeTileWidth: Int, decodeTileHeight: Int): Bitmap? {
        if (!DecodeConfig.enableNormalDecoder) {
            if (Logger2.isDebugEnabled()) {
                Logger2.debug(TAG, "obtainTileBitmap return null, enableBitmapReuse=false")
            }
            return null
        }

        // When nothing in the pool fits, the new bitmap is TileConfig.getTileSize() square and
        // does not take its size from the requested width and height.
        val tileBitmap = obtainTileBitmapWithSize(decodeTileWidth, decodeTileHeight)
        tileBitmap ?: run {
            if (Logger2.isDebugEnabled()) {
                Logger2.debug(TAG, "create a new bitmap[${TileConfig.getTileSize()}, ${TileConfig.getTileSize()}] tile")
            }
            return BitmapUtils.createBitmap(TileConfig.getTileSize(), TileConfig.getTileSize(), Bitmap.Config.RGB_565)
        }

        if (Logger2.isDebugEnabled()) {
            Logger2.debug(TAG, "reuse a bitmap[${tileBitmap.width}, ${tileBitmap.height}, ${tileBitmap.allocationByteCount}] tile from pool")
        }

        return tileBitmap
    }

    // 从tile_bitmap_pool拿bitmap 直到所要尺寸足够放下
    fun obtainTileBitmapWithSize(width: Int, height: Int): Bitmap? {
        // RGB_565 uses 2 bytes per pixel, so a 256x256 tile needs 131072 bytes.
        val expectedByteCount = width * height * 2
        var tileBitmap: Bitmap? = TILE_BITMAP_POOL.acquire()
        // Misfits are held aside rather than released at once, so the loop cannot acquire the same
        // bitmap again and run forever.
        val cacheList = ArrayList<Bitmap>()
        while (tileBitmap != null) {
            if (tileBitmap.width < width || tileBitmap.height < height || tileBitmap.allocationByteCount < expectedByteCount) {
                if (Logger2.isDebugEnabled()) {
                    Logger2.debug(TAG, "TILE_BITMAP_POOL's $tileBitmap [${tileBitmap.width}, ${tileBitmap.height}, ${tileBitmap.allocationByteCount}] can't fit [$width, $height, $expectedByteCount]")
                }
                cacheList.add(tileBitmap)
                tileBitmap = TILE_BITMAP_POOL.acquire()
            } else {
                break
            }
        }
        // recycle些不满足需求的
        for (bmp in cacheList) {
            recycleTileBitmap(bmp)
        }
        return tileBitmap
    }

    fun recycleTileBitmap(bitmap: Bitmap?) {
        if (!DecodeConfig.enableNormalDecoder || bitmap == null || bitmap.isRecycled) {
            return
        }

        // SynchronizedPool.release throws IllegalStateException when the same bitmap is already
        // pooled. The catch turns a double recycle into a log line.
        try {
            TILE_BITMAP_POOL.release(bitmap)
        } catch (e: Throwable) {
            Logger2.debug(TAG, "recycleTileBitmap throw: $e")
        }
    }

    /**
     * Never returns null: without pooling, or on a pool miss, it allocates exactly width x height
     * in RGB_565.
     */
    fun obtainThumbBitmap(width: Int, height: Int, findNearest: Boolean = true): Bitmap {
        var bitmap: Bitmap? = null
        if (!DecodeConfig.enableNormalDecoder) {
            if (Logger2.isDebugEnabled()) {
                Logger2.debug(TAG, "obtainThumbBitmap return new one[${width}, $height], enableBitmapReuse=false")
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            return bitmap
        }

        bitmap = obtainThumbFromPool(width, height, findNearest)
        if (bitmap != null) {
            if (Logger2.isDebugEnabled()) {
                Logger2.debug(TAG, "THUMB_BITMAP_POOL reuse a bitmap[${width}, ${height}] $bitmap from pool")
            }
        } else {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            if (Logger2.isDebugEnabled()) {
                Logger2.debug(TAG, "THUMB_BITMAP_POOL create a new bitmap[${width}, ${height}] $bitmap")
            }
        }

        return bitmap
    }

    private fun obtainThumbFromPool(width: Int, height: Int, findNearest: Boolean): Bitmap? {
        val expectedByteCount = width * height * 2
        // MemoryPool.acquire receives the byte size needed for a 2-byte-per-pixel bitmap.
        var bitmap: Bitmap? = THUMB_BITMAP_POOL.acquire(expectedByteCount)
        val cacheList = ArrayList<Bitmap>()

        // With findNearest false, the first acquired bitmap is returned without checking its width
        // and height.
        if (findNearest) {
            while (bitmap != null) {
                if (bitmap.width >= width && bitmap.height >= height) {
                    break
                }

                if (Logger2.isDebugEnabled()) {
                    Logger2.debug(TAG, "THUMB_BITMAP_POOL's $bitmap [${bitmap.width}, ${bitmap.height}] can't fit [$width, $height]")
                }

                cacheList.add(bitmap)
                bitmap = THUMB_BITMAP_POOL.acquire(expectedByteCount)
            }
        }
        // recycle old items
        for (cacheBitmap in cacheList) {
            recycleThumbBitmap(cacheBitmap)
        }

        return bitmap
    }

    fun recycleThumbBitmap(bitmap: Bitmap?) {
        if (!DecodeConfig.enableNormalDecoder || bitmap == null || bitmap.isRecycled) {
            return
        }

        if (Logger2.isDebugEnabled()) {
            Logger2.debug(TAG, "THUMB_BITMAP_POOL release a thumb[${bitmap.width}, ${bitmap.height}] $bitmap into pool (${THUMB_BITMAP_POOL.getCurrentSize() * TO_M_FLOAT})")
        }

        val retval = THUMB_BITMAP_POOL.release(bitmap)
        // A false result means the pool did not take the bitmap; the warning is only logged in
        // debug mode.
        if (!retval && Logger2.isDebugEnabled()) {
            Logger2.warn(TAG, "can not release thumb[${bitmap.width}, ${bitmap.height}]!")
        }
    }

    fun obtainDecodeByteBuffer(): ByteBuffer {
        val byteBuffer = DECODE_BUFFER_FIX_POOL.acquire()
        if (byteBuffer != null) {
            return byteBuffer
        }
        return ByteBuffer.allocate(DECODE_BUFFER_SIZE)
    }

    fun releaseDecodeByteBuffer(byteBuffer: ByteBuffer) {
        DECODE_BUFFER_FIX_POOL.release(byteBuffer)
    }

    /**
     * Draining only drops the pool's references. Bitmap.recycle is never called, so the memory is
     * freed when those objects are collected.
     */
    fun clear() {
        THUMB_BITMAP_POOL.clear()

        var bitmap: Bitmap? = TILE_BITMAP_POOL.acquire()
        while (bitmap != null) {
            bitmap = TILE_BITMAP_POOL.acquire()
        }

        var byteBuffer: ByteBuffer? = DECODE_BUFFER_FIX_POOL.acquire()
        while (byteBuffer != null) {
            byteBuffer = DECODE_BUFFER_FIX_POOL.acquire()
        }
    }

    private class ThumbBitmapPool(sizeLimit: Int) : MemoryPool<Bitmap>(sizeLimit) {

        /**
         * A null bitmap or a non-positive size counts as 1 byte, so every pooled item takes up
         * some of the budget.
         */
        override fun getItemSize(bitmap: Bitmap?): Int = (bitmap?.allocationByteCount ?: 1).let {
            if (it <= 0) 1 else it
        }

        override fun onItemTrimed(bitmap: Bitmap?) {
            if (Logger2.isDebugEnabled()) {
                Logger2.debug(TAG, "THUMB_BITMAP_POOL onItemTrimed $bitmap")
            }
        }
    }
}
