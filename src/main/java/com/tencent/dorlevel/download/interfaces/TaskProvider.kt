package com.tencent.dorlevel.download.interfaces

import com.tencent.dorlevel.download.comics.task.BaseTask

/**
 * Interface for objects that provide a BaseTask
 * */
interface TaskProvider<T: BaseTask> {

    /**
     * get a task receied from the task provider
     * */
    fun get(info: String? = null): T?

    /**
     * check provider is can get data
     * because [get] can work
     */
    fun isCanGetData(): Boolean

    /**
     * called by the owner and notify callback when TaskProvider
     * can return a correct Task through [get] function.
     * */
    fun addTaskProviderListener(listener: TaskProviderListener)

    /**
     * remove a listener added by [addTaskProviderListener]
     * */
    fun removeTaskProviderListener(listener: TaskProviderListener)

    /**
     * called when the TaskProvider no long to use
     * */
    fun close()

}
