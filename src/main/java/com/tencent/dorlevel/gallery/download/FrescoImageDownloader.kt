/*
 * Fetches encoded image bytes for a URL through the Fresco pipeline and delivers them to every
 * callback registered for that URL, and saves image bytes to the download directory.
 * obtainDownloadTask keeps one task per URL and collects its callbacks. dispatchTask then serves
 * the bytes from Fresco's disk cache file when that file exists, or starts one pipeline fetch.
 * Success, failure and cancellation all end in removeTask, which drops the URL from both maps and
 * closes the fetch. The companion object resolves a request's cache file, and saveImageToFile
 * writes bytes to a uniquely named file, asks the media scanner to index it and shows a toast on
 * the UI thread.
 */
package com.tencent.dorlevel.gallery.download

import android.content.Intent
import android.net.Uri
import com.facebook.binaryresource.FileBinaryResource
import com.facebook.common.memory.PooledByteBuffer
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.datasource.DataSubscriber
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.request.ImageRequest
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.AppConfig
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.downloader.image.ImageDownloader
import com.tencent.dorlevel.image.format.ImageFormatFeatureUtil
import com.tencent.dorlevel.image.interfaces.ImageDownloadTask
import com.tencent.dorlevel.image.interfaces.ImageLoadCallback
import com.tencent.dorlevel.image.model.ImageBuffer
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.ImageUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.utils.view.FileBytesReader
import com.tencent.dorlevel.utils.view.ui
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.HashSet
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class FrescoImageDownloader {

    /**
     * Holds one live task per URL. Entries leave only through removeTask, after a load, a failure
     * or a cancellation, so the next request for that URL builds a fresh task.
     */
    private val taskCache = ConcurrentHashMap<String, FrescoDownloadTask>()
    /**
     * Callbacks are kept in a set per URL, so registering the same callback twice for one URL
     * stores it once.
     */
    private val callbackCache = ConcurrentHashMap<String, MutableSet<ImageLoadCallback>>()

    fun obtainDownloadTask(url: String, callback: ImageLoadCallback?): ImageDownloadTask {
        return obtainDownloadTask(url, false, callback)
    }

    /**
     * Returns the existing task for the URL or creates and caches a new one, so both overloads
     * hand back the same object until it is removed. A non-null callback joins that URL's set, but
     * dispatchTask still has to be called to deliver anything to it.
     */
    fun obtainDownloadTask(url: String, isReload: Boolean, callback: ImageLoadCallback?): ImageDownloadTask {
        val task = taskCache[url] ?: FrescoDownloadTask(url).apply { taskCache[url] = this }
        if (callback != null) {
            val callbacks = callbackCache[url] ?: HashSet<ImageLoadCallback>().apply { callbackCache[url] = this }
            callbacks.add(callback)
        }
        return task
    }

    fun dispatchTask(task: ImageDownloadTask) {
        val ft = task as? FrescoDownloadTask ?: return
        // The callbacks are copied here, so callbacks registered after this point get nothing from
        // this dispatch. The listeners below keep working from this copy even after removeTask
        // clears the map entry.
        val callbacks = LinkedList<ImageLoadCallback>().apply { addAll(callbackCache[ft.url] ?: emptySet()) }
        // status: 0 not started, 1 started, 2 loaded, 3 failed (ImageDownloadTask.STATUS_*).
        // onStart fires only from state 0, so dispatching again does not repeat it.
        if (ft.status.get() == 0) {
            callbacks.forEach { it.onStart() }
            ft.status.set(1)
        }

        // cachedFile was resolved when the task was built. When it exists, its bytes are read
        // synchronously on the calling thread and the pipeline is never used.
        val cachedFile = ft.cachedFile
        if (cachedFile?.exists() == true) {
            ft.status.set(2)
            val bytes = FileBytesReader.read(cachedFile, ImageDownloader.getByteArrayPool())
            callbacks.forEach { it.onLoaded(ImageBuffer("", bytes, bytes.size)) }
            removeTask(ft)
        } else if (ft.downloadJob == null) {
            val dataSource = Fresco.getImagePipeline().fetchEncodedImage(ft.request, true)
            ft.downloadJob = dataSource
            dataSource.subscribe(object : DataSubscriber<CloseableReference<PooledByteBuffer>> {

                override fun onFailure(dataSource: DataSource<CloseableReference<PooledByteBuffer>>) {
                    ft.status.set(3)
                    callbacks.forEach { it.onError(dataSource.failureCause) }
                    removeTask(ft)
                }

                override fun onCancellation(dataSource: DataSource<CloseableReference<PooledByteBuffer>>) {
                    // Cancellation only removes the task and notifies no callback. removeTask
                    // closes this data source again, and by then the maps no longer hold the URL.
                    cancelTask(task)
                }

                override fun onProgressUpdate(dataSource: DataSource<CloseableReference<PooledByteBuffer>>) {
                    // Fresco reports progress as a fraction from 0 to 1, which becomes an integer
                    // percentage; for example 0.456 gives 45.
                    callbacks.forEach { it.onProgress((dataSource.progress * 100).toInt()) }
                }

                // Results that arrive before the source is finished are ignored, so callbacks
                // receive only the final bytes.
                override fun onNewResult(dataSource: DataSource<CloseableReference<PooledByteBuffer>>) {
                    if (dataSource.isFinished) {
                        // A finished source with no result is reported as an error and the task
                        // is removed.
                        val result = dataSource.result
                        if (result == null) {
                            ft.status.set(3)
                            callbacks.forEach { it.onError(IllegalStateException("empty result")) }
                            removeTask(ft)
                            return
                        }
                        // The length is passed to ImageBuffer separately because the pooled array
                        // is obtained by size and consumers should read only the first length
                        // bytes.
                        val length = result.get().size()
                        val bytes = ImageDownloader.getByteArrayPool().get(length)
                        // The bytes must be copied out of the pooled buffer before the result
                        // reference is closed.
                        try {
                            result.get().read(0, bytes, 0, length)
                        } finally {
                            CloseableReference.closeSafely(result)
                        }
                        ft.status.set(2)
                        callbacks.forEach { it.onLoaded(ImageBuffer("", bytes, length)) }
                        removeTask(ft)
                    }
                }
            }, ThreadManager2.Schedulers.BACKGROUND_EXECUTOR)
        }
    }

    fun cancelTask(task: ImageDownloadTask) {
        val ft = task as? FrescoDownloadTask ?: return
        removeTask(ft)
    }

    /**
     * Called from every terminal path and from cancelTask. Closing the data source ends an
     * in-flight fetch and releases its result.
     */
    private fun removeTask(task: FrescoDownloadTask) {
        taskCache.remove(task.url)
        callbackCache.remove(task.url)
        task.downloadJob?.close()
    }

    private class FrescoDownloadTask(url: String) : ImageDownloadTask(url) {
        val request: ImageRequest? = ImageRequest.fromUri(url)
        /**
         * The cache lookup runs once, when the task is created. A file that reaches the disk cache
         * later is not noticed by this task.
         */
        val cachedFile: File? = request?.let { getCacheFile(it) }
        var downloadJob: DataSource<CloseableReference<PooledByteBuffer>>? = null

        init {
            // no request could be built from the url, so the task is marked as failed
            if (request == null) {
                status.set(3)
            }
        }
    }

    companion object {
        /**
         * Returns false when no request can be built from the URL, otherwise whether the resolved
         * file exists on disk.
         */
        fun checkImageDownloaded(url: String?): Boolean {
            val uriRequest = ImageRequest.fromUri(url) ?: return false
            return getCacheFile(uriRequest).exists()
        }

        /**
         * Looks up the encoded-image cache key in the main disk cache. When the entry is backed by
         * a FileBinaryResource, its file is returned; otherwise the result falls back to the
         * request's sourceFile, which may not exist.
         */
        fun getCacheFile(request: ImageRequest): File {
            val mainFileCache = ImagePipelineFactory.getInstance().mainFileCache
            val cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, false)
            var localFile = request.sourceFile
            val resource = mainFileCache.getResource(cacheKey)
            if (mainFileCache.hasKey(cacheKey) && resource is FileBinaryResource) {
                localFile = resource.file
            }
            return localFile
        }

        fun saveImageToFile(imageData: ImageBuffer) {
            var saved = false // 是否已保存图片
            if (imageData.data != null) { // 图片文件流不为空时
                val imgData = imageData.data // 获取图片文件流
                if (imgData == null) {
                    LogUtil.instance.warn("FrescoImageDownloader", "saveImageToFile: data is null, url=${imageData.url}")
                    return
                }
                val length = imageData.length
                // Names are timestamps to the second, followed by a counter when that name is
                // already taken, then the format extension.
                val time = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(GregorianCalendar().time)
                val ext = getExt(imgData)
                // downloadDir is concatenated directly, so it has to end with a path separator. If
                // "<time>.png" exists, "<time>_1.png", then "<time>_2.png" and so on are tried
                // until a free name is found.
                var path = AppConfig.downloadDir + time + ext
                var imgFile = File(path)
                var index = 1
                while (imgFile.exists()) {
                    path = AppConfig.downloadDir + time + "_" + index + ext
                    imgFile = File(path)
                    index++
                }
                var fileOutStream: FileOutputStream? = null

                try {
                    if (!imgFile.exists()) { // 如果文件不存在，则创建文件
                        ImageUtil.createNewFile(path)
                    }
                    fileOutStream = FileOutputStream(imgFile)
                    // Only the first length bytes are written, matching the buffer length rather
                    // than the array size.
                    fileOutStream.write(imgData, 0, length)  // Write in a byte array.
                    val baseApplication = BaseApplicationLike.getBaseApplication()
                    // The media scan broadcast is sent only after the write returns, so only
                    // written files are offered to the media scanner.
                    baseApplication.application.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imgFile)))
                    saved = true
                } catch (e: IOException) {
                    // Only IOException is handled here. saved then stays false, which selects the
                    // failure toast below.
                    LogUtil.instance.error("FrescoImageDownloader", "saveImageToFile error msg:${e.message}")
                } finally {
                    if (fileOutStream != null) {
                        try {
                            fileOutStream.close()
                        } catch (e: IOException) {
                            LogUtil.instance.error("FrescoImageDownloader", e.message)
                        }

                    }
                }
            }
            // Runs on the UI thread when the data is null at the first check and after every write
            // attempt. The early return above skips it, so that case shows no toast.
            ui {
                val application = BaseApplicationLike.gApplicationLike.application
                val saveResult = if (saved) R.string.save_image_success else R.string.save_image_failed
                val str = application.resources.getString(saveResult)
                ToastUtil2.instance.show2(application, str)
            }
        }

        /**
         * The extension comes from the format detected in the bytes, with a dot prepended, and not
         * from the URL.
         */
        private fun getExt(bytes: ByteArray): String {
            val ext = ImageFormatFeatureUtil.getImageFormat(bytes, 0, bytes.size)
            val builder = StringOptimizer.obtainStringBuilder().run {
                append('.')
                append(ext)
            }
            StringOptimizer.recycleStringBuilder(builder)
            return builder.toString()
        }
    }
}
