// Written from its callers (first commit: task/FileTask and ByteArrayTask, as their callback2/downloadCallback2,
// and the task runnables that read its task): hands a task's progress and end to the caller's ITaskCallback, on
// the main thread the tasks post to.
package com.tencent.download.task

import com.tencent.download.error.ErrorInfo
import com.tencent.download.message.DownloadMsg

class FileTaskDownloadCallback(val task: ITask) {

    fun onStart(totalLength: Long) {}

    fun onRedirect(newUrl: String) {}

    fun onSpeed(speed: Float) {}

    fun onProgress(progress: Float) {
        DownloadProgressRunnable(this).run()
    }

    fun onComplete(task: ITask, loadTime: Long) {
        DownloadFinishedRunnable(this, task, loadTime).run()
    }

    fun onComplete(byteArray: ByteArray?, loadTime: Long) {
        task.callback.onFinished(byteArray, loadTime)
    }

    fun onError(errorInfo: ErrorInfo, loadTime: Long, task: ITask) {
        DownloadFailedRunnable(this, DownloadMsg().apply {
            code = errorInfo.errorCode
            msg = errorInfo.message
        }, loadTime, task).run()
    }
}
