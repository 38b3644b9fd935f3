package com.tencent.dorlevel.download.common

import com.tencent.halley.HalleyAgent
import com.tencent.halley.downloader.Downloader
import com.tencent.halley.downloader.DownloaderTask
import com.tencent.halley.downloader.DownloaderTaskCategory
import com.tencent.halley.downloader.DownloaderTaskStatus
import com.tencent.dorlevel.download.comics.task.BaseTask
import com.tencent.dorlevel.downloader.halley.BoodoHalleyManager
import com.tencent.dorlevel.downloader.halley.HalleyDownloaderTaskListener
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.utils.FileUtil
import com.tencent.dorlevel.utils.LogUtil
import java.io.File

open class HalleyDownloadTask : BaseTask() {

    var fileType = SMALL_FILE

    var filePath: String? = null

    var fileName: String? = null

    var url: String? = null

    var isPauseFromContainer = false

    private var halleyTask: DownloaderTask? = null

    private var downloader: Downloader? = null

    private var startTime: Long = 0

    private var preReceiveLength: Long = 0

    override fun realStart() {
        start()
    }

    // Status codes: 1 running, 2 completed, 3 paused from container, 4 paused, 5 switching to pause
    override fun start() {
        if (status == 1) {
            return
        }
        setStatus(1)


        // A task kept from an earlier start is resumed rather than recreated, so pausing never
        // drops the reference.
        if (halleyTask != null) {
            halleyTask?.resume()
            return
        }

        val halleyListener = object : HalleyDownloaderTaskListener() {
            override fun onTaskStartedMainloop(task: DownloaderTask) {
                LogUtil.d(TAG, "${getLogInfo()} start")
                startTime = System.currentTimeMillis()
            }

            override fun onTaskDetectedMainloop(task: DownloaderTask) {
                fileSize = task.totalLength
                callbacks.onTaskDetected(this@HalleyDownloadTask)
            }

            override fun onTaskReceivedMainloop(task: DownloaderTask) {
                callbacks.onTaskProgressReceived(this@HalleyDownloadTask)
            }

            override fun onTaskPausedMainloop(task: DownloaderTask) {
                LogUtil.d(TAG, "${getLogInfo()} paused and status is $status")
                startTime = 0
                // pause() has already set status 5, so this turns 5 into 3 or 4. The container
                // flag is cleared after one use.
                if (!isPaused()) {
                    setStatus(if (isPauseFromContainer) 3 else 4)
                    isPauseFromContainer = false
                }
            }

            override fun onTaskFailedMainloop(task: DownloaderTask) {
                LogUtil.e(TAG, "${getLogInfo()} task has been Failed")
                var failCode: String = task.failCode.toString();
                var failInfo: String = task.failInfo
                ReportManager.reportStatistics("download", "comic", task.url, failCode, failInfo)
                startTime = 0
                // The failed task is removed and the reference cleared, so the next start()
                // creates a new task instead of resuming this one.
                halleyTask?.apply {
                    downloader?.deleteTask(this, true)
                }
                halleyTask = null
                callbacks.onTaskFailed(this@HalleyDownloadTask)
            }

            override fun onTaskCompletedMainloop(task: DownloaderTask) {
                LogUtil.d(TAG, "${getLogInfo()} task complete")
                halleyTask?.apply {
                    downloader?.deleteTask(this, false)
                }
                halleyTask = null
                setStatus(2)
            }

        }

        downloader = HalleyAgent.getDownloader(BoodoHalleyManager.getInitParams())
        // Small files share this category, which runs at most 5 tasks at once.
        downloader?.setTaskNumForCategory(DownloaderTaskCategory.Cate_DefaultEase, 5)

        try {
            downloader?.let {

                // A task with the same url may already be held by the shared downloader, for
                // example after this object was recreated. It is reused, and a new one is created
                // only if it is absent or already COMPLETE, DELETED or FAILED.
                var hasTask = it.allTasks?.find {
                    it.url == url
                }

                hasTask?.let {
                    LogUtil.d(TAG, "${getLogInfo()} task has been exist.")
                    if (it.status != DownloaderTaskStatus.COMPLETE && it.status != DownloaderTaskStatus.DELETED && it.status != DownloaderTaskStatus.FAILED) {
                        LogUtil.d(TAG, "${getLogInfo()} resume it.")
                        halleyTask = it
                        it.addListener(halleyListener)
                        it.resume()
                        return
                    }
                    LogUtil.e(TAG, "${getLogInfo()} status is $status")
                }

                var newTask = it.createNewTask(url, filePath, fileName, halleyListener)
                LogUtil.i(TAG, "${getLogInfo()} task has not been exist, create new.")

                halleyTask = newTask
                // BIG_FILE and any other value fall through to the mass category.
                when (fileType) {
                    SMALL_FILE -> newTask.setCategory(DownloaderTaskCategory.Cate_DefaultEase)
                    else -> newTask.setCategory(DownloaderTaskCategory.Cate_CustomMass2)
                }
                newTask.setNotUseTempFile()
                it.addNewTask(newTask)
            }
        } catch (e: Exception) {
            LogUtil.e(TAG, "${getLogInfo()} create task or add task failed: ${e.message}")
            halleyTask = null
            // Leaves the running state without a pause event, so a later start() runs again.
            setStatus(3, false)
            callbacks.onTaskFailed(this@HalleyDownloadTask)
            return
        }
    }

