/*
 * Downloads one URL into a temp file under the app's cache directory, can resume from a byte range
 * recorded in a sidecar ".cache" file, and on success copies the result into a destination folder.
 * startDownload runs initTaskInfo to fill in defaults, then download opens the temp and cache
 * files and hands the task to downloader with an anonymous DownloadCallback. That callback writes
 * each chunk at its offset plus rangeStart, rewrites the cache record, and posts progress, speed,
 * errors and completion to downloadCallback2 on the main thread. The callbacks share the tempFile
 * and cacheFile fields and their RandomAccessFile handles, which doEndWork closes when the
 * transfer ends.
 */
package com.tencent.download.task

import android.os.SystemClock
import android.text.TextUtils
import com.tencent.download.callback.DownloadCallback
import com.tencent.dnsdownload.IDownloader
import com.tencent.download.error.ErrorInfo
import com.tencent.download.queue.DownloadQueue
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.charset.Charset

class FileTask : ITask() {

    companion object {
        private val TAG = "FileTask"
    }

    /**
     * When true, download reads and keeps a "downloaded-end" record in a cache file, so a later
     * run can send a RANGE header and continue writing into the same temp file.
     */
    var openBreakPoint = false

    var threadCount = 0
    private var tempPath: String? = null
    var showProgress = true
    /**
     * initTaskInfo must run before download, because download builds its file paths from tempPath
     * and fileName.
     */
    override fun startDownload() {
        // step0. init
        initTaskInfo()
        download()
    }

    open fun initTaskInfo() {
        // Both the temp folder and the default destination folder sit in the external cache
        // directory, falling back to the internal cacheDir when external storage is unavailable.
        if (taskConfig.context.externalCacheDir == null) {
            tempPath = StringBuilder().append(taskConfig.context.cacheDir.absolutePath).append(File.separator)
                    .append("temp").append(File.separator).toString()
        } else {
            tempPath = StringBuilder().append(taskConfig.context.externalCacheDir?.absolutePath).append(File.separator)
                    .append("temp").append(File.separator).toString()
        }


        if (TextUtils.isEmpty(destFolder)) {
            if (taskConfig.context.externalCacheDir == null) {
                destFolder = StringBuilder().append(taskConfig.context.cacheDir.absolutePath).append(File.separator)
                        .append("dorlevel").append(File.separator).toString()
            } else {
                destFolder = StringBuilder().append(taskConfig.context.externalCacheDir?.absolutePath)
                        .append(File.separator).append("dorlevel").append(File.separator).toString()
            }

        }

        if (TextUtils.isEmpty(fileName)) {
            fileName = if (url.contains("/")) {
                url.substring(url.lastIndexOf("/") + 1)
            } else {
                "fileName"
            }
        }

        // A non-positive threadCount becomes the core count plus one; for example, 8 cores give 9.
        if (threadCount <= 0) {
            threadCount = Runtime.getRuntime().availableProcessors() + 1
        }

        if (bufferSize <= 0) {
            threadManager = IDownloader.getThreadManager()
        }

        // The Keep-Alive header is added to every task, whatever headers the caller already set.
        headers["Connection"] = "Keep-Alive"
    }

