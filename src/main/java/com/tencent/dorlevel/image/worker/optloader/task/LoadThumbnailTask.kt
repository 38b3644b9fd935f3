/*
 * Decodes a reduced-size thumbnail from the decoder held by a SourceData and hands it back through
 * TileData and an IImageLoadCallback. doLoadJob runs the decode, picking strip-by-strip region
 * decoding for images taller than 4096 rows and a single decode otherwise, and records the result,
 * the next animation delay and any thrown error in fields. The load lifecycle then reads those
 * fields: onLoadJobStart reports progress, onLoadJobEnd publishes the bitmap on success, and
 * onLoadJobCancelled returns it to BitmapCachePool. Both end paths call release, which detaches
 * the task from the source and drops the callback.
 */
package com.tencent.dorlevel.image.worker.optloader.task

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextUtils
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.image.config.DecodeConfig
import com.tencent.dorlevel.image.format.ImageFormat
import com.tencent.dorlevel.image.image.IImageLoadCallback
import com.tencent.dorlevel.image.interfaces.AnimatableImage
import com.tencent.dorlevel.image.interfaces.IDecoder
import com.tencent.dorlevel.image.model.EncodedImage
import com.tencent.dorlevel.image.model.LoadTask
import com.tencent.dorlevel.image.worker.optloader.task.BaseLoadTask
import com.tencent.dorlevel.image.bitmap.pool.BitmapCachePool
import com.tencent.dorlevel.image.worker.optloader.data.SourceData
import com.tencent.dorlevel.image.worker.optloader.data.TileData
import com.tencent.dorlevel.utils.Logger2 as Logger
import kotlin.math.roundToInt

/**
 * source and callback are mutable so release can null them; after that every source?./callback?.
 * call in this task does nothing.
 */
