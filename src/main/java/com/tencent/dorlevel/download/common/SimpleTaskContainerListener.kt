/*
 * Gives empty bodies for the container listener callbacks, so a subclass overrides only the events
 * it cares about, as SectionTaskProvider does with four of them.
 */
package com.tencent.dorlevel.download.common

import com.tencent.dorlevel.download.comics.task.BaseTask

/**
 * Every body here is empty, so any callback a subclass leaves alone is silently ignored.
 */
open class SimpleTaskContainerListener : IDownloadTaskContainerListener {
    override fun onItemTaskDownloaded(task: BaseTask, level: Int) {
    }

    override fun onItemListTaskDelete(tasks: List<BaseTask>, level: Int) {
    }

    override fun onItemTaskDelete(task: BaseTask, level: Int) {
    }

    override fun onTaskFailed(task: BaseTask) {
    }

    override fun onTaskComplete(task: BaseTask) {
    }

    override fun onTaskDelete(task: BaseTask) {
    }

    override fun onTaskPaused(task: BaseTask, fromContainer: Boolean) {
    }

    override fun onTaskDetected(task: BaseTask) {
    }

    override fun onTaskProgressReceived(task: BaseTask) {
    }

    override fun onTaskWaiting(task: BaseTask) {
    }

}
