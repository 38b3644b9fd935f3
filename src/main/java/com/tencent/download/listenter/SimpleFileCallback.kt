// Written from its callers (first commit: splash/LoadVideoService, hybrid/preload/PreloadUrlData): a file task's
// callback; a caller overrides the failure with or without the task.
package com.tencent.download.listenter

import com.tencent.download.message.DownloadMsg
import com.tencent.download.task.ITask

abstract class SimpleFileCallback : ITaskCallback {
    open fun onFailed(errorInfo: DownloadMsg, loadTime: Long) {}

    override fun onFailed(errorInfo: DownloadMsg, loadTime: Long, iTask: ITask?) = onFailed(errorInfo, loadTime)
}
