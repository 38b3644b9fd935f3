/*
 * Fans out download task events to every registered listener. Most events go through
 * runOnUiThread, which runs them at once when already on the main looper. The item-level delete
 * events and onTaskFailed run directly on the caller's thread. Item-level events reach only
 * listeners that also implement IDownloadTaskContainerListener.
 */
package com.tencent.dorlevel.download.common

import android.os.Looper
import com.tencent.dorlevel.download.comics.task.BaseTask
import com.tencent.dorlevel.thread.ThreadManager2
import java.util.concurrent.CopyOnWriteArrayList

class DownloadCombListener : IDownloadTaskContainerListener {
    /**
     * CopyOnWriteArrayList lets add or remove happen during a forEach dispatch without
     * ConcurrentModificationException, and each dispatch iterates the snapshot taken when it
     * starts.
     */
    val callbacks = CopyOnWriteArrayList<IDownloadTaskListener>()

    fun add(lis: IDownloadTaskListener) {
        // Keeps each listener (compared with equals) registered once, so it gets one callback per
        // event.
        if (!callbacks.contains(lis)) {
            callbacks.add(lis)
        }
    }

    fun remove(lis: IDownloadTaskListener) {
        callbacks.remove(lis)
    }

    override fun onTaskStart(task: BaseTask) {
        runOnUiThread {
            callbacks.forEach { it.onTaskStart(task) }
        }

    }

    override fun onTaskComplete(task: BaseTask) {
        runOnUiThread {
            callbacks.forEach { it.onTaskComplete(task) }
        }
    }

    override fun onTaskWaiting(task: BaseTask) {
        runOnUiThread {
            callbacks.forEach { it.onTaskWaiting(task) }
        }
    }

    override fun onTaskDetected(task: BaseTask) {
        runOnUiThread {
            callbacks.forEach { it.onTaskDetected(task) }
        }
    }

    override fun onTaskPaused(task: BaseTask, fromContainer: Boolean) {
        runOnUiThread {
            callbacks.forEach { it.onTaskPaused(task, fromContainer) }
        }
    }

    override fun onTaskDelete(task: BaseTask) {
        runOnUiThread {
            callbacks.forEach { it.onTaskDelete(task) }
        }
    }

    override fun onTaskProgressReceived(task: BaseTask) {
        runOnUiThread {
            callbacks.forEach { it.onTaskProgressReceived(task) }
        }
    }

    override fun onItemTaskDownloaded(task: BaseTask, level: Int) {
        runOnUiThread {
            // Listeners that implement only IDownloadTaskListener are skipped by the safe cast.
            callbacks.forEach {
                (it as? IDownloadTaskContainerListener)?.onItemTaskDownloaded(task, level)
            }
        }
    }

    override fun onItemTaskDelete(task: BaseTask, level: Int) {
        callbacks.forEach {
            (it as? IDownloadTaskContainerListener)?.onItemTaskDelete(task, level)
        }
    }

    override fun onItemListTaskDelete(tasks: List<BaseTask>, level: Int) {
        callbacks.forEach {
            (it as? IDownloadTaskContainerListener)?.onItemListTaskDelete(tasks, level)
        }
    }

    override fun onTaskFailed(task: BaseTask) {
        callbacks.forEach { it.onTaskFailed(task) }
    }

    fun clear() {
        callbacks.clear()
    }

    /**
     * True only when this thread's looper is the main looper; a thread without a looper gets null
     * here and compares false.
     */
    private fun isInMainThread(): Boolean = Looper.getMainLooper() == Looper.myLooper()

    private fun runOnUiThread(action: () -> Unit) {
        // On the main thread the action runs synchronously, before this call returns.
        if (isInMainThread()) {
            action.invoke()
        } else {
            ThreadManager2.cancel(Runnable {
                action.invoke()
            })
        }
    }
}
