/*
 * Starts BaseTask items pulled from a bound provider, with at most maxSize running at once. The
 * running total is held in an atomic counter. The provider's signal and each task's end event both
 * call consume, which keeps starting tasks until the limit is hit or the provider returns null.
 * bindProvider must run before anything is consumed.
 */
package com.tencent.dorlevel.download.common

import com.tencent.dorlevel.download.comics.task.BaseTask
import com.tencent.dorlevel.download.interfaces.TaskConsumer
import com.tencent.dorlevel.download.interfaces.TaskProvider
import com.tencent.dorlevel.download.interfaces.TaskProviderListener
import java.util.concurrent.atomic.AtomicInteger

class FileTaskConsumer : TaskConsumer<BaseTask> {

    private val logInfo = "FileTaskConsumer"

    /**
     * The default of 1 runs tasks one at a time until setMaxSize is called.
     */
    private var maxSize = 1

    private val currentCount = AtomicInteger(0)

    private var provider: TaskProvider<*>? = null

    // 任务状态变化时将监听移除，然后currentCount--，并尝试拉取新任务
    private val listener = object : SimpleTaskContainerListener() {
        override fun onTaskComplete(task: BaseTask) {
            onTaskDone(task)
        }

        override fun onTaskFailed(task: BaseTask) {
            onTaskDone(task)
        }

        override fun onTaskPaused(task: BaseTask, paused: Boolean) {
            // A pause event frees a slot whatever the paused flag says.
            onTaskDone(task)
        }

        override fun onTaskDelete(task: BaseTask) {
            onTaskDone(task)
        }
    }

    // provider有新任务时尝试消费
    private val providerListener = object : TaskProviderListener {
        override fun canGetData() {
            consume()
        }
    }

    /**
     * 未达到并发上限时，从provider取出任务并启动
     */
    @Synchronized
    private fun consume() {
        // With maxSize 2 and three queued tasks, the recursion starts two and leaves the third in
        // the provider.
        if (currentCount.get() < maxSize) {
            val task = provider?.get()
            if (task != null) {
                task.addTaskListener(listener)
                task.realStart()
                currentCount.incrementAndGet()
                // 继续拉取，直到达到上限或没有任务
                consume()
            }
        }
    }

    override fun bindProvider(provider: TaskProvider<out BaseTask>) {
        this.provider = provider
        provider.addTaskProviderListener(providerListener)
    }

    override fun setMaxSize(size: Int) {
        maxSize = size
    }

    private fun onTaskDone(task: BaseTask) {
        // Removing the listener first keeps further events from this task from decrementing the
        // count again.
        task.removeTaskListener(listener)
        currentCount.decrementAndGet()
        consume()
    }

    override fun close() {
        // 重置当前计数
        currentCount.set(0)
    }
}
