package com.tencent.dorlevel.download.common

import com.tencent.dorlevel.download.comics.task.BaseTask

/**
 * The events of a task that holds other tasks (a comic holds sections, a section holds pictures):
 * its own task events, plus one item downloaded or deleted and a list of items deleted. level is
 * the depth of the item below the container.
 */
interface IDownloadTaskContainerListener : IDownloadTaskListener {

    fun onItemTaskDownloaded(task: BaseTask, level: Int)

    fun onItemTaskDelete(task: BaseTask, level: Int)

    fun onItemListTaskDelete(tasks: List<BaseTask>, level: Int)
}