    private fun download() {
        tempFile = getTempFile()
        val isTempFileExists = tempFile != null && tempFile!!.exists()
        val isTempFileFile = tempFile != null && tempFile!!.isFile
        // Error code -3 means the temp file does not exist after creation and -4 means the path is
        // not a regular file; the error is posted and no download is started.
        if (!isTempFileExists || !isTempFileFile) {
            postToMainThread(object : Runnable {
                override fun run() {
                    downloadCallback2.onError(ErrorInfo().apply {
                        errorCode = if (!isTempFileExists) -3 else -4
                        message = if (!isTempFileExists) "no such file. ${tempFile?.path}" else {
                            "${tempFile?.path} is not file"
                        }
                        exception = NoSuchFieldException(message)
                    }, 0, this@FileTask)

                }
            })
            return
        }
        if (openBreakPoint) {
            // The cache file lives in tempPath next to the temp file and is named fileName plus
            // ".cache".
            cacheFile = File(tempPath, StringBuilder().append(fileName).append(".cache").toString())
            if (cacheFile != null && cacheFile!!.exists()) {
                // "rwd" mode writes file content to the device synchronously on each write, so the
                // progress record can survive an abrupt stop.
                cacheAccessFile = RandomAccessFile(cacheFile, "rwd")
                val info: String? = cacheAccessFile?.readLine()
                if (info != null) {
                    try {
                        // A record "1024-4096" gives rangeStart 1024, rangeEnd 4096 and the header
                        // "bytes=1024-4096"; a non-numeric part is logged and the range values are
                        // left as they were.
                        rangeStart = info!!.split("-")[0].toLong()
                        rangeEnd = info!!.split("-")[1].toLong()
                        headers["RANGE"] = StringBuilder().append("bytes=").append(rangeStart).append('-').append(rangeEnd).toString()
                    } catch (e: NumberFormatException) {
                        taskConfig.logger?.error(TAG, e.message ?: "", e)
                    }

                }
            } else {
                FileUtil.createFile(cacheFile)
                val cacheExists = cacheFile != null && cacheFile!!.exists()
                val cacheFileFile = cacheFile != null && cacheFile!!.isFile
                if (!cacheExists || !cacheFileFile) {
                    postToMainThread(object : Runnable {
                        override fun run() {
                            downloadCallback2.onError(ErrorInfo().apply {
                                errorCode = if (!cacheExists) -3 else -4
                                message = if (!cacheExists) "no such file. ${cacheFile?.path}" else {
                                    "${cacheFile?.path} is not file"
                                }
                                exception = NoSuchFieldException(message)
                            }, 0, this@FileTask)
                        }
                    })
                    return
                }

                cacheAccessFile = RandomAccessFile(cacheFile, "rwd")
                // A fresh cache file means nothing is downloaded yet, so the range starts at byte
                // 0.
                rangeStart = 0L
            }
        }

        // Counting from rangeStart makes progress include bytes already on disk from an earlier
        // run.
        downloadedLength = rangeStart
        try {
            tmpAccessFile = RandomAccessFile(tempFile, "rw")
        } catch (throwable: Throwable) {
            taskConfig.logger?.error(TAG, StringBuilder().append("create ").append(tempFile).append(" failed.").toString(), throwable)
            postToMainThread(object : Runnable {
                override fun run() {
                    downloadCallback2.onError(ErrorInfo().apply {
                        errorCode = if (!isTempFileExists) -3 else -4
                        message = if (!isTempFileExists) "no such file. ${tempFile?.path}" else {
                            "${tempFile?.path} is not file"
                        }
                        exception = NoSuchFieldException(message)
                    }, 0, this@FileTask)
                }
            })
            return
        }

        // All download events arrive through this callback; only onStart and onRedirect call
        // downloadCallback2 directly, and every other event is posted to the main thread.
        downloader.download(this, object : DownloadCallback {
            override fun onStart(totalLength: Long) {
                running = true
                this@FileTask.totalLength = totalLength
                lastTimestamp = SystemClock.elapsedRealtime()
                downloadCallback2.onStart(totalLength)
            }

            override fun onResume(resumePosition: Long) {
            }

            // The cancelled flag is read when the posted runnable runs, not when the error
            // arrives.
            override fun onError(errorInfo: ErrorInfo, code: Long, task: ITask) {
                postToMainThread(object : Runnable {
                    override fun run() {
                        errorInfo.cancelled = isCancelled()
                        downloadCallback2.onError(errorInfo, code, task)
                    }
                })

                // The task leaves DownloadQueue here only when it was cancelled; onComplete always
                // removes it.
                if (isCancelled()) {
                    DownloadQueue.removeTask(this@FileTask)//如果取消了,就remove掉
                }

                doEndWork()

                // The cache record is deleted on any error, while the temp file is kept only when
                // openBreakPoint is on.
                if (cacheFile != null && cacheFile!!.exists()) {
                    cacheFile?.delete()
                }

                if (!openBreakPoint && tempFile != null && tempFile!!.exists()) {
                    tempFile?.delete()
                }
            }

            @Throws(IOException::class)
            override fun onLength(length: Long) {
                rangeEnd = length
                // With resume enabled and a known length, the temp file is pre-sized to rangeEnd
                // bytes so that chunks can be written at any offset.
                if (openBreakPoint && rangeEnd > 0) {
                    tmpAccessFile?.setLength(rangeEnd)
                }
            }

            @Throws(IOException::class)
            override fun onData(offsetByteArray: OffsetByteArray) {
                val offset = offsetByteArray.offset
                val bytes = offsetByteArray.bytes
                val len = offsetByteArray.length
                // The chunk offset is relative to the requested range; with rangeStart 1024 and
                // offset 0, a 512-byte chunk is written at file position 1024.
                val seek = offset + rangeStart

                downloadedLength += len

                tmpAccessFile?.seek(seek)
                tmpAccessFile?.write(bytes, 0, len)

                if (openBreakPoint) {
                    // The record is rewritten from position 0 after every chunk, so the first line
                    // always holds the latest "downloaded-end" pair that download parses on the
                    // next run.
                    cacheAccessFile?.seek(0)
                    cacheAccessFile?.apply {
                        val info = StringBuilder().append(downloadedLength.toString()).append("-").append(rangeEnd).toString()
                        write(info.toByteArray(Charset.forName("UTF-8")))
                    }

                }

                if (showProgress && rangeEnd > 0) {
                    postToMainThread(object : Runnable {
                        override fun run() {
                            // Progress is a percentage; 2048 bytes done of a rangeEnd of 4096
                            // reports 50.0.
                            downloadCallback2.onProgress(downloadedLength * 100f / rangeEnd)
                        }
                    })
                }

                if (speedEnabled) {
                    val now = SystemClock.elapsedRealtime()
                    val delayed = now - lastTimestamp
                    if (delayed > 1000) {
                        // Speed is reported at most about once per second and counts the current
                        // chunk; 308192 bytes over 1200 ms gives 308192 * 1000 / 1200 / 1024 ≈
                        // 250.8 KB/s.
                        val bytes = segmentBytes + len
                        postToMainThread(object : Runnable {
                            override fun run() {
                                downloadCallback2.onSpeed(bytes * 1000f / delayed / 1024f)
                            }
                        })
                        lastTimestamp = now
                        segmentBytes = 0
                    } else {
                        segmentBytes += len
                    }
                }
            }

            // Completion is handled only when the task is a FileTask; the files are closed and the
            // cache record deleted before the temp file is copied to destFolder.
            override fun onComplete(task: ITask, code: Long) {

                if (task is FileTask) {
                    doEndWork()
                    if (cacheFile != null && cacheFile!!.exists()) {
                        cacheFile?.delete()
                    }
                    val result = moveToOtherFolders(task)
                    // A failed copy is reported through onError with code -2 and the reason
                    // returned by copyFile.
                    if (result.first) {
                        postToMainThread(object : Runnable {
                            override fun run() {
                                downloadCallback2.onComplete(task, code)
                            }
                        })
                    } else {
                        postToMainThread(object : Runnable {
                            override fun run() {
                                downloadCallback2.onError(ErrorInfo().apply {
                                    errorCode = -2
                                    message = "copy from temp folder to dest folder failed: ${result.second}"
                                    cancelled = isCancelled()
                                }, code, task)
                            }
                        })
                    }

                    DownloadQueue.removeTask(task)

                }
            }

            override fun onRedirect(newUrl: String) {
                // The temp file is deleted before the redirect is forwarded, so data from the old
                // URL is not mixed with data from the new one.
                deleteFile(getTempFile())
                downloadCallback2.onRedirect(newUrl)
            }
        })
    }

