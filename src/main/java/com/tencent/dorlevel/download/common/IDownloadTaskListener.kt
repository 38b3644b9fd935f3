package com.tencent.dorlevel.download.common

import com.tencent.dorlevel.download.comics.task.BaseTask

/**
 * Events of one download task (see BaseTask.setStatus): waiting, started, bytes received, size
 * detected, completed, paused (by its container or by the user), failed and deleted.
 */
interface IDownloadTaskListener {

    fun onTaskWaiting(task: BaseTask)

    fun onTaskStart(task: BaseTask) {
    }

    fun onTaskDetected(task: BaseTask)

    fun onTaskProgressReceived(task: BaseTask)

    fun onTaskComplete(task: BaseTask)

    fun onTaskPaused(task: BaseTask, fromContainer: Boolean)

    fun onTaskFailed(task: BaseTask)

    fun onTaskDelete(task: BaseTask)
}
