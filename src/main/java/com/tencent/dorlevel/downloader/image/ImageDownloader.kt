/*
 * Fetches images over HTTP with OkHttp and serves them from three layers in turn: a map of
 * ImageBuffer in memory, a DiskLruCache directory, then the network. download and cancel post
 * their work to the file thread handler, so the cache checks and task-map updates for one request
 * run there in order, while OkHttp callbacks run on the network executor. Each url becomes a key
 * through toKey, and that key names the memory entry, the running Call in the task map and the
 * disk value file "key.0". A response body is either read into a byte array and then copied to
 * disk, or streamed straight to disk when file cache mode applies. The outcome reaches the
 * DownloaderCallback as onProgress, onSuccess or onFailure.
 */
package com.tencent.dorlevel.downloader.image

import android.os.StatFs
import androidx.annotation.UiThread
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.downloader.DownloaderCallback
import com.tencent.dorlevel.downloader.SimpleDownloader
import com.tencent.dorlevel.image.config.ErrorCode2
import com.tencent.dorlevel.image.config.ImageSdkOptions
import com.tencent.dorlevel.image.format.ImageFormat
import com.tencent.dorlevel.image.format.ImageFormatFilter
import com.tencent.dorlevel.image.model.ImageBuffer
import com.tencent.dorlevel.image.worker.ByteArrayPool
import com.jakewharton.disklrucache.DiskLruCache
import com.tencent.dorlevel.utils.AppDirectories
import com.tencent.dorlevel.utils.CheckUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.MD5Util
import com.tencent.dorlevel.utils.Logger2 as Logger
import com.tencent.dorlevel.utils.NetworkUtil
import com.tencent.dorlevel.utils.view.FileBytesReader
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Reached through getInstance; every cache and the task map live in the companion object, so any
 * instance would share them.
 */
class ImageDownloader : SimpleDownloader() {

    /**
     * Base client with 30-second connect, read and write timeouts. Its dispatcher runs calls on
     * the shared network executor, and the interceptor passes each request on unchanged.
     */
    private val rootClient = OkHttpClient.Builder()
        .connectTimeout(30L, TimeUnit.SECONDS)
        .readTimeout(30L, TimeUnit.SECONDS)
        .writeTimeout(30L, TimeUnit.SECONDS)
        .dispatcher(Dispatcher(ThreadManager2.Schedulers.NETWORK_EXECUTOR))
        .addInterceptor(Interceptor { chain -> chain.proceed(chain.request()) })
        .build()

    /**
     * Removes the Call from the task map and cancels it on the file thread, so this runs after any
     * download posted earlier for the same url. OkHttp reports a cancelled enqueued call through
     * onFailure, which sends the callback a failure and drops the disk entry. A blank url, or a
     * url with no running call, does nothing.
     */
    override fun cancel(url: String) {
        if (!CheckUtil.INSTANCE.isBlank(url)) {
            ThreadManager.getFileThreadHandler().post {
                getTaskQueueHolder().remove(toKey(url))?.cancel()
            }
        }
    }

