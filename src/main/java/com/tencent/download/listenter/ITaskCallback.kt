// Written from its callers (first commit: downloader/DownloadManager, the task runnables, splash/LoadVideoService,
// hybrid/preload/PreloadUrlData, reader/decoder/MangaImageLoaderRequestSubscriber): what a task tells its caller.
package com.tencent.download.listenter

import com.tencent.download.message.DownloadMsg
import com.tencent.download.task.ITask

interface ITaskCallback {
    /** The manager could not make the task (not set up). */
    fun onFailed(errorInfo: DownloadMsg) = onFailed(errorInfo, 0L, null)

    fun onFailed(errorInfo: DownloadMsg, loadTime: Long, iTask: ITask?)

    /** A file task's file is in its folder. */
    fun onFinished(task: ITask, loadTime: Long) {}

    /** A byte task's bytes. */
    fun onFinished(byteArray: ByteArray?, loadTime: Long) {}

    fun onProgress(progress: Float) {}
}
