package com.tencent.dorlevel.download.comics.task

import android.content.Context
import com.tencent.hybrid.NetType
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.nijigen.R
import com.tencent.dorlevel.download.common.ComicDownloadUtils
import com.tencent.dorlevel.download.common.FileTaskConsumer
import com.tencent.dorlevel.download.common.FileTaskProvider
import com.tencent.dorlevel.download.common.SectionTaskProvider
import com.tencent.dorlevel.download.comics.db.ComicDBHelper
import com.tencent.dorlevel.download.comics.db.ComicData
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.GlobalEventManager.AccountState
import com.tencent.dorlevel.event.GlobalEventManager.AccountStateType
import com.tencent.dorlevel.event.subscribeAccountChange
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.utils.DialogUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ProcessUtil

/**
 * 描述: 漫画下载任务管理
 */

object MyDownloaderManager : BaseDownloadTaskContainer<ComicDownloadTask>() {
    private const val SP_KEY = "MyDownloaderManager"
    private const val SP_STATUS_KEY = "comicDownloadStatus"

    /**
     * section queue
     */
    private val sectionTaskProvider = SectionTaskProvider()
    /**
     * file queue
     */
    private val fileTaskProvider = FileTaskProvider()
    /**
     * file consumer
     */
    private val fileTaskConsumer = FileTaskConsumer()

    init {
        GlobalEventManager.addNetworkStateListener {
            // A drop from Wi-Fi to another connected network pauses a status-1 manager and asks
            // the user; a return to Wi-Fi restarts it unless it is already paused.
            if (it.lastType == NetType.WIFI) {
                // left wifi while downloading: pause and ask the user
                if (it.isConnected && it.type != NetType.WIFI) {
                    if (getStatus() == 1) {
                        pause(true)
                        showNoticeNoWifi()
                    }
                }
            } else {
                if (it.isConnected && it.type == NetType.WIFI) {
                    if (!isPaused()) {
                        start()
                    }
                }
            }
        }
    }

    fun init() {
        LogUtil.debug(getTAG(), "${getLogInfo()} init and user is ${AccountUtil.getUid()} ${ProcessUtil.myProcessName(BaseApplicationLike.gApplicationLike.application)}")
        sectionTaskProvider.setMaxSize(5)
        fileTaskProvider.setMaxSize(5)
        sectionTaskProvider.bindProvider(fileTaskProvider)
        fileTaskProvider.bindProvider(fileTaskConsumer)
        fileTaskConsumer.bindProvider(this)
        recoverDownloadTaskFromDB(RecoverCompleteAction)
        subscribeAccountChange(this) { handlerAccountChanged(it) }
    }

    fun addComicDownloadTask(data: ComicData, completeAction: (() -> Unit)? = null) {
        LogUtil.debug(getTAG(), "${getLogInfo()} addComicDownloadTask sectionSize is ${data.sections?.size ?: "null"}")
        // Sections are sorted in place, so tasks are queued in sort order.
        data.sections?.sort()
        val dbHelper = ComicDBHelper()
        // All four task lists are searched so a known comic gets its new sections appended instead
        // of a second comic task.
        val comicDownloadTask = findComicDownloadTaskForComicId(data.comicId)

        if (comicDownloadTask == null) {
            // if downloading list have not same comicTask
            dbHelper.loadComicData(data.comicId) { AddComicCallback(data, dbHelper, null, completeAction)(it) }
        } else {
            LogUtil.debug(getTAG(), "have same comic in downloading so add sectionTask to it")
            data.sections?.let { sectionList ->
                sectionList.forEach { section ->
                    section.filePath = ComicDownloadUtils.getSectionDataFilePath(section)
                    // Each section is stamped with the current uid, tying it to this account.
                    section.uid = AccountUtil.getUid().toString()
                }
                // Sections are saved before their tasks are queued. When sections is null,
                // completeAction is never called on this path.
                dbHelper.setSections(sectionList)
                sectionList.forEach { section ->
                    comicDownloadTask.addTask(SectionDownloadTask.createSectionDownloadTask(section))
                }
                completeAction?.invoke()
            }
        }

    }

    override fun getLogInfo(): String {
        return "MyDownloadManager"
    }

    override fun updateStatusToDB() {
        val downloadManagerParam = BaseApplicationLike.gApplicationLike.application.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE)
        // The key carries the uid, so each account keeps its own status. The write is synchronous.
        downloadManagerParam.edit().putInt("$SP_STATUS_KEY${AccountUtil.getUid()}", getStatus()).commit()
    }

    private fun handlerAccountChanged(accountState: AccountState) {
        when (accountState.type) {
            AccountStateType.LOGIN -> {
                LogUtil.debug(getTAG(), "user login ${AccountUtil.getUid()}")
                recoverDownloadTaskFromDB(LoginRecoverAction)
            }
            AccountStateType.LOGOUT -> {
                LogUtil.debug(getTAG(), "user logout and ${getLogInfo()} close")
                // On logout, all tasks are deleted and the queues closed. recover() then clears
                // the close flag and sets status 4, so the manager is usable at the next login.
                deleteAll()
                fileTaskProvider.close()
                sectionTaskProvider.close()
                fileTaskConsumer.close()
                recover()
            }
            else -> {
            }
        }
    }

    private fun recover() {
        setClose(false)
        setStatus(4, false, false)
    }

    private fun showNoticeNoWifi() {
        // Without a current activity, no dialog is shown and the download just stays paused.
        GlobalEventManager.currentActivityRef()?.get()?.let { activity ->
            DialogUtils.createTwoButtonDialog(activity, null, activity.getString(R.string.download_flow_net_description),
                    activity.getString(R.string.cancel), activity.getString(R.string.continued),
                    NoWifiCancelListener, NoWifiContinueListener).show()
        }
    }

    private fun recoverDownloadTaskFromDB(action: ((Boolean) -> Unit)? = null) {
        // State is reset before tasks are reloaded from the database.
        recover()
        val dbHelper = ComicDBHelper()
        dbHelper.loadComicData { RecoverDbCallback(action, dbHelper)(it) }
    }

    private fun findComicDownloadTaskForComicId(comicId: String): ComicDownloadTask? {
        // Lists are checked paused, waiting, finished, then running; the first match wins.
        pausedTasks.forEach {
            if (it is ComicDownloadTask) {
                if (it.getComicData()?.comicId == comicId) {
                    return it
                }
            }
        }
        waitingTasks.forEach {
            if (it is ComicDownloadTask) {
                if (it.getComicData()?.comicId == comicId) {
                    return it
                }
            }
        }
        finishedTasks.forEach {
            if (it is ComicDownloadTask) {
                if (it.getComicData()?.comicId == comicId) {
                    return it
                }
            }
        }
        runningTasks.forEach {
            if (it is ComicDownloadTask) {
                if (it.getComicData()?.comicId == comicId) {
                    return it
                }
            }
        }
        return null
    }

    override fun isCanGetData(): Boolean {
        // Data is handed out only in status 1 and only while tasks are waiting.
        return getStatus() == 1 && waitingTasks.isNotEmpty()
    }
}