    /**
     * Resolves url from memory, then disk, then the network, and reports through callback; a blank
     * url does nothing. isReload reaches isFileCacheMode, where in fileCacheMode 0 it keeps a
     * large image as bytes instead of as a file path.
     */
    override fun download(url: String, isReload: Boolean, header: Map<String, String>?, callback: DownloaderCallback?) {
        if (!CheckUtil.INSTANCE.isBlank(url)) {

            // Lookups and the callbacks for cache hits run on the file thread, not on the caller's
            // thread.
            ThreadManager.getFileThreadHandler().post(object : Runnable {
                override fun run() {
                    val key = toKey(url)

                    val cache = getFileMemCacheHolder().get(key)
                    val cachedLoc = getCachedByKey(key)
                    when {
                        // Only an entry whose data holds bytes counts as a memory hit; it is
                        // passed with an empty location.
                        cache != null && cache.data?.isNotEmpty() == true -> {    // mem cache
                            if (Logger.isDebugEnabled()) {
                                Logger.d(TAG, StringOptimizer.obtainStringBuilder().append("find mem cache for ").append(url)
                                    .append(". cache size: ").append(cache.data?.size).recycle())
                            }
                            callback?.onSuccess(url, "", cache)
                        }
                        cachedLoc != null -> {                  // disk cache
                            if (Logger.isDebugEnabled()) {
                                Logger.d(TAG, StringOptimizer.obtainStringBuilder().append("find local cache for ").append(url)
                                    .append(". location: ").append(cachedLoc).recycle())
                            }
                            // The file length is narrowed to Int for the size checks below.
                            val fileSize = File(cachedLoc).length().toInt()       // file cache
                            // In file cache mode the caller gets the file path and a buffer
                            // without bytes; otherwise the whole file is read into memory.
                            if (isFileCacheMode(fileSize, isReload)) {
                                // The format comes from the file's content; a file matching no
                                // known format is treated as corrupt and fetched again.
                                val imageFormat = ImageFormatFilter.getImageFormat(cachedLoc)
                                if (imageFormat == null) {                          // wrong local file content
                                    Logger.w(TAG, StringOptimizer.obtainStringBuilder().append("local cache for ").append(url)
                                        .append(" is format-error, redo download").recycle())
                                    startDownloadIfNeeded(key, url, header, callback, isReload)
                                } else {
                                    // type 1: the buffer points to the cached file
                                    val buffer = ImageBuffer(url, null, fileSize, 1, imageFormat)
                                    getFileMemCacheHolder().put(key, buffer)
                                    if (Logger.isDebugEnabled()) {
                                        Logger.d(TAG, StringOptimizer.obtainStringBuilder().append("find file cache for ").append(url).append(", return file path.").recycle())
                                    }
                                    callback?.onSuccess(url, cachedLoc, buffer)
                                }
                            } else {                                                        // bytes cache
                                // Read through the shared byte array pool; null means the file was
                                // missing or unreadable or the read failed, and leads to a new
                                // download.
                                val data = file2buffer(cachedLoc)
                                if (data != null) {
                                    val buffer = ImageBuffer(url, data, data.size)
                                    getFileMemCacheHolder().put(key, buffer)
                                    if (Logger.isDebugEnabled()) {
                                        Logger.d(TAG, StringOptimizer.obtainStringBuilder().append("find file cache for ").append(url).append(", return mem bytes.").recycle())
                                    }
                                    callback?.onSuccess(url, cachedLoc, buffer)
                                } else {                                    // wrong local file content
                                    Logger.w(TAG, StringOptimizer.obtainStringBuilder().append("local cache for ").append(url)
                                        .append(" is invalid, redo download").recycle())
                                    startDownloadIfNeeded(key, url, header, callback, isReload)
                                }
                            }
                        }
                        else -> {
                            // Neither layer has the key, so the network path decides whether a
                            // download starts.
                            startDownloadIfNeeded(key, url, header, callback, isReload)
                        }
                    }
                }
            })
        }
    }

    /**
     * Starts a download unless one is already running for the key or the network is down. When a
     * Call is already in the task map, this callback is not attached to it and gets nothing from
     * this request. With no network it gets code 60013 at once.
     */
    private fun startDownloadIfNeeded(key: String, url: String, header: Map<String, String>?, callback: DownloaderCallback?, isReload: Boolean) {
        val call = getTaskQueueHolder().get(key)
        when {
            call != null -> {
                if (Logger.isDebugEnabled()) {
                    Logger.d(TAG, StringOptimizer.obtainStringBuilder().append("find running task for ")
                        .append(url).recycle())
                }
            }
            !NetworkUtil.isNetworkAvailable() -> {
                Logger.w(TAG, StringOptimizer.obtainStringBuilder().append("download ").append(url)
                    .append(" when no network").recycle())
                callback?.onFailure(url, 60013, "no network")
            }
            else -> {
                executeDownload(key, url, header, callback, isReload)
            }
        }
    }

