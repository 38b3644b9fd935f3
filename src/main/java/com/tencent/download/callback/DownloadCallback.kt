// Written from its callers (first commit: task/ByteArrayTask, task/FileTask; dnsdownload/IDownloader names it
// IDownloadCallback): what a downloader tells the task while it fetches.
package com.tencent.download.callback

import com.tencent.download.error.ErrorInfo
import com.tencent.download.task.ITask
import com.tencent.download.task.OffsetByteArray

interface DownloadCallback {
    fun onStart(beginPoint: Long)

    /** The response's length, before its data (a byte task sizes its array). */
    fun onResponse(contentLength: Long) {}

    /** The same length for a file task, which sizes its file. */
    fun onLength(length: Long) {}

    fun onPause(position: Long) {}

    fun onResume(resumePosition: Long) {}

    fun onRedirect(newUrl: String)

    fun onData(offsetByteArray: OffsetByteArray)

    fun onComplete(task: ITask, endPoint: Long)

    fun onError(errorInfo: ErrorInfo, elapsed: Long, baseTask: ITask)
}
