/*
 * Fetches images through Fresco's encoded-image pipeline and saves image bytes to a new file.
 * obtainDownloadTask creates or reuses one task per URL and registers the callback. dispatchTask
 * then does one of three things: it serves bytes from an existing cache file, fails a task that
 * has no request, or starts one encoded fetch whose results go to DispatchTaskSubscriber.
 * taskCache and callbackCache share the URL as key, and clearTask empties both and closes the
 * fetch, so callbacks must be registered before dispatch to be told anything.
 */
package com.tencent.dorlevel.gallery.downloader

import android.content.Intent
import android.net.Uri

import com.facebook.datasource.DataSource
import com.facebook.common.memory.PooledByteBuffer
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.request.ImageRequest
import com.tencent.dorlevel.AppSettings
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.downloader.image.ImageDownloader
import com.tencent.dorlevel.image.format.ImageFormatFeatureUtil
import com.tencent.dorlevel.image.interfaces.IImageDownloadCallback
import com.tencent.dorlevel.image.interfaces.IImageDownloader
import com.tencent.dorlevel.image.interfaces.ImageDownloadTask
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.FrescoUtil
import com.tencent.dorlevel.utils.ImageUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.dorlevel.utils.extensions.readBytesWithPool
import com.tencent.dorlevel.utils.extensions.ui

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.HashSet
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class FrescoImageDownloader : IImageDownloader {
    /**
     * One shared task per URL, kept until clearTask removes it.
     */
    private val taskCache = ConcurrentHashMap<String, FrescoDownloadTask>()
    /**
     * Callbacks per URL; the set holds each callback once, however often it is registered.
     */
    private val callbackCache = ConcurrentHashMap<String, MutableSet<IImageDownloadCallback>>()

    override fun obtainDownloadTask(url: String, callback: IImageDownloadCallback?): ImageDownloadTask {
        // Reusing the cached task lets a second caller for the same URL share its status and any
        // running fetch.
        val taskInCache = taskCache[url]
        val downloadTask = if (taskInCache == null) {
            val task = FrescoDownloadTask(url)
            taskCache[url] = task
            task
        } else {
            taskInCache
        }
        if (callback != null) {
            val callbackSet = callbackCache[url]
            (callbackSet ?: HashSet<IImageDownloadCallback>().apply {
                callbackCache[url] = this
            }).add(callback)
        }
        return downloadTask
    }

    override fun dispatchTask(task: ImageDownloadTask) {
        val frescoDownloadTask = task as? FrescoDownloadTask ?: return
        // A snapshot, so callbacks registered after this point are not reached by this dispatch,
        // and clearTask removing the map entry does not disturb the loops below.
        val obtainedCallback = LinkedList<IImageDownloadCallback>()
        callbackCache[frescoDownloadTask.url]?.apply {
            obtainedCallback.addAll(this)
        }
        // status 0: not started yet, 1: download started
        if (frescoDownloadTask.status.get() == 0) {
            for (callback in obtainedCallback) {
                callback.onDownloadStart()
            }
            task.status.set(1)
        }
        val cacheFile = frescoDownloadTask.cachedFile
        // cachedFile was resolved when the task was built, but its existence is checked now, so a
        // cache written since then is picked up.
        if (cacheFile != null && cacheFile.exists()) {
            // status 2: image is already available
            frescoDownloadTask.status.set(2)
            // The same pooled array goes to every callback; returnByteArray gives it back to the
            // pool.
            val bytes: ByteArray = cacheFile.readBytesWithPool(ImageDownloader.shareByteArrayPool())
            for (callback in obtainedCallback) {
                callback.onDownloaded(bytes, bytes.size)
            }
            // Dropping the task after delivery means a later request for this URL builds a fresh
            // task.
            clearTask(frescoDownloadTask)
        } else {
            // A task starts at most one fetch; dispatching it again while downloadJob is set
            // starts nothing new. A task with no request (status 3) fails at once.
            if (frescoDownloadTask.request == null) {
                for (callback in obtainedCallback) {
                    callback.onDownloadFailed(IllegalArgumentException("no request for url ${frescoDownloadTask.url}"))
                }
                clearTask(frescoDownloadTask)
            } else if (frescoDownloadTask.downloadJob == null) {
                val fetchPipeline = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline()
                val dataSource = fetchPipeline.fetchEncodedImage(frescoDownloadTask.request, true)
                // Fetch results are delivered on the background executor, not on the calling
                // thread.
                dataSource.subscribe(DispatchTaskSubscriber(frescoDownloadTask, obtainedCallback, this, task), ThreadManager.Schedulers.BACKGROUND_EXECUTOR)
                // Stored after subscribing; a later dispatch sees it set and starts no second
                // fetch.
                frescoDownloadTask.downloadJob = dataSource
            }
        }
    }

    override fun cancelTask(task: ImageDownloadTask) {
        val frescoDownloadTask = task as? FrescoDownloadTask ?: return
        // Only drops the task and its callbacks and closes the fetch; no callback is told of the
        // cancel here.
        clearTask(frescoDownloadTask)
    }

    override fun returnByteArray(data: ByteArray?) {
        ImageDownloader.shareByteArrayPool().returnBuf(data)
    }

    /**
     * Removing both entries and closing the data source ends the fetch and forgets every callback
     * for the URL.
     */
    internal fun clearTask(task: FrescoDownloadTask) {
        taskCache.remove(task.url)
        callbackCache.remove(task.url)
        task.downloadJob?.close()
    }

    override fun pause() {
        FrescoUtil.pause()
    }

    override fun resume() {
        FrescoUtil.resume()
    }

    internal class FrescoDownloadTask(url: String) : ImageDownloadTask(url) {
        var downloadJob: DataSource<CloseableReference<PooledByteBuffer>>? = null
        /**
         * Null when Fresco cannot build a request from the string, for example an empty one.
         */
        val request: ImageRequest? = ImageRequest.fromUri(url)
        /**
         * Resolved once at construction, from the disk cache or else the request's source file.
         */
        val cachedFile: File? = request?.let {
            getCacheFile(request)
        }

        init {
            // status 3: the url cannot be turned into a request
            if (request == null) {
                status.set(3)
            }
        }
    }

    companion object {
        const val TAG = "FrescoImageDownloader"

        fun checkImageDownloaded(url: String?): Boolean {
            // False when the URL yields no request or the resolved file is absent.
            return ImageRequest.fromUri(url)?.let { imageRequest ->
                getCacheFile(imageRequest)
            }?.exists() ?: false
        }

        /**
         * Falls back to the file named by the request URI's path. Only when the main disk cache
         * holds the encoded key as a file resource is that cache file returned instead.
         */
        fun getCacheFile(request: ImageRequest): File {
            val imagePipelineFactory = ImagePipelineFactory.getInstance()
            val mainFileCache = imagePipelineFactory.getMainFileCache()
            val cacheKey = com.facebook.imagepipeline.cache.DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, false)
            var cacheFile = request.getSourceFile()
            val fileCache = mainFileCache.getResource(cacheKey)
            // probe confirms the key is present in the disk cache before its file is trusted.
            if (mainFileCache.probe(cacheKey) && fileCache is com.facebook.binaryresource.FileBinaryResource) {
                cacheFile = fileCache.getFile()
            }
            return cacheFile
        }

        fun saveImageToFile(byteArray: ByteArray, len: Int) {
            // The name is the local time to the second, 14 digits, followed by a counter when
            // that name is already taken, then the format extension.
            val format = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            val calendar = GregorianCalendar()
            val time = format.format(calendar.time)
            val ext = getExt(byteArray)
            var fileName = AppSettings.IMAGE_PATH + time + ext
            var file = File(fileName)
            var index = 1
            // If the plain name and the _1 name both exist, the loop stops at the _2 name.
            while (file.exists()) {
                fileName = AppSettings.IMAGE_PATH + time + "_" + index + ext
                file = File(fileName)
                index++
            }

            var fos: FileOutputStream? = null
            var success = false
            try {
                // The loop above leaves a free name, so in the normal case the file is created
                // here.
                if (!file.exists()) {
                    ImageUtil.createNewFile(fileName)
                }

                fos = FileOutputStream(file)
                // Only the first len bytes are written, so a buffer larger than the image does not
                // add trailing data.
                fos.write(byteArray, 0, len)
                val baseApplication = BaseApplicationLike.getBaseApplication()
                // The media scanner broadcast makes the new file visible to gallery apps.
                baseApplication.application.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
                success = true
            } catch (e: IOException) {
                LogUtil.e(TAG, "saveImageToFile error msg:" + e.message)
            } finally {
                if (null != fos) {
                    try {
                        fos.close()
                    } catch (e: IOException) {
                        LogUtil.e(TAG, e.message)
                    }
                }
            }

            // The toast is shown on the UI thread after the stream is closed, whether or not the
            // save succeeded.
            ui {
                val gApplication = BaseApplicationLike.gApplicationLike.application
                val text = gApplication.resources.getString(if (success)
                    R.string.save_image_success
                else
                    R.string.save_image_failed)
                ToastUtil.show(gApplication, text)
            }
        }

        private fun getExt(bytes: ByteArray): String {
            val imageFormat = ImageFormatFeatureUtil.getImageFormat(bytes, 0, bytes.size)
            // The extension is a dot followed by the detected format's string form.
            return ".$imageFormat"
        }
    }
}