    private fun executeDownload(key: String, url: String, header: Map<String, String>?, callback: DownloaderCallback?, isReload: Boolean) {
        // A client derived from rootClient keeps its timeouts, dispatcher and interceptor.
        val client = rootClient.newBuilder().build()
        val requestBuilder = Request.Builder().url(url)

        if (header != null) {
            // addHeader appends, so each map entry becomes its own header line.
            for ((k, v) in header) {
                requestBuilder.addHeader(k, v)
            }
        }

        val request = requestBuilder.build()

        val call = client.newCall(request)

        // The check and the insert sit under one lock on this downloader, so only one Call per key
        // is registered. A second caller returns here without enqueueing, and its callback is
        // never invoked.
        synchronized(this) {
            if (getTaskQueueHolder().get(key) != null) {
                Logger.w(TAG, StringOptimizer.obtainStringBuilder().append("download task already exist, return. url=").append(url).recycle())
                return
            }
            getTaskQueueHolder().put(key, call)
        }

        if (Logger.isDebugEnabled()) {
            Logger.d(TAG, StringOptimizer.obtainStringBuilder().append("start downloading ").append(url).recycle())
        }

        // Both callbacks remove the key from the task map in finally, so a later download of the
        // url can start even if handling throws.
        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                try {
                    onDownloadResponse(url, key, response, isReload, callback)
                } finally {
                    getTaskQueueHolder().remove(key)
                }
            }

