/*
 * Hands out instances of a BaseTask subtype, optionally keyed by info, and accepts provider
 * listeners.
 */
package com.tencent.dorlevel.download.provider

import com.tencent.dorlevel.download.comics.task.BaseTask

interface TaskProvider<out T : BaseTask> {
    fun get(info: String? = null): T?
    fun addTaskProviderListener(listener: TaskProviderListener)
}
