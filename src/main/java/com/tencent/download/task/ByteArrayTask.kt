/*
 * Downloads a resource into memory rather than to disk. startDownload first fills in a default
 * directory, file name and thread manager, then hands the task and a callback to downloader. The
 * callback sizes a byte buffer when the response arrives, copies each data chunk into it at the
 * chunk's offset, and reports start, progress, speed, completion and errors through callback2. The
 * buffer is shared by onResponse, onData and onComplete. Any chunk that arrives while the buffer
 * is still null is logged and dropped, so the buffer must be allocated before data comes in.
 */
package com.tencent.download.task

import android.os.SystemClock
import android.text.TextUtils
import com.tencent.download.callback.DownloadCallback
import com.tencent.dnsdownload.IDownloader
import com.tencent.download.error.ErrorInfo
import com.tencent.download.queue.DownloadQueue
import java.io.File

class ByteArrayTask : ITask() {

    companion object {
        private val TAG = "ByteArrayTask"
        val MAX_RUNNING_NUM = 8
    }

    /**
     * Holds the whole body; it is null until onResponse allocates it, and it stays null if that
     * allocation throws.
     */
    private var byteArray: ByteArray? = null

    override fun startDownload() {
        initTaskInfo()
        download()
    }

    /**
     * Only fields left empty are filled. The external cache is preferred, with the internal cache
     * as a fallback, and each gets a dorlevel subfolder.
     */
    fun initTaskInfo() {
        if (TextUtils.isEmpty(dirPath)) {
            dirPath = if (taskConfig.context.externalCacheDir == null) {
                StringBuilder().append(taskConfig.context.cacheDir.absolutePath)
                        .append(File.separator).append("dorlevel").append(File.separator).toString()
            } else {
                StringBuilder().append(taskConfig.context.externalCacheDir.absolutePath)
                        .append(File.separator).append("dorlevel").append(File.separator).toString()
            }
        }
        if (TextUtils.isEmpty(fileName)) {
            var name = "fileName"
            // The name is the text after the last slash, so a url ending in a slash gives an empty
            // name, and a url with no slash gets the literal fileName.
            if (url.contains("/")) {
                name = url.substring(url.lastIndexOf("/") + 1)
            }
            fileName = name
        }
        // A priority of zero or less takes the shared thread manager from IDownloader; otherwise
        // threadManager is left as it is.
        if (priority <= 0) {
            threadManager = IDownloader.getThreadManager()
        }

    }

    private fun download() {
        downloader.download(this@ByteArrayTask, object : DownloadCallback {
            override fun onStart(beginPoint: Long) {
                rangeStart = beginPoint
                // Starts the first speed-measurement interval.
                lastTime = SystemClock.elapsedRealtime()
                inProgress = true
                callback2.onStart(beginPoint)
            }

            override fun onResponse(contentLength: Long) {
                //文件总大小
                this@ByteArrayTask.contentLength = contentLength
                // A known length gets an exact-size buffer. A length of zero or less starts at
                // 8192 bytes and is grown in onData.
                byteArray = try {
                    if (this@ByteArrayTask.contentLength > 0) {
                        ByteArray(this@ByteArrayTask.contentLength.toInt())
                    } else {
                        ByteArray(8192)
                    }
                } catch (th: Throwable) {
                    // Returning leaves byteArray null, so later onData calls log and discard their
                    // chunks.
                    taskConfig.logger?.error(TAG, "byteArrayTask onResponse to init byteArray catch crash,th.message = ${th.message}", th)
                    return
                }
            }

            override fun onPause(position: Long) {}

            override fun onRedirect(newUrl: String) {
                callback2.onRedirect(newUrl)
            }

            override fun onData(offsetByteArray: OffsetByteArray) {
                //byte[]数据
                val buffer = offsetByteArray.getBytes()
                //buffer的偏移量
                val start = offsetByteArray.getOffset()
                //buffer的长度
                val length = offsetByteArray.getCount()

                var noNullByteArray = this@ByteArrayTask.byteArray
                if (noNullByteArray == null) {
                    taskConfig.logger?.error(TAG, "byteArray is null, so return")
                    return
                }
                // The buffer grows to at least double its size, so a run of small chunks does not
                // copy on every call; for example, an 8192-byte buffer receiving 500 bytes at
                // offset 8000 needs 8500 and becomes 16384.
                val needed = start.toInt() + length
                if (needed > noNullByteArray.size) {
                    noNullByteArray = noNullByteArray.copyOf(maxOf(needed, noNullByteArray.size * 2))
                    this@ByteArrayTask.byteArray = noNullByteArray
                }
                // The chunk's offset is used as the destination index, while copying always starts
                // at index 0 of buffer.
                System.arraycopy(buffer, 0, noNullByteArray, start.toInt(), length);
                downloadedSize += length
                if (this@ByteArrayTask.getIsProgressEnabled() && length > 0) {
                    postToMain(Runnable {
                        // This is a percentage of contentLength; for example, 512 of 2048 bytes
                        // gives 25.
                        callback2.onProgress(downloadedSize * 100.toFloat() / this@ByteArrayTask.contentLength)
                    })
                }

                if (this@ByteArrayTask.getIsSpeedEnabled()) {
                    val time = SystemClock.elapsedRealtime()
                    val timeInterval = time - lastTime
                    // Bytes from skipped chunks are added to this one; for example, 51200 bytes
                    // over 1250 ms is reported as 40 KB/s.
                    if (timeInterval > 1000) {
                        val bytes = bytesSinceLast + length
                        postToMain(Runnable { callback2.onSpeed(bytes * 1000f / timeInterval / 1024f) })

                        lastTime = time
                        bytesSinceLast = 0
                    } else {
                        bytesSinceLast += length
                    }
                }
            }

            override fun onComplete(task: ITask, endPoint: Long) {
                inProgress = false
                DownloadQueue.removeTask(task)
                // With an unknown length the buffer may be larger than the data, so it is trimmed
                // to downloadedSize; with a known length the exact-size buffer is passed as it is.
                callback2.onComplete(if (this@ByteArrayTask.contentLength <= 0) byteArray?.copyOf(downloadedSize.toInt()) else byteArray, endPoint)
            }

            override fun onError(errorInfo: ErrorInfo, elapsed: Long, baseTask: ITask) {
                inProgress = false
                // The task leaves the queue on error only when it was cancelled.
                if (isCancelled) {
                    DownloadQueue.removeTask(this@ByteArrayTask)
                }
                // The cancelled flag is read on the main thread when the runnable runs, not at the
                // moment of the error.
                postToMain(Runnable {
                    errorInfo.setCancelled( isCancelled )
                    callback2.onError(errorInfo, elapsed, baseTask )
                })
            }

        })

    }

}