            override fun onFailure(call: Call, e: IOException?) {
                try {
                    if (Logger.isDebugEnabled()) {
                        LogUtil.debug(TAG, StringOptimizer.obtainStringBuilder().append("download ").append(url).append(" failed.").recycle(), e ?: Exception(StringOptimizer.obtainStringBuilder().append("download ").append(url).append(" failed.").recycle()))
                    }
                    // ErrorCode2 maps the exception message to a download error code; a null e
                    // passes a null message.
                    callback?.onFailure(url, ErrorCode2.getDownloadErrorCode(e?.message), e?.message)
                } finally {
                    // drops the disk cache entry of the failed download
                    try {
                        openDiskCache().remove(key)
                    } catch (e: Exception) {
                        Logger.error(TAG, "remove disk cache entry failed.", e)
                    }
                    getTaskQueueHolder().remove(key)
                }
            }

        })
    }

    /**
     * Unsuccessful or bodiless responses fail with the HTTP status, or with 60011 when there is no
     * response. Otherwise the body is saved, the resulting buffer is put in the memory map and
     * passed to onSuccess with an empty location. A failed save reports the code and message
     * carried by SaveResult.
     */
    private fun onDownloadResponse(url: String, key: String, response: Response?, isReload: Boolean, callback: DownloaderCallback?) {
        val body = response?.body()
        if (response == null || !response.isSuccessful() || body == null) {
            val code = response?.code() ?: 60011
            val msg = response?.message() ?: ""
            if (Logger.isDebugEnabled()) {
                Logger.d(TAG, StringOptimizer.obtainStringBuilder().append("download ").append(url)
                    .append(". code: ").append(code).append(" msg: ").append(msg).recycle())
            }
            // Closed here because save, which closes the stream otherwise, is not reached.
            body?.close()
            callback?.onFailure(url, code, msg)
        } else {
            // contentLength is -1 when the length is unknown, which lands in the cl <= 0 branch of
            // allocateBuffer.
            val cl = body.contentLength().toInt()
            if (Logger.isDebugEnabled()) {
                Logger.d(TAG, StringOptimizer.obtainStringBuilder().append("content length for ").append(url)
                    .append(" is ").append(cl).append('.').recycle())
            }
            val saveResult: SaveResult = save(url, key, body, allocateBuffer(cl, isReload, url), callback)
            val buffer = saveResult.buffer
            if (buffer != null) {
                getFileMemCacheHolder().put(key, buffer)

                if (Logger.isDebugEnabled()) {
                    Logger.d(TAG, StringOptimizer.obtainStringBuilder().append("save url=").append(url)
                        .append(" success, size=").append(buffer.data?.size)
                        .append(", type=").append(buffer.type).append(", reload=").append(isReload).recycle())
                }
                callback?.onSuccess(url, "", buffer)
            } else {
                if (Logger.isDebugEnabled()) {
                    Logger.d(TAG, StringOptimizer.obtainStringBuilder().append("save ").append(url).append(" failed.").recycle())
                }
                callback?.onFailure(url, saveResult.code, saveResult.message ?: StringOptimizer.obtainStringBuilder().append("save ").append(url).append(" failed.").recycle())
            }
        }
    }

    /**
     * Chooses where save reads the body, and null means streaming straight to disk. Branches are
     * tested in order, so file cache mode wins over the size checks. Example, say maxImageSize is
     * 2000000 and file mode is off: cl 3000000 gets a fresh 3000000-byte array outside the pool,
     * and cl -1 asks the pool for 2097152 bytes, so a longer body will not fit.
     */
    private fun allocateBuffer(cl: Int, isReload: Boolean, url: String) = when {
        isFileCacheMode(cl, isReload) -> {
            Logger.w(TAG, StringOptimizer.obtainStringBuilder().append("content use file cache mode, max=")
                .append(MAX_BYTES_CACHE_SIZE).append(", url=").append(url).recycle())
            null
        }
        // Reached only when file cache mode is off for this size, so a large image still goes into
        // memory, in an array sized to the content length.
        cl > ImageSdkOptions.maxImageSize -> {
            Logger.w(TAG, StringOptimizer.obtainStringBuilder().append("content length too large (").append(cl).append(") for ").append(url).recycle())
            ByteArray(cl)
        }
        cl <= 0 -> {
            Logger.w(TAG, StringOptimizer.obtainStringBuilder().append("no content length for ").append(url).recycle())
            byteArrayPool.get(MAX_BYTES_CACHE_SIZE)
        }
        else -> {
            byteArrayPool.get(cl)
        }
    }

    /**
     * Reads the body and writes it to the disk entry for key, then builds the SaveResult. With a
     * buffer, the body is first read into it and copied to disk afterwards; without one, it is
     * streamed to disk and only its length and format are kept. Codes: 60018 when reading into the
     * buffer fails, 60019 when streaming to disk fails, 60020 when the body outgrew the buffer.
     */
    private fun save(url: String, key: String, body: ResponseBody, buffer: ByteArray?, callback: DownloaderCallback?): SaveResult {
        if (Logger.isDebugEnabled()) {
            Logger.d(TAG, StringOptimizer.obtainStringBuilder().append("saving ").append(url)
                .append(" with input buffer(size=").append(buffer?.size).append(").")
                .recycle())
        }
        //不为空，则读入byte[]，否则只写入file
        var len = 0
        var imageFormat: ImageFormat? = null
        var success = true
        var msg: String? = null
        if (buffer != null) {             // 如果有byte数组 将文件读入byte数组（需要明确大小问题），减少文件访问次数
            var inputStream: BufferedInputStream? = null
            // The ByteBuffer view tracks the write position inside buffer.
            val byteBuffer = ByteBuffer.wrap(buffer)
            try {
                inputStream = BufferedInputStream(body.byteStream())
                // An 8192-byte scratch array per thread, so parallel downloads on the network
                // executor never share it.
                val bytes = threadLocalBuffer.get()
                var bufferLen = inputStream.read(bytes)
                while (bufferLen != -1) {
                    //保证write的安全
                    if (byteBuffer.remaining() >= bufferLen) {
                        byteBuffer.put(bytes, 0, bufferLen)
                    }
                    // len counts every byte read, including chunks that did not fit, so len above
                    // buffer.size marks overflow later. Example: a 2097152-byte buffer and a
                    // 2100000-byte body end with len 2100000, which yields code 60020.
                    len += bufferLen
                    callback?.onProgress(url, len)
                    bufferLen = inputStream.read(bytes)
                }
            } catch (e: Throwable) {
                Logger.error(TAG, StringOptimizer.obtainStringBuilder().append("read image buffer for ").append(url).append(" failed").recycle(), e)
                success = false
                msg = e.message
            } finally {
                try {
                    inputStream?.close()
                } catch (e: Exception) {
                    Logger.error(TAG, "close output stream failed.", e)
                }
            }

            if (!success) {
                // read failed
                return SaveResult(code = 60018, buffer = null, message = msg)
            }
        }

        //在文件存储和内存存储都存在的情况下，byteBuffer中的数据基本完整的，len也才是正确的
        var outputStream: OutputStream? = null
        var inputStream: InputStream? = null
        var editor: DiskLruCache.Editor? = null
        try {
            // DiskLruCache.edit returns null while another edit of this key is open. Then nothing
            // is written here, and the result is built from what was read above.
            editor = openDiskCache().edit(key)
        } catch (e: Exception) {
            Logger.error(TAG, StringOptimizer.obtainStringBuilder().append("getCachedByKey cache editor for ").append(url).append(" failed").recycle(), e)
        }
        if (editor != null) {
            try {
                outputStream = editor.newOutputStream(0)
                if (buffer == null) {                               // 先写入文件
                    inputStream = BufferedInputStream(body.byteStream())
                    val bytes = threadLocalBuffer.get()
                    var bufferLen = inputStream.read(bytes)
                    if (bufferLen != -1) {
                        // The format is detected from the first chunk only, which holds the start
                        // of the file.
                        imageFormat = ImageFormatFilter.checkImageFormat(bytes)
                    }
                    while (bufferLen != -1) {
                        outputStream.write(bytes, 0, bufferLen)
                        len += bufferLen
                        callback?.onProgress(url, len)
                        bufferLen = inputStream.read(bytes)
                    }
                } else {
                    // Copies only the bytes actually read, capped at the array size.
                    outputStream.write(buffer, 0, Math.min(len, buffer.size))
                }
                outputStream.flush()
            } catch (e: Exception) {
                success = false
                Logger.error(TAG, StringOptimizer.obtainStringBuilder().append("save image for ").append(url).append(" failed").recycle(), e)
                msg = e.message
            } finally {
                try {
                    // commit runs even after a failure so the edit is closed. The entry is then
                    // removed on failure, and the cache is flushed on success.
                    editor.commit()
                    if (success) {
                        openDiskCache().flush()
                    } else {
                        openDiskCache().remove(key)
                    }
                } catch (e: Exception) {
                    Logger.error(TAG, "commit error failed.", e)
                }

                try {
                    outputStream?.close()
                } catch (e: Exception) {
                    Logger.error(TAG, "close output stream failed.", e)
                }

                try {
                    inputStream?.close()
                } catch (e: Exception) {
                    Logger.error(TAG, "close input stream at file cache failed.", e)
                }
            }
        }

        val result: SaveResult
        when {
            buffer == null -> {                 // 图片文件大小超过了byte数组的大小
                if (Logger.isDebugEnabled()) {
                    Logger.d(TAG, StringOptimizer.obtainStringBuilder().append("after saving ").append(url)
                        .append(", return the file cache, len=").append(len).recycle())
                }
                result = if (success) {
                    // No bytes are returned; the buffer records the streamed length and the format
                    // found at the first chunk.
                    SaveResult(code = 0, buffer = ImageBuffer(url, null, len, 1, imageFormat), message = null)
                } else {
                    SaveResult(code = 60019, buffer = null, message = msg)
                }
            }
            buffer.size >= len -> {             // 图片文件大小没有超过byte数组的大小
                if (Logger.isDebugEnabled()) {
                    Logger.d(TAG, StringOptimizer.obtainStringBuilder().append("after saving ").append(url).append(", return the input buffer, len=").append(len).recycle())
                }
                // The array can be larger than the image, so len marks how many bytes are valid.
                result = SaveResult(code = 0, buffer = ImageBuffer(url, buffer, len), message = null)
            }
            else -> {                   // the input buffer is too small
                Logger.w(TAG, StringOptimizer.obtainStringBuilder().append("after saving ").append(url).append(", the input buffer is not enough, return null").recycle())
                result = SaveResult(code = 60020, buffer = null, message = null)
            }
        }
        return result
    }

    companion object {
        private const val TAG = "ImageDownloader"
        /**
         * 2 MiB: the array size requested from the pool when the body length is unknown.
         */
        private const val MAX_BYTES_CACHE_SIZE = 2097152
        /**
         * Disk cache size is clamped between these bounds of 4 MiB and 128 MiB.
         */
        private const val MIN_DISK_CACHE_SIZE = 4194304L
        private const val MAX_DISK_CACHE_SIZE = 134217728L
        /**
         * Passed to DiskLruCache.open; a cache written with a different version is discarded by
         * the library.
         */
        private const val CACHE_VERSION = 1
        /**
         * Value index of every entry, so the file on disk is key.0, matching newOutputStream(0) in
         * save.
         */
        private const val CACHE_INDEX = 0
        /**
         * Delay in milliseconds, 60 s, before scheduleClear empties the memory map.
         */
        private const val SCHEDULE_CLEAN_INTERVAL = 60000L

        private val instance = ImageDownloader()

        /** The whole stream read into a buffer (the GIF decoder reads an image kept on disk so); the stream is closed. */
        fun toByteBuffer(input: java.io.InputStream): java.nio.ByteBuffer = input.use { java.nio.ByteBuffer.wrap(it.readBytes()) }

        /**
         * Opened lazily by openDiskCache and replaced by clearAllCache; volatile so the
         * double-checked read sees a fully opened cache.
         */
        @Volatile
        private var diskCache: DiskLruCache? = null

        private val cacheDir = ImageSdkOptions.dirName
        /**
         * A sixteenth of the free space under the cache directory, computed once at class init.
         * Example: 1 GiB free gives 64 MiB; 32 MiB free gives 2 MiB, raised to 4 MiB; a failed
         * StatFs yields 0, so 4 MiB.
         */
        private val diskCacheSize: Long = getAvailableStorageSize()
            .div(16)
            .coerceAtLeast(MIN_DISK_CACHE_SIZE)
            .coerceAtMost(MAX_DISK_CACHE_SIZE)

        private val byteArrayPool = ByteArrayPool(ImageSdkOptions.poolSize)

        /**
         * Memory layer keyed by toKey. Entries are only replaced by put or dropped all at once by
         * clearJob, never evicted singly.
         */
        private val fileMemCache by lazy { ConcurrentHashMap<String, ImageBuffer>() } //key路径，value图片二进制数据。
        /**
         * Running Call per key; while an entry exists, no second download of that url starts.
         */
        private val taskQueue by lazy { ConcurrentHashMap<String, Call>() }

        private val threadLocalBuffer = object : ThreadLocal<ByteArray>() {
            override fun initialValue(): ByteArray {
                return ByteArray(8192)
            }
        }
        /**
         * Empties only the memory map; disk entries stay.
         */
        private val clearJob = Runnable { getFileMemCacheHolder().clear() }

        fun getInstance(): ImageDownloader {
            return instance
        }

        private fun getFileMemCacheHolder() = fileMemCache

        private fun getTaskQueueHolder() = taskQueue

        fun getByteArrayPool() = byteArrayPool

        /**
         * Double-checked locking opens the cache once, with one value per entry. An IOException
         * from open propagates to the caller.
         */
        private fun openDiskCache(): DiskLruCache {
            if (diskCache == null) {
                synchronized(ImageDownloader::class.java) {
                    if (diskCache == null) {
                        Logger.d(TAG, "init DiskLruCache")
                        diskCache = DiskLruCache.open(AppDirectories.getDirectory(cacheDir), CACHE_VERSION, 1, diskCacheSize)
                    }
                }
            }
            return diskCache!!
        }

        /**
         * Free bytes as block size times available blocks; any Throwable is logged and gives 0.
         */
        private fun getAvailableStorageSize(): Long {
            val availableStorageSize: Long
            try {
                val stats = StatFs(AppDirectories.getDirectory(cacheDir).path)
                availableStorageSize = stats.blockSizeLong * stats.availableBlocksLong
            } catch (e: Throwable) {
                Logger.error(TAG, "getAvailableStorageSize failed.", e)
                return 0
            }
            return availableStorageSize
        }

        @UiThread
        fun cancelClearJob() {
            // Drops a pending memory clear, if one is scheduled.
            ThreadManager.getSubThreadHandler().removeCallbacks(clearJob)
        }

        @UiThread
        fun scheduleClear() {
            // Removing first makes repeated calls restart the 60-second delay instead of queueing
            // several clears.
            ThreadManager.getSubThreadHandler().removeCallbacks(clearJob)
            ThreadManager.getSubThreadHandler().postDelayed(clearJob, SCHEDULE_CLEAN_INTERVAL)
        }

        fun clearAllCache() {
            try {
                // delete closes the cache and removes its files, so a fresh cache is opened in its
                // place. If either step throws, the error is only logged, and the isClosed checks
                // below then return no hits.
                openDiskCache().delete()
                synchronized(ImageDownloader::class.java) {
                    diskCache = DiskLruCache.open(AppDirectories.getDirectory(cacheDir), CACHE_VERSION, 1, diskCacheSize)
                }
            } catch (e: Exception) {
                Logger.error(TAG, "clear disk lru cache failed.", e)
            }
        }

        fun isCached(url: String): Boolean {
            return if (openDiskCache().isClosed) {
                false
            } else
                isCachedByKey(key = toKey(url))
        }

        fun isCachedByKey(key: String): Boolean {
            var result = false
            if (!openDiskCache().isClosed) {
                // The test is only whether the value file exists; the journal is not consulted.
                if (File(openDiskCache().directory, "$key.$CACHE_INDEX").exists()) {
                    try {
                        result = true
                    } catch (e: Exception) {

                    }
                }
            }
            return result
        }

        fun getCached(url: String): String? {
            return if (openDiskCache().isClosed) {
                null
            } else
                getCachedByKey(toKey(url))
        }

        /**
         * Returns the path of the value file, or null; download uses this to detect a disk hit.
         */
        fun getCachedByKey(key: String): String? {
            var result: String? = null
            if (!openDiskCache().isClosed) {
                val file = File(openDiskCache().directory, "$key.$CACHE_INDEX")
                if (file.exists()) {
                    result = file.path
                }
            }
            return result
        }

        /**
         * 读取byte[]
         */
        fun readByteForDecoder(path: String): ByteArray? {
            //取得key
            val key = toKey(path)

            // The key is the hash of the path itself, so hits come from earlier calls with the
            // same path. A hit returns its data as stored, which may be null.
            val buffer = getFileMemCacheHolder().get(key)
            if (buffer != null) {
                return buffer.data
            } else {
                //从文件中获取byte
                val bytes = file2buffer(path)
                if (bytes != null) {
                    // Successful reads are kept in memory with their full length.
                    getFileMemCacheHolder().put(key, ImageBuffer(path, bytes, bytes.size))
                }
                return bytes
            }
        }

        /**
         * Returns null when the file is missing, not a regular file or unreadable, or when reading
         * throws.
         */
        private fun file2buffer(path: String): ByteArray? {
            val file = File(path)
            var bytes: ByteArray? = null
            if (file.exists() && file.isFile && file.canRead()) {
                try {
                    bytes = FileBytesReader.read(file, byteArrayPool)
                } catch (e: Throwable) {
                    Logger.error(TAG, StringOptimizer.obtainStringBuilder().append("read ").append(path).append(" failed.").recycle(), e)
                }
            } else {
                Logger.w(TAG, StringOptimizer.obtainStringBuilder().append("file ").append(path).append(" not exist.").recycle())
            }
            return bytes
        }

        /**
         * Decides whether an image of size bytes is kept as a file instead of as bytes. Since &&
         * binds tighter than ||, for nonzero fileCacheMode the test is (size > maxImageSize and
         * mode not 1) or mode 2: mode 2 always, mode 1 never, any other mode by size. Mode 0 also
         * needs the switch on and isReload false. Example: maxImageSize 1000000, size 1500000,
         * mode 0, switch on gives true, but false on reload.
         */
        fun isFileCacheMode(size: Int, isReload: Boolean): Boolean {
            // fileCacheMode: 1 keeps images in memory, 2 always uses the file cache
            val isFileCacheMode = if (ImageSdkOptions.fileCacheMode != 0) {
                (size > ImageSdkOptions.maxImageSize && ImageSdkOptions.fileCacheMode != 1 || ImageSdkOptions.fileCacheMode == 2)
            } else {
                (ImageSdkOptions.isFileCacheEnabled && size > ImageSdkOptions.maxImageSize && !isReload)
            }
            if (Logger.isDebugEnabled()) {
                Logger.i(TAG, StringOptimizer.obtainStringBuilder().append("size=").append(size).append(", isReload=").append(isReload)
                    .append(", maxSize=").append(ImageSdkOptions.maxImageSize).append(", ")
                    .append("switch=").append(ImageSdkOptions.isFileCacheEnabled)
                    .append(", fileMode=").append(isFileCacheMode)
                    .recycle())
            }
            return isFileCacheMode
        }
    }

}

/**
 * Hands the builder back to [StringOptimizer] and returns its text.
 */
private fun StringBuilder.recycle(): String {
    StringOptimizer.recycleStringBuilder(this)
    return toString()
}

/**
 * The disk-cache key of a url: the lower-case hex MD5 of its text (keys must be [a-z0-9_-]).
 */
private fun toKey(url: String): String = MD5Util.md5(url)