    private var tempFile: File? = null
    /**
     * Builds the temp path from tempPath and fileName and creates the file through FileUtil;
     * download then checks whether it exists and is a regular file.
     */
    private fun getTempFile(): File {
        val tempFile = File(tempPath, fileName)
        FileUtil.createFile(tempFile)
        return tempFile
    }

    private var cacheFile: File? = null
    private var tmpAccessFile: RandomAccessFile? = null
    private var cacheAccessFile: RandomAccessFile? = null

    /**
     * Closes both random-access handles and clears running; it runs on error and before the copy
     * on completion.
     */
    private fun doEndWork() {
        running = false
        tmpAccessFile?.close()
        cacheAccessFile?.close()
    }

    /**
     * Joins tempPath and destFolder with the same fileName, so the destination file keeps the temp
     * file's name.
     */
    private fun moveToOtherFolders(fileTask: FileTask): Pair<Boolean, String> {
        val fromDirTemp = StringBuilder().append(fileTask.tempPath).append(File.separator).append(fileName).toString()
        val toDestDir = StringBuilder().append(fileTask.destFolder).append(File.separator).append(fileName).toString()
        return copyFile(fromDirTemp, toDestDir)
    }

    /**
     * Returns (success, message); a missing source or an IOException while creating the
     * destination yields false and a message explaining why.
     */
    private fun copyFile(fromPath: String, toPath: String): Pair<Boolean, String> {
        val srcFile = File(fromPath)
        if (srcFile.exists()) {
            try {
                val destFile = FileUtil.createFile(toPath)
                return realCopyFile(srcFile, destFile)
            } catch (ex: IOException) {
                val msg = StringBuilder().append("copy file exception:").append(ex.message).toString()
                taskConfig.logger?.error(TAG, msg, ex)
                return Pair(false, msg)
            }
        } else {
            val msg = StringBuilder().append("copy file but source file is not exists, source=").append(fromPath).toString()
            taskConfig.logger?.info(TAG, msg)
            return Pair(false, msg)
        }
    }

