/*
 * Serves cached JPEG thumbnails for media sources from a 128 MiB disk LRU cache, keyed by the MD5
 * of the source path. The synchronous lookup returns a cached file path at once, or returns null
 * and queues generation of a full-screen video frame on the file-handler thread. The callback
 * variant does lookup and generation on an Rx worker and then delivers a path on the main thread.
 * Both share one lock around cache edits, and both read files as "<key>.0" in the cache directory.
 */
package com.tencent.dorlevel.utils

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.os.Looper
import android.provider.MediaStore
import com.jakewharton.disklrucache.DiskLruCache
import com.tencent.dorlevel.thread.ThreadManager2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.io.BufferedOutputStream
import java.io.File
import java.util.concurrent.locks.ReentrantLock

object ThumbnailUtil {
    private const val TAG = "ThumbnailUtil"
    /**
     * Opened on first access with app version 1 and one value per entry; the size limit is
     * 1024*1024*128 = 134,217,728 bytes.
     */
    private val cache by lazy { DiskLruCache.open(AppDirectories.getDirectory("thumbnail"), 1, 1, 1024 * 1024 * 128L) }
    private val LOCK = ReentrantLock()

    /**
     * Only a path that already exists is returned; a miss returns null, so callers must ask again
     * after background generation finishes.
     */
    fun getThumbnail(source: String?): String? {
        if (source == null || cache == null || cache.isClosed) return null

        val cacheKey = MD5Util.md5(source)

        val cacheFile = getCacheFile(cacheKey)
        if (cacheFile.exists()) {
            LogUtil.debug(TAG, "find the cover of $source. at ${cacheFile.path}")
            return cacheFile.path
        } else {
            LogUtil.debug(TAG, "didn't find the cover of $source. try it later")
            // The idle handler is registered on the file-handler thread's queue, so generation
            // waits until that thread has no pending messages.
            ThreadManager2.fileHandler.post {
                // generate the cover once the posting thread is idle
                Looper.myQueue().addIdleHandler {
                    val cacheFile = getCacheFile(cacheKey)
                    // Checked again because an earlier queued request or the callback variant may
                    // have written the entry in the meantime.
                    if (!cacheFile.exists()) {
                        LogUtil.debug(TAG, "generating the cover of $source.")
                        LOCK.lock()
                        var outputStream: BufferedOutputStream? = null
                        // DiskLruCache returns null from edit when the entry is already being
                        // edited, so a null editor just skips generation.
                        val editor = try {
                            cache.edit(cacheKey)
                        } catch (e: Exception) {
                            LogUtil.warn(TAG, "get cache editor for $source failed", e)
                            null
                        }
                        if (editor != null) {
                            try {
                                outputStream = BufferedOutputStream(editor.newOutputStream(0))
                                val bitmap = ThumbnailUtils.createVideoThumbnail(source, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND)
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                                outputStream.flush()
                                editor.commit()
                                cache.flush()
                            } catch (e: Exception) {
                                LogUtil.warn(TAG, "create thumbnail failed", e)
                                try {
                                    editor.abortUnlessCommitted()
                                } catch (ignored: Exception) {
                                }
                                // Removing the key discards any partial entry left by the failed
                                // write.
                                cache.remove(cacheKey)
                            } finally {
                                outputStream?.let { stream ->
                                    try {
                                        stream.close()
                                    } catch (e: Exception) {
                                        LogUtil.warn(TAG, "close output stream failed.", e)
                                    }
                                }
                            }
                        }
                        LOCK.unlock()
                    }
                    // Returning false unregisters the idle handler after this single run.
                    false
                }
            }
            return null
        }
    }

    /**
     * The callback always receives a path on the main thread, either the cached or new thumbnail
     * or, on any failure, the source itself. A supplied sourceBitmap replaces decoding a video
     * frame.
     */
    fun getThumbnail(source: String?, sourceBitmap: Bitmap?,
                     callback: ThumbnailCallback, cropCenterIfVertical: Boolean = false) {
        if (source == null || cache == null || cache.isClosed) return

        Observable.create<String> {
            var thumbnail: String? = null
            LOCK.lock()
            var outputStream: BufferedOutputStream? = null
            var cacheKey: String? = null
            var editor: DiskLruCache.Editor? = null
            try {
                // The suffix gives cropped thumbnails a separate cache entry, so one source can
                // have both a cropped and an uncropped version.
                cacheKey = MD5Util.md5(source + if (cropCenterIfVertical) "_cropCenterIfVertical" else "")
                val cacheFile = getCacheFile(cacheKey)
                if (cacheFile.exists()) {
                    thumbnail = cacheFile.path
                } else {
                    editor = try {
                        cache.edit(cacheKey)
                    } catch (e: Exception) {
                        LogUtil.warn(TAG, "get cache editor for $source failed", e)
                        null
                    }
                    if (editor != null) {
                        outputStream = BufferedOutputStream(editor.newOutputStream(0))
                        var bitmap = sourceBitmap ?: ThumbnailUtils.createVideoThumbnail(source, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND)
                        // Only portrait frames are cropped: a 1000x1600 bitmap becomes
                        // centre-cropped to 1000 by (1000*0.5802469).toInt() = 580.
                        if (cropCenterIfVertical && bitmap.width < bitmap.height) {
                            bitmap = ThumbnailUtils.extractThumbnail(bitmap, bitmap.width, (bitmap.width * 0.5802469f).toInt())
                        }
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                        outputStream.flush()
                        editor.commit()
                        cache.flush()
                        val newFile = getCacheFile(cacheKey)
                        thumbnail = newFile.path
                    }
                }
            } catch (e: Exception) {
                LogUtil.warn(TAG, "create thumbnail failed", e)
                try {
                    editor?.abortUnlessCommitted()
                } catch (ignored: Exception) {
                }
                // cacheKey stays null if hashing threw, so there is no entry to remove.
                cacheKey?.let { cache.remove(cacheKey) }
            } finally {
                outputStream?.let { stream ->
                    try {
                        stream.close()
                    } catch (e: Exception) {
                        LogUtil.warn(TAG, "close output stream failed.", e)
                    }
                }
                LOCK.unlock()
            }
            if (thumbnail != null) {
                it.onNext(thumbnail)
                it.onComplete()
            } else {
                LogUtil.warn(TAG, "cannot get thumbnail, use source")
                // Falling back to the source lets the caller show the original media when no
                // thumbnail could be made.
                it.onNext(source)
                it.onComplete()
            }
        }
                .subscribeOn(ThreadManager2.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { callback.onGetThumbnail(it) })
    }

    /** The file of the entry's value 0 (the cache's clean file, as ImageDownloader reads it). */
    private fun getCacheFile(key: String): File = File(cache.directory, "$key.0")

    /**
     * Invoked on the main thread with either a thumbnail file path or the original source string.
     */
    interface ThumbnailCallback {
        fun onGetThumbnail(thumbnail: String)
    }
}
