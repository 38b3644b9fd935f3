package com.tencent.dorlevel.download.comics.task

import com.tencent.dorlevel.download.common.IDownloadTaskContainerListener
import com.tencent.dorlevel.download.common.SimpleTaskContainerListener
import com.tencent.dorlevel.download.interfaces.TaskProvider
import com.tencent.dorlevel.download.interfaces.TaskProviderListener
import com.tencent.dorlevel.utils.LogUtil
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A task made of child tasks (the manager holds comics, a comic holds sections, a section holds
 * pictures). The children wait in waitingTasks until a consumer takes them with get() (then they
 * are running), and move to finishedTasks or pausedTasks as they end. The container's own status
 * follows them: 1 while any child waits or runs, 2 when all are finished, paused (3 or 4) when the
 * rest are paused. Consumers that wait for children hear canGetData when some become waiting.
 * Written from its callers (MyDownloaderManager, ComicDownloadTask, SectionDownloadTask, the task
 * providers and the download screens).
 */
abstract class BaseDownloadTaskContainer<T : BaseTask> : BaseTask(), TaskParent, TaskProvider<T> {

    val waitingTasks = CopyOnWriteArrayList<T>()
    val runningTasks = CopyOnWriteArrayList<T>()
    val pausedTasks = CopyOnWriteArrayList<T>()
    val finishedTasks = CopyOnWriteArrayList<T>()

    private val providerListeners = CopyOnWriteArrayList<TaskProviderListener>()

    /** Children in the order they were added. */
    val subTasks = CopyOnWriteArrayList<T>()

    val currentDownloadingCount: Int
        get() = runningTasks.size

    /** Bytes of the finished children. */
    val downloadedSize: Long
        get() = finishedTasks.sumByLong { it.getFileSize() }

    private val childListener = object : SimpleTaskContainerListener() {
        override fun onTaskComplete(task: BaseTask) {
            @Suppress("UNCHECKED_CAST")
            val child = task as? T ?: return
            if (!subTasks.contains(child)) {
                return
            }
            moveTo(child, finishedTasks)
            onSingleTaskComplete(child)
            callbacks.onItemTaskDownloaded(child, 1)
            updateOwnStatus()
        }

        override fun onTaskPaused(task: BaseTask, fromContainer: Boolean) {
            @Suppress("UNCHECKED_CAST")
            val child = task as? T ?: return
            if (!subTasks.contains(child)) {
                return
            }
            moveTo(child, pausedTasks)
            updateOwnStatus()
        }

        override fun onTaskFailed(task: BaseTask) {
            onTaskPaused(task, true)
        }

        override fun onTaskProgressReceived(task: BaseTask) {
            // a child at work: the container is at work too
            if (status != 1 && !isPaused() && !isSwitchToPause()) {
                setStatus(1)
            }
            callbacks.onTaskProgressReceived(this@BaseDownloadTaskContainer)
        }
    }

    open fun getUniqueId(): String = ""

    /** Hands a child to this container (again): it waits to be taken by a consumer. */
    override fun addTask(task: BaseTask) {
        @Suppress("UNCHECKED_CAST")
        val child = task as T
        if (!subTasks.contains(child)) {
            subTasks.add(child)
            child.parent = this
            child.addTaskListener(childListener)
        }
        if (child.status == 2) {
            moveTo(child, finishedTasks)
            updateOwnStatus()
            return
        }
        if (isPaused() && !child.isPaused()) {
            child.setStatus(3)
        }
        if (child.isPaused() && !isPaused()) {
            child.setStatus(0)
        }
        if (child.isPaused()) {
            moveTo(child, pausedTasks)
        } else {
            moveTo(child, waitingTasks)
            onDataCome()
        }
    }

    /** A child found while this task runs (the pictures of a section). */
    fun addSubTask(task: T) {
        addTask(task)
    }

    /** Puts every paused child back in the waiting list. */
    fun startSubTasks() {
        pausedTasks.forEach {
            it.setStatus(0)
            moveTo(it, waitingTasks)
        }
        if (waitingTasks.isEmpty() && runningTasks.isEmpty()) {
            updateOwnStatus()
        } else {
            onDataCome()
        }
    }

    open fun fetchSectionInfo() {
        startSubTasks()
    }

