// Written from its caller (first commit: downloader/DownloadManager): byte tasks waiting for a free slot, by
// address; the latest added goes first.
package com.tencent.download.queue

import com.tencent.download.task.ITask
import java.util.LinkedHashMap

class ReadTaskQueue {
    private val tasks = LinkedHashMap<String, ITask>()

    @Synchronized
    fun addTask(url: String, task: ITask) {
        tasks.remove(url)
        tasks[url] = task
    }

    @Synchronized
    fun postNearest(): ITask? = tasks.values.lastOrNull()

    @Synchronized
    fun removeTask(url: String) {
        tasks.remove(url)
    }
}