class LoadThumbnailTask(
    private var source: SourceData?,
    private val sampleSize: Int,
    private val imageWidth: Int,
    private val imageHeight: Int,
    private var callback: IImageLoadCallback?
) : LoadTask() {

    /**
     * Holds the decoded thumbnail between doLoadJob and onLoadJobEnd or onLoadJobCancelled; it
     * stays null if there was no decoder or the decode returned null.
     */
    private var bitmap: Bitmap? = null
    /**
     * Stays -1 unless the decoder is an AnimatableImage; passed to callback.onDelay on success.
     */
    private var nextDelay: Long = -1
    /**
     * A non-null value marks the load as failed in onLoadJobEnd, even if a bitmap was produced.
     */
    private var tr: Throwable? = null
    override fun doLoadJob() {
        val decoder = source?.decoder
        // Without a decoder nothing is decoded, so bitmap stays null and onLoadJobEnd would not
        // store a thumbnail.
        if (decoder == null) {
            BaseLoadTask.recycle(this)
            return
        }
        try {
            decodeThumb(decoder)
            val nextDelay = (source?.decoder as? AnimatableImage)?.getNextDelay() ?: -1L
            this.nextDelay = nextDelay
        } catch (t: Throwable) {
            tr = t
        }
    }

    private fun decodeThumb(decoder: IDecoder) {
        val options = BitmapFactory.Options()
        options.inSampleSize = sampleSize
        // Example: imageWidth 1000 with sampleSize 3 gives 333.33 + 0.5 = 333.83, which rounds to
        // 334.
        val outWidth =
            (imageWidth * 1.0f / sampleSize + 0.5f).roundToInt()
        val outHeight =
            (imageHeight * 1.0f / sampleSize + 0.5f).roundToInt()
        // Very tall images are decoded strip by strip
        if (imageHeight > 4096) {
            splitDecode(decoder, outWidth, outHeight, options)
        } else {
            wholeDecode(decoder, outWidth, outHeight, options)
        }
    }

    private fun splitDecode(
        decoder: IDecoder,
        outWidth: Int,
        outHeight: Int,
        options: BitmapFactory.Options
    ) {
        // Strips cover source rows [top, bottom) and grow by BaseLoadTask.splitHeight each pass.
        var bottom = BaseLoadTask.splitHeight
        var top = 0
        // All strips are drawn through this canvas into one pooled bitmap of the full output size.
        bitmap = BitmapCachePool.obtainThumbBitmap(outWidth, outHeight)
        val canvas = Canvas(bitmap!!)
        val splitWidth =
            (imageWidth * 1.0f / sampleSize + 0.5f).roundToInt()
        val splitHeight =
            (BaseLoadTask.splitHeight * 1.0f / sampleSize + 0.5f).roundToInt()
        if (Logger.isDebug()) {
            val builder = StringOptimizer.obtainStringBuilder()
                .append("start decode image region[")
                .append(outWidth)
                .append(", ")
                .append(outHeight)
                .append(", ")
                .append(imageWidth)
                .append(", ")
                .append(imageHeight)
                .append("], ")
                .append("sampleSize ")
                .append(sampleSize)
            Logger.log("LoadThumbnailTask", builder.toString())
            StringOptimizer.recycleStringBuilder(builder)
        }
        var partBitmap = BitmapCachePool.obtainThumbBitmap(splitWidth, splitHeight)
        // The loop stops once bottom reaches imageHeight, so the remainder is always decoded after
        // it. With a strip height of 2000, a 5000-row image decodes 0–2000 and 2000–4000 in the
        // loop, then 4000–5000 below; a 6000-row image ends with 4000–6000 and no empty strip.
        while (bottom < imageHeight) {
            options.inBitmap = partBitmap
            jointPartBitmap(top, bottom, decoder, canvas, options)
            if (Logger.isDebug()) {
                val builder = StringOptimizer.obtainStringBuilder()
                    .append("jointPartBitmap")
                    .append("[")
                    .append(outWidth)
                    .append(", ")
                    .append(bottom - top)
                    .append("] ")
                    .append("sampleSize ")
                    .append(sampleSize)
                Logger.log("LoadThumbnailTask", builder.toString())
                StringOptimizer.recycleStringBuilder(builder)
            }
            top = bottom
            bottom += BaseLoadTask.splitHeight
            // Each strip is given a freshly obtained pooled bitmap, because jointPartBitmap hands
            // the decoded strip back to the pool.
            partBitmap = BitmapCachePool.obtainThumbBitmap(splitWidth, splitHeight)
        }

        // The last partBitmap obtained in the loop, or the first one if the loop never ran, is
        // used for the final strip.
        options.inBitmap = partBitmap
        jointPartBitmap(top, imageHeight, decoder, canvas, options)
        if (Logger.isDebug()) {
            val builder = StringOptimizer.obtainStringBuilder()
                .append("jointPartBitmap")
                .append("[")
                .append(outWidth)
                .append(", ")
                .append(imageHeight - top)
                .append("] ")
                .append("sampleSize ")
                .append(sampleSize)
            Logger.log("LoadThumbnailTask", builder.toString())
            StringOptimizer.recycleStringBuilder(builder)
        }
    }

    private fun jointPartBitmap(
        top: Int,
        bottom: Int,
        decoder: IDecoder,
        canvas: Canvas,
        options: BitmapFactory.Options
    ) {
        var bmp: Bitmap? = null
        val rect = Rect(0, top, imageWidth, bottom)
        // The pooled buffer serves as decode scratch space and is returned in finally, even if
        // decode throws.
        val buffer = BitmapCachePool.obtainDecodeByteBuffer()
        options.inTempStorage = buffer.array()
        try {
            bmp = decoder.decode(rect, options)
        } finally {
            BitmapCachePool.releaseDecodeByteBuffer(buffer)
        }
        if (bmp != null) {
            // The source rect depends on decode having filled options.outWidth and outHeight with
            // the strip's decoded size.
            val src = Rect(0, 0, options.outWidth, options.outHeight)
            // The source rows are divided by sampleSize to place the strip in the thumbnail, e.g.
            // rows 2000–4000 at sampleSize 2 land on rows 1000–2000.
            val dst =
                Rect(0, top / sampleSize, imageWidth / sampleSize, bottom / sampleSize)
            canvas.drawBitmap(bmp, src, dst, null)
            BitmapCachePool.recycleThumbBitmap(bmp)
        }
    }

    private fun wholeDecode(
        decoder: IDecoder,
        outWidth: Int,
        outHeight: Int,
        options: BitmapFactory.Options
    ) {
        // The BitmapFactory path is taken only when the format is not GIF and
        // DecodeConfig.enableOptLoader is set.
        val useNormalDecoder =
            if (decoder.encodedImage.format != ImageFormat.GIF) DecodeConfig.enableOptLoader else false
        // PNG images get no preset target bitmap or RGB_565 config, so the decode allocates its
        // own bitmap.
        if (decoder.encodedImage.format != ImageFormat.PNG) {
            this.bitmap =
                BitmapCachePool.obtainThumbBitmap(
                    outWidth,
                    outHeight,
                    !useNormalDecoder
                )
            val bitmap = this.bitmap
            if (bitmap != null) {
                options.inBitmap = bitmap
                options.inPreferredConfig = Bitmap.Config.RGB_565
            }
        }
        if (Logger.isDebug()) {
            val builder = StringOptimizer.obtainStringBuilder()
                .append("decode whole image[")
                .append(outWidth)
                .append(", ")
                .append(outHeight)
                .append(", ")
                .append(imageWidth)
                .append(", ")
                .append(imageHeight)
                .append("], sampleSize ")
                .append(sampleSize)
                .append(", useNormalDecoder: ")
                .append(useNormalDecoder)
            Logger.log("LoadThumbnailTask", builder.toString())
            StringOptimizer.recycleStringBuilder(builder)
        }
        val encodedImage = decoder.encodedImage
        var bmp: Bitmap? = null
        val buffer = BitmapCachePool.obtainDecodeByteBuffer()
        options.inTempStorage = buffer.array()
        try {
            if (useNormalDecoder) {
                bmp = normalDecode(encodedImage, options)
            } else {
                val rect = Rect(0, 0, imageWidth, imageHeight)
                bmp = decoder.decode(rect, options)
            }
        } finally {
            BitmapCachePool.releaseDecodeByteBuffer(buffer)
        }
        // Overwrites the pooled bitmap reference with whatever the decode returned, including
        // null.
        this.bitmap = bmp
    }

    private fun normalDecode(encodedImage: EncodedImage, options: BitmapFactory.Options): Bitmap? {
        // Bytes take precedence over the path; when both are missing the result is null and no
        // thumbnail is published.
        val bytes = encodedImage.bytes
        if (bytes != null) {
            return BitmapFactory.decodeByteArray(bytes, 0, encodedImage.length, options)
        } else if (!TextUtils.isEmpty(encodedImage.path)) {
            return BitmapFactory.decodeFile(encodedImage.path, options)
        } else {
            return null
        }
    }

    override fun onLoadJobCancelled() {
        // A bitmap decoded before cancellation goes back to the pool and is also cleared from the
        // shared TileData.
        BitmapCachePool.recycleThumbBitmap(bitmap)
        source?.thumbnailData?.bitmap = null
        release()
    }

    override fun onLoadJobStart() {
        // Reports the start with only a code of 1 and no data; the outcome comes later in
        // onLoadJobEnd.
        callback?.onResult(1, null)
    }

    override fun onLoadJobEnd() {
        var thumbnailData: TileData?
        if (bitmap != null && tr == null) {
            thumbnailData = source?.thumbnailData ?: TileData()
            thumbnailData.bitmap = bitmap
            source?.thumbnailData = thumbnailData
            callback?.onDelay(nextDelay)
        }
        // Reports the result whether or not the load succeeded, with success meaning no throwable
        // was caught.
        callback?.onResult(1, null, tr == null, tr)
        release()
    }

    override fun release() {
        // Clears the task link on the thumbnail data before dropping source, since source is
        // needed to reach it.
        source?.thumbnailData?.task = null
        source = null
        callback = null
    }

    companion object {
    }
}
