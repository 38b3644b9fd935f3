/*
 * Deduplicates image downloads by URL. obtainDownloadTask returns one shared ImageRequest per URL
 * and collects its callbacks, and dispatchTask starts that download once and passes its start,
 * progress, success and error events to every attached callback. Three URL-keyed maps hold the
 * shared state: the request, the registered callbacks, and the list the live download reports to.
 * The request's refCount marks its stage: 0 idle, 1 running, 2 loaded, 3 failed. Finishing or
 * cancelling clears all three entries, so the next obtain for that URL builds a fresh request.
 */
package com.tencent.dorlevel.image.worker

import com.tencent.dorlevel.downloader.IDownloader as Downloader
import com.tencent.dorlevel.downloader.DownloaderCallback
import com.tencent.dorlevel.downloader.DownloaderFactory
import com.tencent.dorlevel.image.interfaces.ImageLoadCallback
import com.tencent.dorlevel.image.interfaces.ImageRequest
import com.tencent.dorlevel.image.model.ImageBuffer
import com.tencent.dorlevel.image.model.ImageLoadException
import com.tencent.dorlevel.utils.view.toStringExt
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class OkHttpImageDownloader {
    private val downloader: Downloader by lazy {
        DownloaderFactory.createDownloader(1)
    }

    companion object {

    }

    private val taskCache: ConcurrentHashMap<String, ImageRequest> =
        java.util.concurrent.ConcurrentHashMap<String, ImageRequest>()
    /**
     * Every callback registered for a URL, including ones not yet handed to a download; since it
     * is a set, a callback registered twice is stored once.
     */
    private val callbackCache: ConcurrentHashMap<String, MutableSet<ImageLoadCallback>> =
        java.util.concurrent.ConcurrentHashMap<String, MutableSet<ImageLoadCallback>>()
    /**
     * The list the live download reports to. The download's callback object captures this same
     * list, so callbacks added here later still receive the remaining events.
     */
    private val runningCallbacks: ConcurrentHashMap<String, CopyOnWriteArrayList<ImageLoadCallback>> =
        ConcurrentHashMap<String, CopyOnWriteArrayList<ImageLoadCallback>>()

    /**
     * 创建下载任务实体  存入 [taskCache]
     * 缓存任务状态回调事件
     * 缓存任务状态回调接口 [callbackCache] -> 接口列表
     */
    fun obtainDownloadTask(
        url: String,
        isReload: Boolean,
        header: Map<String, String>?,
        callback: ImageLoadCallback?
    ): ImageRequest {
        var requestTask: ImageRequest? = null
        requestTask = taskCache[url]
        // An existing request for the URL is reused, so isReload and header from later callers for
        // that URL are ignored.
        if (requestTask == null) {
            requestTask = ImageRequest(
                url,
                isReload,
                header
            )
            taskCache[url] = requestTask
        }
        callback?.let {
            var callbackSet: MutableSet<ImageLoadCallback>? = callbackCache[url]
            if (callbackSet == null) {
                callbackSet = HashSet<ImageLoadCallback>()
                callbackCache[url] = callbackSet
            }
            callbackSet.add(it)
        }
        return requestTask
    }

    fun dispatchTask(task: ImageRequest?) {
        if (task == null) return
        // Callbacks are copied at dispatch time; dispatching again while the download runs adds
        // the newly registered ones to the running download.
        val callbackList = CopyOnWriteArrayList<ImageLoadCallback>()
        val callbackSet = callbackCache[task.url]
        // When the task is already running, only callbacks missing from the running list are added
        // and get onStart. For example, running [a] with registered {a, b} adds b and calls only
        // b.onStart(). If there is no running list, nothing happens.
        if (task.refCount.get() == 1) {
            val running = runningCallbacks[task.url] ?: return
            callbackSet?.filter { running.addIfAbsent(it) }?.forEach { it.onStart() }
            return
        }
        callbackSet?.let {
            callbackList.addAll(it)
        }
        // Only an idle task starts a download; a task at 2 or 3 is left alone.
        if (task.refCount.get() == 0) {
            runningCallbacks[task.url] = callbackList
            callbackList.forEach {
                it.onStart()
            }
            task.refCount.set(1)
            downloader.download(task.url, task.persistent, task.headers, object : DownloaderCallback {
                override fun onSuccess(url: String, storePath: String, data: Any?) {
                    val buffer = data as? ImageBuffer
                    if (buffer != null) {
                        // Set before the callbacks and clearTask run, so clearTask sees a finished
                        // task and does not cancel the download.
                        task.refCount.set(2)
                        callbackList.forEach {
                            it.onLoaded(buffer)
                        }
                        clearTask(task)
                    } else {
                        // A success whose data is not an ImageBuffer is reported to every callback
                        // as a failure with code -1.
                        onFailure(url, -1, "on success but buffer is null", data)
                    }
                }

                override fun onProgress(url: String, progress: Int) {
                    callbackList.forEach {
                        it.onProgress(progress)
                    }
                }

                override fun onFailure(url: String, code: Int, message: String?, ex: Any?) {
                    task.refCount.set(3)
                    callbackList.forEach {
                        it.onError(ImageLoadException(code, message?.let { msg -> msg.toStringExt() }))
                    }
                    clearTask(task)
                }
            })
        }
    }

    fun cancelTask(task: ImageRequest?) {
        if (task == null) return
        clearTask(task)
    }

    private fun clearTask(task: ImageRequest) {

        //  移除缓存任务
        taskCache.remove(task.url)
        //  移除缓存的回调事件
        callbackCache.remove(task.url)
        // Runs for both completion and cancelTask. The downloader is told to cancel only while the
        // task is idle or running.
        runningCallbacks.remove(task.url)
        // 判断任务是否已经执行
        if (task.refCount.get() == 0 || task.refCount.get() == 1) {
            // 0=未执行  1= 正在执行
            // 通知下载下载取消下载任务
            downloader.cancel(task.url)

        }
    }

    fun returnByteArray(byteArray: ByteArray?) {

    }
}
