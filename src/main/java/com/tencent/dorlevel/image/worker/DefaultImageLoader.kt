package com.tencent.dorlevel.image.worker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import com.tencent.dorlevel.downloader.DownloaderCallback
import com.tencent.dorlevel.downloader.image.ImageDownloader
import com.tencent.dorlevel.image.bitmap.pool.TileImageLoader
import com.tencent.dorlevel.image.config.ImageLoaderConfig
import com.tencent.dorlevel.image.image.IImageLoadCallback
import com.tencent.dorlevel.image.interfaces.ImageEditor
import com.tencent.dorlevel.image.interfaces.ImageRegion
import com.tencent.dorlevel.image.model.ImageBuffer
import com.tencent.dorlevel.image.model.ImageLoadException
import com.tencent.dorlevel.utils.CryptUtil
import java.io.File

/**
 * The loader of a view when bitmaps are not reused (written from its callers, ImageLoaderFactory and
 * DefaultImageFactory; neither version holds it): reads the source as the tile loader does (asset, file, or http
 * through the image downloader), decodes the whole picture once, no larger than the screen, and hands it as one
 * region. It shares the tile loader's start (its app context).
 */
class DefaultImageLoader(private val callback: IImageLoadCallback) : ImageEditor {
    companion object {
        fun isInitialized() = TileImageLoader.isInitialized()
    }

    private var source = ""
    private var secretKey = ""
    private var isReload = false
    private var header: Map<String, String>? = null
    @Volatile private var bitmap: Bitmap? = null
    private var width = 0
    private var height = 0

    override fun setSource(source: String) {
        reset()
        this.source = source
        when {
            source.startsWith("asset://", true) -> ImageLoaderConfig.getLoadExecutor().execute {
                read(source) { TileImageLoader.context.assets.open(source.substring("asset://".length)).use { it.readBytes() } }
            }
            source.startsWith("file://", true) -> ImageLoaderConfig.getLoadExecutor().execute {
                read(source) { CryptUtil.encrypt(secretKey, File(source.substring("file://".length)).readBytes()) }
            }
            source.startsWith("http://", true) || source.startsWith("https://", true) -> {
                callback.onStart()
                ImageDownloader.getInstance().download(source, isReload, header, object : DownloaderCallback {
                    override fun onSuccess(source: String, path: String, extra: Any?) {
                        val buffer = extra as? ImageBuffer
                        read(source) { buffer?.data ?: ImageDownloader.getCached(source)?.let { File(it).readBytes() } }
                    }

                    override fun onFailure(source: String, errCode: Int, msg: String?, extra: Any?) {
                        callback.onError(errCode, ImageLoadException(errCode, msg))
                    }

                    override fun onProgress(source: String, progress: Int) {
                        callback.onProgress(progress)
                    }
                })
            }
            else -> callback.onError(60004, ImageLoadException(60004))
        }
    }

    private fun read(url: String, bytes: () -> ByteArray?) {
        val data = try { bytes() } catch (e: Throwable) { null }
        if (data == null || data.isEmpty()) {
            callback.onError(60003, ImageLoadException(60003))
            return
        }
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(data, 0, data.size, options)
        val metrics = TileImageLoader.context.resources.displayMetrics
        var sampleSize = 1
        while (options.outWidth / sampleSize > metrics.widthPixels || options.outHeight / sampleSize > metrics.heightPixels * 4) {
            sampleSize *= 2
        }
        val decoded = BitmapFactory.decodeByteArray(data, 0, data.size, BitmapFactory.Options().apply { inSampleSize = sampleSize })
        if (decoded == null || url != source) {
            if (decoded == null) callback.onError(60006, ImageLoadException(60006))
            return
        }
        bitmap = decoded
        width = options.outWidth
        height = options.outHeight
        callback.onSuccess()
        callback.onImageSize(width, height)
    }

    override fun setOutputPath(path: String?) {
        secretKey = path ?: ""
    }

    override fun setEnabled(enabled: Boolean) {
        isReload = enabled
    }

    override fun isEditing(): Boolean = bitmap != null

    override fun isReady(): Boolean = false

    override fun canUndo(): Boolean = bitmap != null

    override fun release() {}

    override fun reset() {
        if (source.startsWith("http", true)) ImageDownloader.getInstance().cancel(source)
        source = ""
        bitmap = null
        width = 0
        height = 0
    }

    override fun setParams(params: Map<String, String>?) {
        header = params
    }

    override fun applyRegions(regions: MutableList<ImageRegion>, percent: Float, regionScale: Rect) {
        regions.clear()
        val bitmap = bitmap ?: return
        regions.add(ImageRegion().apply {
            this.bitmap = bitmap
            sourceRect.set(0, 0, bitmap.width, bitmap.height)
            targetRect.set(0, 0, width, height)
        })
    }

    override fun commit() {}

    override fun hasChanges(): Boolean = false

    override fun getWidth(): Int = width

    override fun getHeight(): Int = height
}