    /**
     * Copies in 4 KB blocks and deletes the source once the copy is flushed, so success depends
     * only on the destination existing with a non-zero length; an empty download therefore reports
     * failure.
     */
    private fun realCopyFile(srcFile: File, dstFile: File): Pair<Boolean, String> {
        var fis: FileInputStream? = null
        var bos: BufferedOutputStream? = null
        try {
            fis = FileInputStream(srcFile)
            bos = BufferedOutputStream(FileOutputStream(dstFile))
            val buf = ByteArray(1024 * 4)
            fis.use { input ->
                var len: Int
                while (true) {
                    len = input.read(buf)
                    if (len == -1) {
                        break
                    }
                    bos.write(buf, 0, len)
                }
            }
            bos.flush()
            deleteFile(srcFile)

            if (dstFile.exists() && dstFile.length() > 0) {
                return Pair(true, "")

            } else {
                return Pair(false, "dest file not exist or length = 0.")
            }

        } catch (ex: IOException) {
            val msg = StringBuilder().append("real copy file exception:").append(ex.message).toString()
            taskConfig.logger?.warn(TAG, msg, ex)
            return Pair(false, msg)
        } finally {
            bos?.close()
            fis?.close()
        }
    }

    /**
     * Deletes directories depth-first, emptying each one before deleting it; the result reflects
     * only the deletion of f itself.
     */
    private fun deleteFile(f: File): Boolean {
        if (f.isDirectory) {
            val files = f.listFiles()
            if (files != null && files.isNotEmpty()) {
                for (child in files) {
                    deleteFile(child)
                }
            }
        }

        return f.delete()

    }
}
