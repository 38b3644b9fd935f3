/*
 * Serves section download tasks to consumers by pulling whole comic download tasks from a bound
 * upstream provider, starting them, and handing out sections from whichever held comic task has
 * one ready. A consumer's get either returns such a section or records a booking and pulls one
 * more comic task upstream. When a task is added, the provider notifies its own listeners, and
 * when the upstream later signals data, a pending booking is served. Held comic tasks are dropped
 * once they complete, pause, fail or are deleted.
 */
package com.tencent.dorlevel.download.common

import com.tencent.dorlevel.download.comics.task.BaseTask
import com.tencent.dorlevel.download.comics.task.ComicDownloadTask
import com.tencent.dorlevel.download.comics.task.SectionDownloadTask
import com.tencent.dorlevel.download.interfaces.TaskProvider
import com.tencent.dorlevel.download.interfaces.TaskProviderListener
import com.tencent.dorlevel.utils.LogUtil
import java.util.concurrent.CopyOnWriteArrayList

class SectionTaskProvider : TaskProvider<SectionDownloadTask> {

    private val tag = "SectionTaskProvider"

    /**
     * Comic tasks taken from upstream and started, in insertion order; entries leave through
     * popTask or close.
     */
    private val taskList = CopyOnWriteArrayList<ComicDownloadTask>()

    private val callbackListener = CopyOnWriteArrayList<TaskProviderListener>()

    /**
     * Stays null until bindProvider is called; until then consumeTask pulls nothing, so consume
     * only books and returns null.
     */
    private var sectionProvider: TaskProvider<ComicDownloadTask>? = null

    // set when a consumer asked for data while none was available
    private var booked = false

    /**
     * Each of these four events ends a comic task's usefulness here, so it is dropped and no
     * longer consulted by isCanGetData or consume.
     */
    private val comicDownloadTaskListener = object : SimpleTaskContainerListener() {
        override fun onTaskComplete(task: BaseTask) {
            (task as? ComicDownloadTask)?.run { popTask(this) }
        }

        override fun onTaskPaused(task: BaseTask, fromContainer: Boolean) {
            (task as? ComicDownloadTask)?.run { popTask(this) }
        }

        override fun onTaskFailed(task: BaseTask) {
            (task as? ComicDownloadTask)?.run { popTask(this) }
        }

        override fun onTaskDelete(task: BaseTask) {
            (task as? ComicDownloadTask)?.run { popTask(this) }
        }

    }

    override fun get(key: String?): SectionDownloadTask? {
        return consume(key)
    }

    /**
     * The key is not used. Example: with the list empty, get returns null, sets booked and pulls
     * comic A; A is started and listeners get canGetData, so the consumer's next get can return
     * A's section.
     */
    fun consume(key: String?): SectionDownloadTask? {
        if (isCanGetData()) {
            var task: SectionDownloadTask? = null
            // Takes the first held comic task that has a section ready.
            return taskList.firstOrNull {
                it.isCanGetData()
            }?.let {
                task = it.get()
                LogUtil.debug("TaskProvider", "$tag return ${task?.getLogInfo()} to consumer")
                task
            }
        }
        LogUtil.debug("TaskProvider", "$tag no data return so consume with provider")
        booked = true
        consumeTask()
        return null
    }

    override fun addTaskProviderListener(listener: TaskProviderListener) {
        if (!callbackListener.contains(listener)) {
            callbackListener.add(listener)
        }
    }

    override fun isCanGetData(): Boolean {
        taskList.forEach {
            if (it.isCanGetData()) {
                return true
            }
        }
        return false
    }

    fun bindProvider(provider: TaskProvider<ComicDownloadTask>) {
        sectionProvider = provider
        sectionProvider?.addTaskProviderListener(providerListener)
    }

    private fun popTask(task: ComicDownloadTask) {
        task.removeTaskListener(comicDownloadTaskListener)
        taskList.remove(task)
        LogUtil.debug("TaskProvider", "$tag pop task ${task.getLogInfo()}")
    }

    private fun consumeTask() {
        sectionProvider?.get()?.run {
            this.addTaskListener(comicDownloadTaskListener)
            // Read before the add, so it reports whether data existed without the new task.
            val oldData = this@SectionTaskProvider.isCanGetData()
            taskList.add(this)
            realStart()
            LogUtil.debug("TaskProvider", "$tag consume a task ${getLogInfo()}")
            // Notifies only a waiting consumer, or when this add turns "no data" into "may have
            // data".
            if (booked || !oldData) {
                booked = false
                LogUtil.debug("TaskProvider", "$tag to notify consumer can getData")
                callbackListener.forEach { it.canGetData() }
            }
        }
    }

    override fun removeTaskProviderListener(listener: TaskProviderListener) {
        callbackListener.remove(listener)
    }

    /**
     * Stops listening to held tasks and forgets them; the upstream listener stays registered.
     */
    override fun close() {
        taskList.forEach { it.removeTaskListener(comicDownloadTaskListener) }
        taskList.clear()
    }

    private val providerListener = object : TaskProviderListener {
        override fun canGetData() {
            LogUtil.debug("TaskProvider", "$tag be notify can getData isBooked = $booked")
            // Pulls only when a consumer is waiting or nothing is held, so upstream signals don't
            // keep adding tasks while sections remain.
            if (booked || !isCanGetData()) {
                consumeTask()
            }
        }

    }
}
