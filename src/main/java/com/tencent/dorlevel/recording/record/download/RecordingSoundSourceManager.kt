/*
 * Downloads recording sound files and tells registered listeners how each download progresses and
 * ends. downloadSoundFile posts a StartDownloadRunnable through ThreadManager2. If the file is
 * already on disk, the runnable posts a success result to the UI handler. Otherwise it stores a
 * new task in downloadTasMap, keyed by type, classifyType and id, attaches the shared
 * DownloadListener2 and starts the task. That listener passes progress and results on to every
 * listener in listenerList; once a task ends, it detaches itself and drops the map entry. Files
 * sit in the sound directory, each named by the MD5 of its URL plus ".mp3".
 */
package com.tencent.dorlevel.recording.record.download

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.download.comics.task.BaseTask
import com.tencent.dorlevel.download.common.SimpleTaskContainerListener
import com.tencent.dorlevel.recording.RecordingConstants
import com.tencent.dorlevel.recording.record.data.SoundAndBGMData
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.MD5Util
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object RecordingSoundSourceManager {

    private var TAG = "recordinLogUtil_RecordingSoundSourceManager"
    private var SOUND_FILE_SUFFIX = ".mp3"

    /**
     * A copy-on-write list lets the notify loops iterate over a snapshot, so a listener may add or
     * remove listeners inside a callback without a ConcurrentModificationException.
     */
    private val listenerList = CopyOnWriteArrayList<RecordingSourceDownloadListener>()

    /**
     * Holds only downloads in flight: the runnable inserts an entry and DownloadListener2 removes
     * it on completion or failure.
     */
    private val downloadTasMap = ConcurrentHashMap<String, RecordingSoundDownloadTask>()

    /**
     * One shared instance is attached to every task, so removeTaskListener(this) detaches exactly
     * the object that was added.
     */
    private val downloadListener = DownloadListener2()

    /**
     * The contains check keeps a listener from being registered twice, so it gets one callback per
     * event.
     */
    fun addListener(listener: RecordingSourceDownloadListener) {
        if (!listenerList.contains(listener)) {
            listenerList.add(listener)
        }
    }

    fun removeListener(listener: RecordingSourceDownloadListener) {
        listenerList.remove(listener)
    }

    /**
     * In this file, errorCode is 0 when success is true and -1 on failure.
     */
    fun notifyListenerResult(data: SoundAndBGMData, success: Boolean, errorCode: Int) {
        listenerList.forEach {
            it.downloadFinish(data, success, errorCode)
        }
    }

    fun notifyListenerProgress(data: SoundAndBGMData, progress: Int) {
        listenerList.forEach {
            it.onProgress(data, progress)
        }
    }

    /**
     * Returns -1 when no task is held under the key: either none was started, or it has already
     * completed or failed.
     */
    fun getDownloadProgress(data: SoundAndBGMData): Int {
        return downloadTasMap[buildTaskKey(data)]?.getProgress() ?: -1
    }

    fun downloadSoundFile(data: SoundAndBGMData) {
        ThreadManager2.post(StartDownloadRunnable(data), 5)
    }

    /**
     * The path depends only on the URL, so items that share a URL share one file.
     */
    fun soundFileExist(fileUrl: String): Boolean {
        val path = getSoundFilePath(fileUrl)
        val file = File(path)
        return file.exists()
    }

    // Checks whether the sound file for this data is already on disk
    fun isInDownloadTask(data: SoundAndBGMData): Boolean {
        val path = getSoundFilePath(data)
        val file = File(path)
        return file.exists()
    }

    fun getSoundFileDirPath(): String {
        return RecordingConstants.getSoundDirPath()
    }

    /**
     * The result is the sound directory, the separator, then MD5(downloadUr) + ".mp3".
     */
    fun getSoundFilePath(data: SoundAndBGMData): String {
        val sb = StringOptimizer.obtainStringBuilder()
                .append(getSoundFileDirPath())
                .append(File.separator)
                .append(getSoundFileName(data))
        StringOptimizer.recycleStringBuilder(sb)
        return sb.toString()
    }

    fun getSoundFilePath(url: String): String {
        val sb = StringOptimizer.obtainStringBuilder()
                .append(getSoundFileDirPath())
                .append(File.separator)
                .append(getSoundFileName(url))
        StringOptimizer.recycleStringBuilder(sb)
        return sb.toString()
    }

    fun getSoundFileName(url: String): String {
        val sb = StringOptimizer.obtainStringBuilder()
                .append(MD5Util.getMD5(url))
                .append(SOUND_FILE_SUFFIX)
        StringOptimizer.recycleStringBuilder(sb)
        return sb.toString()
    }

    /**
     * A null downloadUr is hashed as an empty URL, so every item without a URL maps to the same
     * file name.
     */
    fun getSoundFileName(data: SoundAndBGMData): String {
        return getSoundFileName(data.data.downloadUr ?: "")
    }

    // Key of a download task: type_classifyType_id
    private fun buildTaskKey(data: SoundAndBGMData): String {
        val sb = StringOptimizer.obtainStringBuilder()
                .append(data.type)
                .append('_')
                .append(data.classifyType)
                .append('_')
                .append(data.data.id)
        StringOptimizer.recycleStringBuilder(sb)
        return sb.toString()
    }

    private class StartDownloadRunnable(val data: SoundAndBGMData) : Runnable {
        override fun run() {
            // A file already on disk skips the download: success with code 0 is posted on the UI
            // thread and no task is created.
            if (isInDownloadTask(data)) {
                ThreadManager2.getUiHandler().post {
                    notifyListenerResult(data, true, 0)
                }
            } else {
                val downloadTask = RecordingSoundDownloadTask(data)
                // Stored before realStart; a task already held under the same key is kept and
                // no second task is started.
                if (downloadTasMap.putIfAbsent(buildTaskKey(data), downloadTask) != null) {
                    return
                }
                // The listener is attached before realStart, so callbacks the task fires after it
                // starts reach this manager.
                downloadTask.addTaskListener(downloadListener)
                downloadTask.realStart()
            }
        }
    }

    private class DownloadListener2 : SimpleTaskContainerListener() {
        /**
         * Listeners are notified before the map entry is removed, so getDownloadProgress still
         * finds the task during downloadFinish.
         */
        override fun onTaskComplete(task: BaseTask) {
            if (task is RecordingSoundDownloadTask) {
                LogUtil.debug(TAG, "downloadListener onTaskComplete, taskData = ${task.soundAndBGMData}")
                notifyListenerResult(task.soundAndBGMData, true, 0)
                task.removeTaskListener(this)
                downloadTasMap.remove(buildTaskKey(task.soundAndBGMData))
            }

        }

        /**
         * Removing the entry after a failure lets a later downloadSoundFile call for the same item
         * start a fresh task.
         */
        override fun onTaskFailed(task: BaseTask) {
            if (task is RecordingSoundDownloadTask) {
                LogUtil.debug(TAG, "downloadListener onTaskFailed, taskData = ${task.soundAndBGMData}")
                notifyListenerResult(task.soundAndBGMData, false, -1)
                task.removeTaskListener(this)
                downloadTasMap.remove(buildTaskKey(task.soundAndBGMData))
            }
        }

        /**
         * Progress is only forwarded; the listener and the map entry stay until the task completes
         * or fails.
         */
        override fun onTaskProgressReceived(task: BaseTask) {
            if (task is RecordingSoundDownloadTask) {
                LogUtil.debug(TAG, "downloadListener onTaskProgressReceived, taskData = ${task.soundAndBGMData}, progress = ${task.getProgress()}")
                notifyListenerProgress(task.soundAndBGMData, task.getProgress())
            }
        }
    }
}
