/*
 * Keeps the comic download queue of the signed-in account: each comic becomes a task of this
 * single manager, which feeds a chain of section and file stages that pull work from it. Tasks are
 * rebuilt from the comic database at start and on sign-in. On sign-out everything is deleted and
 * the stages are closed. The manager's status is stored per account in shared preferences, and a
 * status of 1 at the last visit restarts downloading once the saved tasks are back. Database
 * results return through callback objects that touch the manager only on the main thread.
 */
package com.tencent.dorlevel.download.comics.task

import android.content.Context
import android.content.DialogInterface
import com.tencent.hybrid.NetType
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.download.common.Utils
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
import com.tencent.dorlevel.thread.ThreadManager2

/**
 * 描述: 漫画下载任务管理
 */

object MyDownloaderManager : BaseDownloadTaskContainer<ComicDownloadTask>() {
    /**
     * These two strings, joined with the user id, form the preference key that updateStatusToDB
     * writes and savedStatus reads with the same literal values; changing one side alone loses the
     * saved status.
     */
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

    /**
     * The branch is chosen by the previous network type. From Wi-Fi to a connected non-Wi-Fi
     * network with status 1, downloads pause and the dialog appears; from any other type to
     * connected Wi-Fi, start() runs unless isPaused() is true. A disconnect, or a move between two
     * non-Wi-Fi networks, does nothing.
     */
    init {
        GlobalEventManager.addNetworkStateListener {
            if (it.lastType == NetType.WIFI) {
                // left wifi while downloading: pause and ask the user
                if (it.isConnected && it.type != NetType.WIFI) {
                    if (status == 1) {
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

    /**
     * The stages are linked before recovery starts, so the saved tasks arrive at a complete chain;
     * whether start() follows is left to RecoverCompleteAction and the saved status.
     */
    fun init() {
        LogUtil.debug(TAG, "${getLogInfo()} init and user is ${AccountUtil.getUid()} ${ProcessUtil.myProcessName(BaseApplicationLike.gApplicationLike.application)}")
        // comics -> their sections -> the sections' pictures, each stage pulling from the one before
        fileTaskProvider.setMaxSize(5)
        fileTaskConsumer.setMaxSize(5)
        sectionTaskProvider.bindProvider(this)
        fileTaskProvider.bindProvider(sectionTaskProvider)
        fileTaskConsumer.bindProvider(fileTaskProvider)
        recoverDownloadTaskFromDB(RecoverCompleteAction)
        subscribeAccountChange(this) { handlerAccountChanged(it) }
    }

    /**
     * Sorts the new sections, then merges them into a comic already in any of the four task lists
     * or creates a new task. Example: adding sections 3 and 1 of a comic that is already running
     * saves both and appends two section tasks to that comic's task. A comic in no list is first
     * looked up in the database so the callback can keep its stored cover. With a null section
     * list, the existing-comic branch adds nothing and completeAction is not called.
     */
    fun addComicDownloadTask(data: ComicData, completeAction: (() -> Unit)? = null) {
        LogUtil.debug(TAG, "${getLogInfo()} addComicDownloadTask sectionSize is ${data.sectionList?.size ?: "null"}")
        data.sectionList?.sort()
        val dbHelper = ComicDBHelper()
        val comicDownloadTask = findComicDownloadTaskForComicId(data.comicId)

        if (comicDownloadTask == null) {
            // if downloading list have not same comicTask
            dbHelper.loadComicData(AccountUtil.getUid().toString(), data.comicId) { AddComicCallback(data, dbHelper, null, completeAction)(it) }
        } else {
            LogUtil.debug(TAG, "have same comic in downloading so add sectionTask to it")
            data.sectionList?.let { sectionList ->
                sectionList.forEach { section ->
                    section.dirPath = Utils.getSectionDataFilePath(section)
                    section.uin = AccountUtil.getUid().toString()
                }
                // The sections are written with directory and account already stamped before their
                // tasks join the comic. Here the tasks are added on the calling thread, while the
                // new-comic path posts to the main thread.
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

    /**
     * commit() writes synchronously, and the key includes the uid, so each account keeps its own
     * last status.
     */
    override fun updateStatusToDB() {
        val downloadManagerParam = BaseApplicationLike.gApplicationLike.application.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE)
        downloadManagerParam.edit().putInt("$SP_STATUS_KEY${AccountUtil.getUid()}", status).commit()
    }

    /**
     * Sign-in reloads the new account's saved comics. Sign-out deletes all tasks, closes the three
     * stages and then resets through recover(), leaving status 4 and the manager open for the next
     * account. Other state types are ignored.
     */
    private fun handlerAccountChanged(accountState: AccountState) {
        when (accountState.type) {
            AccountStateType.LOGIN -> {
                LogUtil.debug(TAG, "user login ${AccountUtil.getUid()}")
                recoverDownloadTaskFromDB(LoginRecoverAction)
            }
            AccountStateType.LOGOUT -> {
                LogUtil.debug(TAG, "user logout and ${getLogInfo()} close")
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

    /**
     * Reopens the manager and sets status 4, the same value savedStatus falls back to. It runs
     * before each database recovery, so loaded tasks join a manager at status 4 until an action
     * calls start().
     */
    private fun recover() {
        isClose = false
        setStatus(4, false, false)
    }

    /**
     * Without a current activity no dialog appears and the downloads stay paused.
     */
    private fun showNoticeNoWifi() {
        GlobalEventManager.currentActivityRef()?.get()?.let { activity ->
            DialogUtils.createCustomDialog(activity, null, activity.getString(R.string.download_flow_net_description),
                    activity.getString(R.string.cancel), activity.getString(R.string.continued),
                    NoWifiCancelListener, NoWifiContinueListener).show()
        }
    }

    /**
     * recover() runs first so the loaded tasks join a reset manager; the callback reports whether
     * any comic was found.
     */
    private fun recoverDownloadTaskFromDB(action: ((Boolean) -> Unit)? = null) {
        recover()
        val dbHelper = ComicDBHelper()
        dbHelper.loadComicData(AccountUtil.getUid().toString()) { RecoverDbCallback(action, dbHelper)(it) }
    }

    /**
     * Searches paused, waiting, finished and running tasks in that order and returns the first
     * comic task with the id. A finished comic also matches, so new sections go into its existing
     * task.
     */
    private fun findComicDownloadTaskForComicId(comicId: String): ComicDownloadTask? {
        pausedTasks.forEach {
            if (it is ComicDownloadTask) {
                if (it.comicData?.comicId == comicId) {
                    return it
                }
            }
        }
        waitingTasks.forEach {
            if (it is ComicDownloadTask) {
                if (it.comicData?.comicId == comicId) {
                    return it
                }
            }
        }
        finishedTasks.forEach {
            if (it is ComicDownloadTask) {
                if (it.comicData?.comicId == comicId) {
                    return it
                }
            }
        }
        runningTasks.forEach {
            if (it is ComicDownloadTask) {
                if (it.comicData?.comicId == comicId) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * Reports data available only while status is 1 and at least one task waits; after a recovery
     * at status 4 this stays false until start() changes the status.
     */
    override fun isCanGetData(): Boolean {
        return status == 1 && waitingTasks.isNotEmpty()
    }
}

/** The status the manager had when the account last used it (4, paused by the user, when none). */
private fun savedStatus(): Int = BaseApplicationLike.gApplicationLike.application
        .getSharedPreferences("MyDownloaderManager", Context.MODE_PRIVATE)
        .getInt("comicDownloadStatus${AccountUtil.getUid()}", 4)

/**
 * A comic not being downloaded yet: its sections are stamped with their directory and the
 * account, the comic and its sections are saved, and a comic task holding them joins the manager
 * (on the main thread); the comic kept from before (loaded, may be null) keeps its downloaded cover.
 */
private class AddComicCallback(val data: ComicData, val dbHelper: ComicDBHelper, val task: ComicDownloadTask?,
                               val completeAction: (() -> Unit)?) : (ComicData?) -> Unit {
    // A stored cover path is copied only when the new data has none; for example, an empty
    // coverPath with a stored cover keeps the stored path. The database writes happen before the
    // hop to the main thread, where the task is added. addComicDownloadTask passes null for task,
    // so a new ComicDownloadTask is built.
    override fun invoke(loaded: ComicData?) {
        val uin = AccountUtil.getUid().toString()
        data.uin = uin
        if (loaded != null && data.coverPath.isEmpty()) {
            data.coverPath = loaded.coverPath
        }
        data.sectionList?.forEach { section ->
            section.dirPath = Utils.getSectionDataFilePath(section)
            section.uin = uin
        }
        dbHelper.updateComicData(data)
        data.sectionList?.let { dbHelper.setSections(it) }
        ThreadManager2.runOnMainThread {
            MyDownloaderManager.addTask(task ?: ComicDownloadTask(data))
            completeAction?.invoke()
        }
    }
}

/** The comics saved for the account become comic tasks of the manager again (on the main thread). */
private class RecoverDbCallback(val action: ((Boolean) -> Unit)?, val dbHelper: ComicDBHelper) : (List<ComicData>) -> Unit {
    /**
     * Every saved comic becomes a new task; an empty list still calls action, with false.
     */
    override fun invoke(comics: List<ComicData>) {
        ThreadManager2.runOnMainThread {
            comics.forEach { MyDownloaderManager.addTask(ComicDownloadTask(it)) }
            action?.invoke(comics.isNotEmpty())
        }
    }
}

/** After the saved tasks are back at start: the manager goes on if it was downloading when left. */
private object RecoverCompleteAction : (Boolean) -> Unit {
    /**
     * Example: saved status 1 with three comics loaded calls start(); saved status 4, or no
     * comics, leaves the manager at status 4.
     */
    override fun invoke(hasTasks: Boolean) {
        if (hasTasks && savedStatus() == 1) {
            MyDownloaderManager.start()
        }
    }
}

/** After the saved tasks of the account that signed in are back: as at start. */
private object LoginRecoverAction : (Boolean) -> Unit {
    override fun invoke(hasTasks: Boolean) {
        RecoverCompleteAction(hasTasks)
    }
}

/** Off Wi-Fi the user keeps the downloads paused. */
private object NoWifiCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}

/** Off Wi-Fi the user goes on downloading over the other network. */
private object NoWifiContinueListener : DialogInterface.OnClickListener {
    /**
     * start() runs while the network is still not Wi-Fi; the network listener pauses again only on
     * a later move from Wi-Fi to another network.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        MyDownloaderManager.start()
    }
}