    override fun pause(fromContainer: Boolean) {
        if (isPaused() || isSwitchToPause()) {
            return
        }
        // This must be read before setStatus(5) overwrites it.
        val isRunning = status == 1
        setStatus(5)
        // With no running task there is no pause callback to wait for, so the final paused status
        // is set here.
        if (halleyTask != null && isRunning) {
            isPauseFromContainer = fromContainer
            LogUtil.d(TAG, "${getLogInfo()} call pause")
            if (halleyTask?.isCompleted == false) {
                halleyTask?.pause()
            }
        } else {
            LogUtil.d(TAG, "${getLogInfo()} directly paused cause realTask is null")
            setStatus(if (fromContainer) 3 else 4)
        }
    }

    override fun updateStatusToDB() {
    }

    override fun delete(deleteFile: Boolean) {
        super.delete(deleteFile)

        halleyTask?.apply {
            pause()
            downloader?.deleteTask(this, false)
        }

        if (deleteFile) {
            FileUtil.deleteFile(File("${filePath}${File.separator}$fileName"))
        }
    }

    override fun close() {
        super.close()
        halleyTask?.apply {
            pause()
            downloader?.deleteTask(this, false)
        }
        halleyTask = null
    }

    override fun getProgress(): Int {
        // This is 0 when no task exists.
        return (halleyTask?.percentage) ?: 0
    }

    private var fileSize: Long = 0

    override fun getFileSize(): Long {
        return fileSize
    }

    override fun getSpeed(): Long {
        // A startTime of 0 means no running task, so the speed is 0.
        if (startTime == 0L) {
            return 0
        }

        val receiveLength = (halleyTask?.receivedLength) ?: 0
        val length = receiveLength - preReceiveLength
        val currTime = System.currentTimeMillis();
        val costTime = currTime - startTime

        // Each call moves the baseline forward, so the speed covers only the span since the last
        // call. For example, 500000 bytes over 2000 ms gives 250000 bytes per second.
        startTime = currTime
        preReceiveLength = receiveLength

        if (costTime == 0L) {
            return 0
        }

        val speed = length * 1000 / costTime
        LogUtil.d("speedTest", "${getLogInfo()} getSpeed is $speed")
        // The received length can fall below the old baseline when a new task starts, so a
        // negative result is reported as 0.
        return if (speed < 0) {
            0
        } else {
            speed
        }
    }

    override fun getLogInfo(): String {
        return "[halley $fileName]"
    }

    companion object {
        const val TAG = "BaseFileDownloadTask"

        const val SMALL_FILE = 1

        const val BIG_FILE = 0
    }
}
