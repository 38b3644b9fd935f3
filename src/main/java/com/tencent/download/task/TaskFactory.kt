// Written from its caller (first commit: downloader/DownloadManager): builds a ByteArrayTask or a FileTask from
// the settings the manager fills in.
package com.tencent.download.task

import com.tencent.dnsdownload.IDownloader
import com.tencent.download.listenter.ITaskCallback
import com.tencent.interfaces.thread.IThreadManager

object TaskFactory {

    class Builder {
        var url: String = ""
        var taskType: TaskType = TaskType.BYTEARRAY
        var downloader: IDownloader? = null
        var taskConfig: TaskConfig = TaskConfig()
        var callback: ITaskCallback? = null
        var bufferSize: Int = IDownloader.DEFAULT_BUFFER_SIZE
        var threadCount: Int = 0
        var threadManager: IThreadManager? = null
        var headerMap: HashMap<String, String> = HashMap()
        var openIpConnect = false
        var fileName: String? = null
        var filePath: String? = null
        var showProgress = true
        var showSpeed = false
        var openBreakPoint = false
    }

    fun build(init: Builder.() -> Unit): ITask {
        val builder = Builder().apply(init)
        val task = when (builder.taskType) {
            TaskType.FILE -> FileTask().apply {
                threadCount = builder.threadCount
                showProgress = builder.showProgress
                openBreakPoint = builder.openBreakPoint
                destFolder = builder.filePath
            }
            TaskType.BYTEARRAY -> ByteArrayTask().apply {
                dirPath = builder.filePath
            }
        }
        return task.apply {
            url = builder.url
            mTaskKey = builder.url
            downloader = builder.downloader
            taskConfig = builder.taskConfig
            callback = builder.callback
            bufferSize = builder.bufferSize
            threadManager = builder.threadManager
            headers.putAll(builder.headerMap)
            openIpConnect = builder.openIpConnect
            fileName = builder.fileName
            progressEnabled = builder.showProgress
            speedEnabled = builder.showSpeed
        }
    }
}