    override fun realStart() {
        setStatus(1)
        fetchSectionInfo()
    }

    open fun onSingleTaskComplete(iDownloadTask: T) {
    }

    override fun get(info: String?): T? {
        if (!isCanGetData()) {
            return null
        }
        val task = waitingTasks.firstOrNull() ?: return null
        moveTo(task, runningTasks)
        LogUtil.debug(TAG, "${getLogInfo()} hands out ${task.getLogInfo()}")
        return task
    }

    override fun isCanGetData(): Boolean = !isClose && !isPaused() && !isSwitchToPause() && waitingTasks.isNotEmpty()

    override fun addTaskProviderListener(listener: TaskProviderListener) {
        if (!providerListeners.contains(listener)) {
            providerListeners.add(listener)
        }
    }

    override fun removeTaskProviderListener(listener: TaskProviderListener) {
        providerListeners.remove(listener)
    }

    override fun pause(fromContainer: Boolean) {
        super.pause(fromContainer)
        setStatus(if (fromContainer) 3 else 4)
        (runningTasks + waitingTasks).forEach { it.pause(true) }
    }

    /** Starts again: with a parent through it, else at once. */
    override fun start() {
        if (status == 1 || status == 0) {
            return
        }
        if (parent == null) {
            setStatus(0)
            realStart()
        } else {
            setStatus(0)
            parent?.addTask(this)
        }
    }

    fun getAllTask(): List<T> = ArrayList(subTasks)

    fun getTasks(): List<T> = getAllTask()

    override fun deleteTask(task: BaseTask, deleteFile: Boolean) {
        @Suppress("UNCHECKED_CAST")
        forget(task as T)
        task.delete(deleteFile)
        callbacks.onItemTaskDelete(task, 1)
        updateOwnStatus()
    }

    override fun deleteTasks(tasks: List<BaseTask>, deleteFile: Boolean) {
        tasks.forEach {
            @Suppress("UNCHECKED_CAST")
            forget(it as T)
            it.delete(deleteFile)
        }
        callbacks.onItemListTaskDelete(ArrayList<BaseTask>(tasks), 1)
        updateOwnStatus()
    }

    fun deleteAll() {
        deleteTasks(getAllTask(), true)
    }

    override fun getProgress(): Int {
        if (subTasks.isEmpty()) {
            return if (status == 2) 100 else 0
        }
        return finishedTasks.size * 100 / subTasks.size
    }

    override fun getFileSize(): Long = if (totalSize > 0) totalSize else subTasks.sumByLong { it.getFileSize() }

    override fun getSpeed(): Long = runningTasks.sumByLong { it.getSpeed() }

    override fun close() {
        subTasks.forEach { it.close() }
        subTasks.clear()
        waitingTasks.clear()
        runningTasks.clear()
        pausedTasks.clear()
        finishedTasks.clear()
        super.close()
    }

    private fun forget(task: T) {
        task.removeTaskListener(childListener)
        subTasks.remove(task)
        waitingTasks.remove(task)
        runningTasks.remove(task)
        pausedTasks.remove(task)
        finishedTasks.remove(task)
    }

    private fun moveTo(task: T, list: CopyOnWriteArrayList<T>) {
        if (list !== waitingTasks) waitingTasks.remove(task)
        if (list !== runningTasks) runningTasks.remove(task)
        if (list !== pausedTasks) pausedTasks.remove(task)
        if (list !== finishedTasks) finishedTasks.remove(task)
        if (!list.contains(task)) {
            list.add(task)
        }
    }

    /** Follows the children: all finished gives 2, nothing waiting or running but some paused gives 3. */
    private fun updateOwnStatus() {
        if (isClose || subTasks.isEmpty()) {
            return
        }
        if (finishedTasks.size == subTasks.size) {
            setStatus(2)
        } else if (waitingTasks.isEmpty() && runningTasks.isEmpty() && !isPaused()) {
            setStatus(3)
        }
    }

    private fun onDataCome() {
        if (!isCanGetData()) {
            return
        }
        providerListeners.forEach { it.canGetData() }
    }

    private inline fun <E> Iterable<E>.sumByLong(selector: (E) -> Long): Long {
        var sum = 0L
        forEach { sum += selector(it) }
        return sum
    }
}
