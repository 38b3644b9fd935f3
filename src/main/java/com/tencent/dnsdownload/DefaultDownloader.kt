// Written from its callers (first commit: dnsdownload/DownloadFactory, IDownloader; the tasks' downloader): fetches
// a task's address over OkHttp on the thread manager it was given and hands the response to the task in chunks.
package com.tencent.dnsdownload

import android.os.SystemClock
import com.tencent.download.callback.DownloadCallback
import com.tencent.download.error.ErrorInfo
import com.tencent.download.exception.ExceptionUtils
import com.tencent.download.task.ITask
import com.tencent.download.task.OffsetByteArray
import okhttp3.OkHttpClient
import okhttp3.Request

open class DefaultDownloader : IDownloader() {

    companion object {
        val instance: DefaultDownloader by lazy { DefaultDownloader() }
        private val client by lazy { OkHttpClient() }
    }

    override fun download(task: ITask, callback: DownloadCallback) {
        val job = Runnable { fetch(task, callback) }
        threadManager?.postDownLoadTask(job, task.priority, null, false) ?: Thread(job).start()
    }

    fun fetch(task: ITask, callback: DownloadCallback) {
        val start = SystemClock.elapsedRealtime()
        try {
            val request = Request.Builder().url(task.url).apply {
                task.headers.forEach { (name, value) -> header(name, value) }
            }.build()
            client.newCall(request).execute().use { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    callback.onError(ErrorInfo().apply {
                        errorCode = response.code()
                        message = "http ${response.code()} ${response.message()}"
                    }, SystemClock.elapsedRealtime() - start, task)
                    return
                }
                callback.onStart(task.rangeStart)
                callback.onResponse(body.contentLength())
                callback.onLength(body.contentLength())
                val buffer = ByteArray(if (task.bufferSize > 0) task.bufferSize else DEFAULT_BUFFER_SIZE)
                var offset = 0L
                body.byteStream().use { input ->
                    while (!task.isCancelled) {
                        val count = input.read(buffer)
                        if (count == -1) break
                        callback.onData(OffsetByteArray(buffer, offset, count))
                        offset += count
                    }
                }
                if (task.isCancelled) {
                    callback.onError(ErrorInfo().apply {
                        message = "cancelled"
                        cancelled = true
                    }, SystemClock.elapsedRealtime() - start, task)
                } else {
                    callback.onComplete(task, SystemClock.elapsedRealtime() - start)
                }
            }
        } catch (e: Exception) {
            callback.onError(ErrorInfo().apply {
                errorCode = ExceptionUtils.dealException(e)
                message = e.message
                exception = e
            }, SystemClock.elapsedRealtime() - start, task)
        }
    }
}
