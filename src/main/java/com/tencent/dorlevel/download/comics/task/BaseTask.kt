package com.tencent.dorlevel.download.comics.task

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.download.common.DownloadCombListener
import com.tencent.dorlevel.download.common.IDownloadTask
import com.tencent.dorlevel.download.common.IDownloadTaskListener
import com.tencent.dorlevel.utils.LogUtil

abstract class BaseTask : IDownloadTask {

    val TAG = "ComicDownloadTask"
    val callbacks = DownloadCombListener()
    var parent: TaskParent? = null
    var priority = 0
    var isClose = false

    var totalSize: Long = 0L
    var status = 0
        private set

    fun addTaskListener(listener: IDownloadTaskListener) {
        callbacks.add(listener)
    }

    fun removeTaskListener(listener: IDownloadTaskListener) {
        callbacks.remove(listener)
    }

    fun setStatus(value: Int, needCallback: Boolean = true, needToDb: Boolean = true) {
        // status 6 is terminal: once reached it is never changed again
        if ((value != status) && status != 6) {
            status = value
            // Subclasses see the new status through onStatusChanged before any listener is called.
            onStatusChanged(status)

            if (needCallback) {
                statusCallback(status)
            }

            // Statuses 5 and 6 and closed tasks are never written to the DB; needToDb=false also
            // skips the write.
            if (
                status != 5 && status != 6 &&
                !isClose && needToDb ) {
                updateStatusToDB()
            }
        }
    }

    internal abstract fun updateStatusToDB()
    internal abstract fun realStart()

    open fun onStatusChanged(currentStatus: Int) {}

    fun statusCallback(value: Int) {
        when (value) {
            0 -> callbacks.onTaskStart(this)

            1 -> callbacks.onTaskProgressReceived(this)

            2 -> callbacks.onTaskComplete(this)

            3 -> callbacks.onTaskPaused(this, true)

            4 -> callbacks.onTaskPaused(this, false)

            else -> {
            }
        }
    }

    open fun start() {
        var builder = StringOptimizer.obtainStringBuilder()
            .append(getLogInfo())
            .append(" call start current status is ").append(status)
            .append(", and have parent == ").append(parent != null)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug(TAG, builder.toString())
        // A task at status 0 or 1 is treated as already running and is not started again.
        if (status == 1 ||
            status == 0) {
            return
        }

        // Without a parent the task starts itself; otherwise it is handed to the parent through
        // addTask.
        if (parent == null) {
            realStart()
        } else {
            parent?.addTask(this)
        }
    }

    open fun pause(fromContainer: Boolean) {
        if (isClose) {
            // Pausing after close() throws instead of logging.
            throw IllegalArgumentException("task already closed")
        }
        var builder = StringOptimizer.obtainStringBuilder()
            .append(getLogInfo())
            .append(" pause fromContainer is ").append(fromContainer)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug(TAG, builder.toString())
    }

    open fun delete(deleteFile: Boolean) {
        // Status 6 has no status callback, so listeners learn of the delete only through
        // onTaskFailed before being dropped.
        setStatus(6)
        parent = null
        callbacks.onTaskFailed(this)
        callbacks.clear()
    }

    fun isPaused(): Boolean {
        // Statuses 3 and 4 both count as paused; they differ only in the flag passed to
        // onTaskPaused.
        return status == 4 || status == 3
    }

    fun isSwitchToPause(): Boolean {
        return status == 5
    }
    open fun getLogInfo(): String {
        return   ""
    }

    open fun close() {
        callbacks.clear()
        isClose = true
    }
}
