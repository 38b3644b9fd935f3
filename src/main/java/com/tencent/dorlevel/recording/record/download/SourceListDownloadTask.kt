package com.tencent.dorlevel.recording.record.download

import com.tencent.dorlevel.download.comics.task.BaseTask
import com.tencent.dorlevel.download.common.HalleyDownloadTask
import com.tencent.dorlevel.download.common.SimpleTaskContainerListener
import com.tencent.dorlevel.utils.LogUtil
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Downloads a list of files under one task key: urlList[i] goes to dirList[i]/fileNameList[i].
 * Each file reports on its own; once every file has reported, the task completes, or fails if any
 * file failed.
 */
class SourceListDownloadTask(private val taskKey: String,
                             private val urlList: List<String>,
                             private val dirList: List<String>,
                             private val fileNameList: List<String>) {

    var listTaskListener: ListTaskListener? = null
    private val listeners = CopyOnWriteArrayList<ListTaskListener>()
    private val completeList = CopyOnWriteArrayList<String>()
    private val failList = CopyOnWriteArrayList<String>()

    fun addListener(listener: ListTaskListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun getLogTag(): String = TAG

    fun start() {
        if (urlList.isEmpty()) {
            LogUtil.debug(TAG, "start, url list is empty, taskKey = $taskKey")
            notify { it.onTaskComplete(taskKey) }
            return
        }
        for ((index, url) in urlList.withIndex()) {
            val task = HalleyDownloadTask()
            task.url = url
            task.filePath = dirList.getOrNull(index)
            task.fileName = fileNameList.getOrNull(index)
            task.addTaskListener(object : SimpleTaskContainerListener() {
                override fun onTaskComplete(task: BaseTask) {
                    completeList.add(url)
                    notify {
                        it.onSubTaskComplete(taskKey, url)
                        it.onProgress(taskKey, completeList.size * 100 / urlList.size)
                    }
                    checkFinish()
                }

                override fun onTaskFailed(task: BaseTask) {
                    failList.add(url)
                    notify { it.onSubTaskFail(taskKey, url) }
                    checkFinish()
                }
            })
            task.start()
        }
    }

    private fun checkFinish() {
        if (completeList.size + failList.size == urlList.size) {
            if (failList.isEmpty()) {
                notify { it.onTaskComplete(taskKey) }
            } else {
                notify { it.onTaskFail(taskKey) }
            }
        }
    }

    private fun notify(block: (ListTaskListener) -> Unit) {
        listTaskListener?.let(block)
        listeners.forEach(block)
    }

    interface ListTaskListener {
        fun onSubTaskComplete(taskKey: String, url: String?)
        fun onSubTaskFail(taskKey: String, url: String?)
        fun onProgress(taskKey: String, progress: Int)
        fun onTaskComplete(taskKey: String)
        fun onTaskFail(taskKey: String)
    }

    companion object {
        private const val TAG = "recordinLogUtil_SourceListDownloadTask"
    }
}
