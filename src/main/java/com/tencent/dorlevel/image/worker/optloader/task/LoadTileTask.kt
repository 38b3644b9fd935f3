/*
 * Decodes one square tile of a large image as a LoadTask. onLoadJobStart notifies the callback,
 * and doLoadJob computes the tile's source rectangle and decodes it into bitmap, or stores the
 * thrown error in tr. Afterwards either onLoadJobEnd hands the bitmap to tileData and reports the
 * result, or onLoadJobCancelled returns the bitmap to BitmapCachePool. Both end paths finish with
 * release.
 */
package com.tencent.dorlevel.image.worker.optloader.task

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.Rect
import com.tencent.dorlevel.image.format.ImageFormat
import com.tencent.dorlevel.image.image.IImageLoadCallback
import com.tencent.dorlevel.image.interfaces.IDecoder
import com.tencent.dorlevel.image.model.LoadTask
import com.tencent.dorlevel.image.bitmap.pool.BitmapCachePool
import com.tencent.dorlevel.image.bitmap.pool.TileImageLoader
import com.tencent.dorlevel.image.worker.optloader.data.TileData
import com.tencent.dorlevel.utils.Logger2

class LoadTileTask(val location: Point,
                   var tileData: TileData?,
                   val scale: Int,
                   val imageWidth: Int,
                   val imageHeight: Int,
                   var decoder: IDecoder?,
                   var callback: IImageLoadCallback?) : LoadTask() {

    /**
     * Stays null unless decoding throws; onLoadJobEnd reports success as tr == null.
     */
    var tr: Throwable? = null
    var bitmap: Bitmap? = null
    /**
     * Region of the source image to decode; onLoadJobEnd also uses it to size the tile data.
     */
    var rect = Rect()

    override fun doLoadJob() {
        val decoder = decoder
        if (decoder == null) {
            // Without a decoder the task cancels itself and leaves bitmap and tr null.
            TileImageLoader.cancelDecodeTask(this)
            Logger2.e("LoadTileTask", "decoder is null, cancel decode task")
        } else {
            val sampleSize = TileImageLoader.getTileSideLength()
            // One tile covers side length times scale source pixels: side 256 and scale 2 give
            // 512, so coordinate 3 spans 1536 to 2048, with the far edge clamped to 1800 for an
            // 1800-pixel image.
            val size = sampleSize * scale
            val top = size * location.y
            val bottom = top + size
            val left = size * location.x
            val right = left + size
            rect.set(top, left, if (bottom > imageWidth) imageWidth else bottom, if (right > imageHeight) imageHeight else right)
            val tempBuffer = BitmapCachePool.obtainDecodeByteBuffer()
            try {
                val options = BitmapFactory.Options()
                // Non-PNG tiles decode into a pooled bitmap reconfigured to RGB_565, which uses
                // two bytes per pixel; PNG keeps the default config.
                if (decoder.encodedImage.format != ImageFormat.PNG) {
                    val bitmap = BitmapCachePool.obtainTileBitmap(rect.width(), rect.height())
                    if (bitmap != null) {
                        options.inBitmap = bitmap
                        options.inMutable = true
                        bitmap.reconfigure(bitmap.width, bitmap.height, Bitmap.Config.RGB_565)
                    }
                    options.inPreferredConfig = Bitmap.Config.RGB_565
                }
                options.inSampleSize = scale
                // Pooled scratch buffer, returned in finally even when decode throws.
                options.inTempStorage = tempBuffer.array()
                this.bitmap = decoder.decode(rect, options)
            } catch (throwable: Throwable) {
                tr = throwable
            } finally {
                BitmapCachePool.releaseDecodeByteBuffer(tempBuffer)
            }
        }
    }

    override fun onLoadJobCancelled() {
        BitmapCachePool.recycleTileBitmap(bitmap)
        release()
    }

    override fun onLoadJobEnd() {
        bitmap?.let {
            tileData?.let { data ->
                data.bitmap = it
                // The destination size is the decoded size, the source extent divided by
                // inSampleSize: 512 / 2 = 256.
                data.rect.set(0, 0, rect.width() / scale, rect.height() / scale)
            }
            callback?.onTileProgress(-1L)
        }
        callback?.onTileEnd(2, location, tr == null, tr)
        release()
    }

    override fun onLoadJobStart() {
        callback?.onTileStart(2, location)
    }

    override fun release() {
        // Detaches this task from its TileData, then drops every reference so nothing outlives the
        // job.
        tileData?.setTask(null)
        tileData = null
        callback = null
        decoder = null
        bitmap = null
    }

    companion object
}
