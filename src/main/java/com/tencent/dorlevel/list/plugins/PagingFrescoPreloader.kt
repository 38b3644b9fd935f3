/*
 * Schedules image prefetches through ImageLoader, with a cap on how many run at once and a bounded
 * queue for the rest. A batch call starts URLs in order until the cap is reached, then puts the
 * remainder at the front of the waiting queue. The shared request listener's success, failure and
 * cancellation callbacks each end in onPrefetchRequestEnd, which lowers the running count and
 * starts queued URLs while slots are free. The batch call and that drain step both lock this
 * instance, so they never interleave.
 */
package com.tencent.dorlevel.list.plugins

import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.listener.BaseRequestListener
import com.facebook.imagepipeline.request.ImageRequest
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.LogUtil
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * Use Case:
 * 为了方便列表预加载使用的调度类
 * 功能：
 * 1. 并发上限
 * 2. 取消加载
 * 3. 提前终止调度
 * 4. 预加载队列
 */
class PagingFrescoPreloader(private val maxConcurrentCount: Int = 5, private val maxQueueSize: Int = 20) {
    companion object {
        private const val TAG = "PagingFrescoPreloader"
    }
    /**
     * Count of started prefetches not yet reported finished, checked against maxConcurrentCount.
     */
    private val concurrentCondition = AtomicInteger(0)
    /**
     * URLs waiting to start; index 0 starts next.
     */
    private val waitingQueue = CopyOnWriteArrayList<String>()
    /**
     * Running requests keyed by URL, so cancelAll can close them.
     */
    private val executingTasks =  ConcurrentHashMap<String, DataSource<*>>()
    private val prefetchListener = object: BaseRequestListener() {
        override fun onRequestSuccess(p0: ImageRequest?, p1: String?, p2: Boolean) {
            val builder = StringOptimizer.obtainStringBuilder()
                    .append("onRequestSuccess: requestId=")
                    .append(p1)
                    .append(", url=")
                    .append(p0?.sourceUri)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.instance.info(TAG, builder.toString())
            // The URL comes from the request's source URI and is used to find the entry in
            // executingTasks.
            onPrefetchRequestEnd(p0?.sourceUri?.toString())
        }

        override fun onRequestFailure(p0: ImageRequest?, p1: String?, p2: Throwable?, p3: Boolean) {
            val builder = StringOptimizer.obtainStringBuilder()
                    .append("onRequestFailure: requestId=")
                    .append(p1)
                    .append(", url=")
                    .append(p0?.sourceUri)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.instance.info(TAG, builder.toString())
            onPrefetchRequestEnd(p0?.sourceUri?.toString())
        }
        override fun onRequestCancellation(p0: String?) {
            val builder = StringOptimizer.obtainStringBuilder()
                    .append("onRequestCancellation: requestId=")
                    .append(p0)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.instance.info(TAG, builder.toString())
            // Cancellation carries only a request id, so no map entry is removed, but the running
            // count still drops.
            onPrefetchRequestEnd(null)
        }
    }

    /**
     * 加载完成后回调进行队列调度
     */
    @Synchronized
    private fun onPrefetchRequestEnd(url: String? = null) {
        // A null URL skips removal but still frees a slot below.
        url?.let { executingTasks.remove(it) }
        if (LogUtil.instance.isNeedLog()) {
            val builder = StringOptimizer.obtainStringBuilder().append("executing task count: ").append(executingTasks.size)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.instance.info(TAG, builder.toString())
        }
        concurrentCondition.decrementAndGet()
        // Each queued start raises the count again, so the loop stops at the cap or when the queue
        // is empty; with a cap of 5, the count falls from 5 to 4, one URL starts, and it is back
        // at 5.
        while (concurrentCondition.get() < maxConcurrentCount && waitingQueue.isNotEmpty()) {
            prefetch(waitingQueue.removeAt(0), true)
        }
    }

    /**
     * 批量预取图片，这里保持了顺序
     */
    @Synchronized
    fun prefetch(imageUrls: List<String>) {
        // Stops at the first refused URL. With a cap of 5, nothing running and 8 URLs, indices 0
        // to 4 start, index 5 is refused, and subList(5, min(8, 25)) queues indices 5 to 7.
        for (i in 0..imageUrls.size - 1) {
            // 达到并发上限时终止
            if (!prefetch(imageUrls[i])) {
                // 剩下的加进队列
                val validList = imageUrls.subList(i, Math.min(imageUrls.size,  i + maxQueueSize))
                // Front insertion lets this batch run before older queued URLs, and trimming from
                // the tail drops the older ones; 18 queued plus 3 added gives 21, so the last one
                // is removed.
                waitingQueue.addAll(0, validList)
                while (waitingQueue.size > maxQueueSize) {
                    waitingQueue.removeAt(waitingQueue.size - 1)
                }
                if (LogUtil.instance.isNeedLog()) {
                    val builder = StringOptimizer.obtainStringBuilder().append("add to prefetch queue, size=").append(waitingQueue.size)
                    StringOptimizer.recycleStringBuilder(builder)
                    LogUtil.instance.info(TAG, builder.toString())
                }
                return
            }
        }
    }

    fun cancel(imageUrl: String) {
        // Only queued URLs are removed; a request already running keeps going.
        if (waitingQueue.isNotEmpty() && waitingQueue.remove(imageUrl)) {
            val builder = StringOptimizer.obtainStringBuilder().append("cancel preload url: ").append(imageUrl)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.instance.info(TAG, builder.toString())
        }
    }

    fun cancelAll() {
        waitingQueue.clear()
        executingTasks.forEach { (_, dataSource) ->
            dataSource.close()
        }
        executingTasks.clear()
    }

    /**
     * When the cap is reached, this returns false and changes nothing; otherwise it takes a slot
     * before asking ImageLoader.
     */
    private fun prefetch(url: String, fromQueue: Boolean = false): Boolean {
        if (concurrentCondition.get() < maxConcurrentCount) {
            concurrentCondition.incrementAndGet()
            if (LogUtil.instance.isNeedLog()) {
                val builder = StringOptimizer.obtainStringBuilder()
                        .append("start prefetch url")
                        .append(if (fromQueue) "(fromQueue)" else "")
                        .append(": ")
                        .append(url)
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.instance.info(TAG, builder.toString())
            }
            val dataSource = ImageLoader.DrawableUriUtil.prefetch(url, prefetchListener)
            // A null data source still holds its slot but is not tracked in the map.
            if (dataSource != null) executingTasks[url] = dataSource
            return true
        }
        return false
    }
}
