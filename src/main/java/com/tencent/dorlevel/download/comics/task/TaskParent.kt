package com.tencent.dorlevel.download.comics.task

/**
 * A task that runs child tasks itself: a child with a parent is handed to it by BaseTask.start
 * instead of starting on its own.
 */
interface TaskParent {

    fun addTask(task: BaseTask)

    /** Stops and forgets a child (and its files when deleteFile). */
    fun deleteTask(task: BaseTask, deleteFile: Boolean)

    fun deleteTasks(tasks: List<BaseTask>, deleteFile: Boolean)
}
