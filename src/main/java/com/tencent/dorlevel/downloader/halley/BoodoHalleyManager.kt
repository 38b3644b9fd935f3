/*
 * Starts file downloads through the Halley downloader and fills in a default directory and file
 * name when the caller leaves them blank. The object's init block sets up DownloaderManager once,
 * using parameters from getInitParams. Each download call then builds its own downloader instance
 * from the same parameters. A listener created for each call logs every stage, forwards start,
 * progress, failure and success to the optional BoodoDownloadTaskCallback, and hands the finished
 * task back to the downloader on an IO thread. If the downloader already holds a task with the
 * same URL, that task is resumed and returned instead of creating a new one.
 */
package com.tencent.dorlevel.downloader.halley

import com.tencent.caster.lib.StringOptimizer
import com.tencent.halley.DownloaderManager
import com.tencent.halley.HalleyInitParam
import com.tencent.halley.downloader.DownloaderTask
import com.tencent.dorlevel.AppConfig
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import java.io.File

object BoodoHalleyManager {

    private const val APP_ID = 3208
    private const val SAVE_DIR = "HalleyDownloads"
    private const val TAG = "BoodoHalleyManager"

    /**
     * Built from the application, APP_ID, the current uid as text and the app key; both init and
     * every download call this, so the uid is read again each time.
     */
    fun getInitParams(): HalleyInitParam =
        HalleyInitParam(
            BaseApplicationLike.getBaseApplication().application,
            APP_ID,
            AccountUtil.getUid().toString(),
            AppConfig.appKey
        )

    /**
     * Runs once, on first access to the object, so the global manager is set up before any
     * download call creates its own instance.
     */
    init {
        DownloaderManager.init(getInitParams())
    }

    fun download(
        url: String,
        saveDir: String = "",
        saveName: String = "",
        callback: BoodoDownloadTaskCallback?
    ): DownloaderTask? {
        var newSaveDir = saveDir
        var newSaveName = saveName

        // A blank URL returns null before any directory, name or downloader is prepared.
        if (url.isBlank()) return null

        // Both branches build a path ending in a separator, such as the cache directory followed
        // by HalleyDownloads and a trailing separator.
        if (newSaveDir.isBlank()) {
            val context = BaseApplicationLike.getBaseApplication().application
            // Prefer the external cache directory, fall back to the internal one
            newSaveDir =
                    if (context.externalCacheDir == null)
                        StringOptimizer.obtainStringBuilder()
                            .append(context.cacheDir.absolutePath)
                            .append(File.separator)
                            .append(SAVE_DIR)
                            .append(File.separator)
                            .also { StringOptimizer.recycleStringBuilder(it) }
                            .toString()
                    else
                        StringOptimizer.obtainStringBuilder()
                            .append(context.externalCacheDir.absolutePath)
                            .append(File.separator)
                            .append(SAVE_DIR)
                            .append(File.separator)
                            .also { StringOptimizer.recycleStringBuilder(it) }
                            .toString()
        }

        if (newSaveName.isBlank()) {
            // Takes the text after the last slash, so "a/b/c.zip" gives "c.zip" and a URL ending
            // in a slash gives an empty name; a URL with no slash gets "file_" plus the current
            // time in milliseconds.
            newSaveName =
                    if (url.contains("/"))
                        url.substring(url.lastIndexOf("/") + 1)
                    else
                        StringOptimizer.obtainStringBuilder()
                            .append("file_")
                            .append(System.currentTimeMillis())
                            .also { StringOptimizer.recycleStringBuilder(it) }
                            .toString()
        }

        val downloader = DownloaderManager.newInstance(getInitParams())
        val listener = object : HalleyDownloaderTaskListener() {

            override fun onTaskStartedMainloop(task: DownloaderTask) {
                LogUtil.info(
                    TAG,
                    StringOptimizer.obtainStringBuilder()
                        .append("[halley] download ")
                        .append(url)
                        .append(" started.")
                        .also { StringOptimizer.recycleStringBuilder(it) }
                        .toString()
                )
                callback?.onStart()
            }

            override fun onTaskReceivedMainloop(task: DownloaderTask) {
                // Progress is divided by 100, so a task progress of 45 reaches the callback as
                // 0.45.
                callback?.onReceive(task.progress.div(100f), task.speed)
            }

            override fun onTaskFailedMainloop(task: DownloaderTask) {
                LogUtil.error(
                    TAG,
                    StringOptimizer.obtainStringBuilder()
                        .append("[halley] download ")
                        .append(url)
                        .append(" failed: code=")
                        .append(task.errorCode)
                        .append(", msg=")
                        .append(task.failInfo)
                        .also { StringOptimizer.recycleStringBuilder(it) }
                        .toString()
                )
                // The callback hears of the failure first; the task is then handed back to the
                // downloader on an IO thread, with true marking the failed case.
                callback?.onFailed(task.errorCode, task.failInfo)
                ThreadManager2.executeOnIOTask {
                    downloader.onTaskFinished(task, true)
                }
            }

            override fun onTaskCompletedMainloop(task: DownloaderTask) {
                LogUtil.info(
                    TAG,
                    StringOptimizer.obtainStringBuilder()
                        .append("[halley] download ")
                        .append(url)
                        .append(" success, cost time=")
                        .append(task.costTime)
                        .also { StringOptimizer.recycleStringBuilder(it) }
                        .toString()
                )
                // This is only scheduled, so onSuccess below may run before onTaskFinished(task,
                // false) does.
                ThreadManager2.executeOnIOTask {
                    downloader.onTaskFinished(task, false)
                }
                callback?.onSuccess(File(task.savePath), task.costTime)
            }
        }

        try {
            // Lists the tasks of this call's new downloader instance; a null list leads straight
            // to creating a task.
            val allTasks = downloader.tasks
            return if (allTasks != null) {
                // Reuse an existing task for the same URL if there is one
                val task = allTasks.firstOrNull {
                    it.url == url
                }

                // A reused task keeps the listener it was created with, and this call's saveDir
                // and saveName are not applied to it; the listener and callback built here are
                // used only for a new task.
                if (task != null) {
                    LogUtil.info(TAG, "[halley] task has been exist, resume it.")
                    task.resume()
                }

                task ?: downloader.createTask(url, newSaveDir, newSaveName, listener).also {
                    LogUtil.info(TAG, "[halley] task has not been exist, create new.")
                    downloader.addTask(it)
                }
            } else {
                downloader.createTask(url, newSaveDir, newSaveName, listener).also {
                    LogUtil.info(TAG, "[halley] task has not been exist, create new.")
                    downloader.addTask(it)
                }
            }
        } catch (e: Exception) {
            // Any exception from listing, creating or adding tasks is logged and becomes a null
            // return, the same result a blank URL gives.
            LogUtil.error(
                TAG,
                StringOptimizer.obtainStringBuilder()
                    .append("[halley] create task or add task failed: ")
                    .append(e.message)
                    .also { StringOptimizer.recycleStringBuilder(it) }
                    .toString()
            )
            return null
        }
    }
}
