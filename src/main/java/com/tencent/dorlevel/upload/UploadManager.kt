/*
 * Keeps a queue of publish tasks and runs them one at a time. addMediaTask stores each task
 * through DaoImpl and appends it to taskList. triggerTask then posts the head of the queue to the
 * publish thread, and runningTask blocks a second start until a PublishTaskListener callback
 * clears it. The callbacks update the queue, post RxBus PublishEvents and start the next task. An
 * account login reloads the queue from storage, and a logout stops the running task and clears the
 * queue. Activity lifecycle callbacks track which activity can host the Wi-Fi confirmation dialog.
 */
package com.tencent.dorlevel.upload

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.data.interfaces.DaoImpl
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.event.subscribeAccountChange
import com.tencent.dorlevel.publisher.AddLabelsActivity
import com.tencent.dorlevel.publisher.PublisherActivity
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.upload.job.UploadState
import com.tencent.dorlevel.utils.DialogUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.NetworkUtil
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.dorlevel.utils.view.toArrayList
import com.tencent.dorlevel.utils.view.toStringExt
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Vector
import org.json.JSONArray

/**
 * A singleton that is also the listener of every queued task: triggerFirstTask sets it as the
 * task's listener, so the start, progress, success, failure and cancel callbacks come back here.
 */
class UploadManager private constructor() : PublishTaskListener {
    companion object {
        const val UPLOAD_TAG = "upload"
        private const val TAG = "upload.UploadManager"
        /**
         * Only hasReachCountLimit reads this cap; addMediaTask appends without checking it.
         */
        private const val MAX_TASK_COUNT = 5
        private var sInstance: UploadManager? = null

        /**
         * Creates the instance lazily on the first call, so the init block runs at that point: it
         * loads stored tasks and registers the lifecycle and account subscriptions.
         */
        fun getInstance(): UploadManager {
            if (sInstance == null) {
                sInstance = UploadManager()
            }
            return sInstance!!
        }
    }

    /**
     * The queued task that has been handed to the publish thread. While it is non-null,
     * triggerTask refuses to start another. It is cleared on success, failure, cancel and logout.
     */
    private var runningTask: PublishTask? = null
    /**
     * The queue in order of addition; its head is the next task to run. Vector methods are
     * synchronized, and initTaskList fills it on the publish thread while the other methods touch
     * it from their callers' threads.
     */
    val taskList = Vector<PublishTask>()
    /**
     * The activity that was current when a PublisherActivity was created. It is preferred as the
     * dialog host. Both references are weak, so this long-lived singleton does not keep finished
     * activities in memory.
     */
    private var pubLastActivityRef: WeakReference<Activity>? = null
    private var currentActivityRef: WeakReference<Activity>? = null
    /**
     * Never reassigned in this class, so adding, finishing or cancelling a task always tries to
     * start the next one.
     */
    private var isAutoTrigger = true

    private var app: Application

    /**
     * app must be assigned before subscribeActivityLifeCycle, which registers callbacks on it.
     */
    init {
        app = BaseApplicationLike.getBaseApplication().application
        initTaskList()
        subscribeActivityLifeCycle()
        subscribeAccountChange(this) { state -> handleAccountChange(state) }
    }

    /**
     * LOGIN reloads the stored tasks. LOGOUT terminates the running task and empties the in-memory
     * queue only; the stored rows stay and come back on the next login.
     */
    private fun handleAccountChange(state: GlobalEventManager.AccountState) {
        LogUtil.w(TAG, "handle account change event. account.state =  " + state.type)
        when (state.type) {
            GlobalEventManager.AccountChangeType.LOGIN -> {
                initTaskList()
            }
            GlobalEventManager.AccountChangeType.LOGOUT -> {
                runningTask?.let {
                    it.terminateTask()
                    runningTask = null
                }
                taskList.clear()
                RxBus.post(PublishEvent(1))
            }
        }
    }

    private fun subscribeActivityLifeCycle() {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Android creates an activity before starting it, so at this point currentActivityRef
            // still points to the screen that opened the publisher.
            override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
                activity?.apply {
                    if (activity is PublisherActivity) {
                        pubLastActivityRef = currentActivityRef
                        LogUtil.i(TAG, "save publisher last activity.")
                    }
                }
            }

            // Every started activity becomes the current one, and it is the fallback host for the
            // Wi-Fi dialog.
            override fun onActivityStarted(activity: Activity?) {
                activity?.apply {
                    currentActivityRef = WeakReference(activity)
                    LogUtil.i(TAG, "current activity is " + activity.localClassName)
                }
            }

            override fun onActivityResumed(activity: Activity?) {
            }

            override fun onActivityPaused(activity: Activity?) {
            }

            override fun onActivityStopped(activity: Activity?) {
            }

            // Once the publisher is gone, the dialog falls back to currentActivityRef.
            override fun onActivityDestroyed(activity: Activity?) {
                activity?.apply {
                    if (activity is PublisherActivity) {
                        pubLastActivityRef = null
                        LogUtil.i(TAG, "clear publisher last activity.")
                    }
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
            }

        })
    }

    /**
     * Runs on the publish thread. It replaces the queue with every stored PublishData row and
     * wraps type 5 rows in DubPublishTask and all others in PublishTask. runningTask is left
     * unchanged.
     */
    private fun initTaskList() {
        ThreadManager.getPubThreadHandler().post {
                val result = DaoImpl(PublishData().javaClass, "Laputa_DB", true).queryBuilder()?.list()
                taskList.clear()
                result?.forEach {
                    // No upload is in progress right after a reload, so UPLOADING and PAUSED rows
                    // go back to INIT and can be started again.
                    if (it.state == UploadState.UPLOADING.ordinal || it.state == UploadState.PAUSED.ordinal) {
                        it.state = UploadState.INIT.ordinal
                    }
                    if (it.type == 5) {
                        DubPublishTask(it)
                    } else {
                        PublishTask(it)
                    }.apply {
                        taskList.add(this)
                        LogUtil.d(TAG, "init task list. add task : $it")
                    }
                }
                // An empty result posts no event.
                if (taskList.isNotEmpty()) {
                    RxBus.post(PublishEvent(1))
            }
        }
    }

    /**
     * Stores the row first, then enqueues it. triggerTask starts it only when nothing is running
     * and it is the head; otherwise it waits its turn.
     */
    fun addMediaTask(data: PublishData) {
        LogUtil.buryPoint(TAG, "[ID64753587] addMediaTask action=add media task.;data=$data")
        DaoImpl(PublishData().javaClass, "Laputa_DB", true).apply {
            insert(data)
            (if (data.type == 5) {
                DubPublishTask(data)
            } else {
                PublishTask(data)
            }).apply {
                taskList.add(this)
                if (isAutoTrigger) {
                    triggerTask()
                }
            }
        }
        RxBus.post(PublishEvent(1))
    }

    /**
     * Text tasks skip the queue and the database. The task is posted straight to the publish
     * thread with the caller's listener, and runningTask is never set for it.
     */
    fun addTextTask(data: PublishData, listener: PublishTaskListener?) {
        LogUtil.buryPoint(TAG, "[ID64753587] addTextTask action=add text task.;data=$data")
        PublishTask(data).apply {
            this.listener = listener
            ThreadManager.getPubThreadHandler().post(this)
        }
    }

    /**
     * Updates the stored row and swaps the data into the queued task with the same id, then
     * retriggers. Only the first match is changed. With no match, only the database is updated.
     */
    fun updateMediaTask(data: PublishData) {
        LogUtil.buryPoint(TAG, "[ID64753587] updateMediaTask action=update media task.;data=$data")
        DaoImpl(PublishData().javaClass, "Laputa_DB", true).update(data)
        for (task in taskList) {
            if (task.taskInfo.id == data.id) {
                task.taskInfo = data
                triggerTask()
                break
            }
        }
    }

    /**
     * Turns a queued task into a text task. Example: queue [A(id 7), B] and data id 7 leave the
     * queue as [B]; the row is deleted and the data runs through addTextTask.
     */
    fun updateTextTask(data: PublishData, listener: PublishTaskListener?) {
        LogUtil.buryPoint(TAG, "[ID64753587] updateTextTask action=update text task.;data=$data")
        for ((index, taskData) in taskList.withIndex()) {
            if (taskData.taskInfo.id == data.id) {
                taskList.removeAt(index)
                break
            }
        }
        RxBus.post(PublishEvent(1))

        DaoImpl(PublishData().javaClass, "Laputa_DB", true).delete(data)
        addTextTask(data, listener)
    }

    /**
     * Starts the queue head only when nothing is running, the queue is not empty and the network
     * is up. Otherwise it logs, and in the no-network case it also shows a toast.
     */
    fun triggerTask(checkWifi: Boolean = true) {
        LogUtil.buryPoint(TAG, "[ID64753587] triggerTask checkWifi=$checkWifi")
        if (runningTask != null) {
            LogUtil.buryPoint(TAG, "[ID64753587] triggerTask status=failed because there ia a task running.")
            return
        }
        // A snapshot, so the dialog callback below refers to the head as it was when the dialog
        // opened.
        val taskCopyList = Vector<PublishTask>(taskList)
        if (taskCopyList.isEmpty()) {
            LogUtil.buryPoint(TAG, "[ID64753587] triggerTask result=fail;msg=failed because task list is empty.")
            return
        }
        if (!NetworkUtil.isNetworkAvailable()) {
            LogUtil.buryPoint(TAG, "[ID64753587] triggerTask result=fail;msg=failed because no net")
            ToastUtil.show(app.applicationContext, app.resources.getString(R.string.upload_failed), 2)
            return
        }

        // Only a head of type 3 or 4 needs confirmation, and only when checkWifi is true and Wi-Fi
        // is off. Passing false skips the dialog.
        if ((taskCopyList[0].taskInfo.type == 3 || taskCopyList[0].taskInfo.type == 4)
                && checkWifi && !NetworkUtil.isWifiConnection) {
            // If neither activity is still alive, no dialog is shown and nothing starts until
            // triggerTask is called again.
            val activity = pubLastActivityRef?.get() ?: currentActivityRef?.get()
            activity?.let {
                DialogUtils.createCustomDialog(activity)
                    .setMessage(activity.getString(R.string.auto_upload_confirm))
                    .setPositiveButton(R.string.ok, DialogInterface.OnClickListener { _, _ ->
                        if (runningTask == null && taskList.contains(taskCopyList[0])) {
                            // Time passes while the dialog is open, so it checks again that no
                            // task has started and that this one was not cancelled.
                            triggerFirstTask(taskCopyList[0])
                        }
                    })
                    .setNegativeButton(R.string.cancel, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                    .show()
            }
        } else {
            triggerFirstTask(taskCopyList[0])
        }
    }

    /**
     * The listener is set before posting so the task's callbacks reach this manager. runningTask
     * is set on the caller's thread.
     */
    private fun triggerFirstTask(task: PublishTask) {
        task.listener = this
        ThreadManager.getPubThreadHandler().post(task)
        runningTask = task
    }

    /**
     * Acts only on a running task in UPLOADING state. The report is sent only when pause was
     * actually called.
     */
    fun pauseTask() {
        LogUtil.buryPoint(TAG, "[ID64753587] pauseTask action=enter")
        runningTask?.apply {
            if (taskInfo.state == UploadState.UPLOADING.ordinal) {
                pause()
                val postType = taskInfo.reportPostType
                ReportManager.reportBizData("103", null, null, null, "2", "20388", null, null, "21", postType, null,
                    taskInfo.productId.toStringExt(), taskInfo.musicId.toStringExt(), null, null, 0L, null, 0,
                    null, null, null, null, null, "17")
            }
        }
    }

    /**
     * Acts only on a PAUSED running task. The report is sent only in that case.
     */
    fun restartTask() {
        LogUtil.buryPoint(TAG, "[ID64753587] restartTask action=enter")
        runningTask?.apply {
            if (taskInfo.state == UploadState.PAUSED.ordinal) {
                // pause() is called on the caller's thread, while restart() is posted to the
                // publish thread where the task runs.
                ThreadManager.getPubThreadHandler().post { restart() }
                val postType = taskInfo.reportPostType
                ReportManager.reportBizData("103", null, null, null, "2", "20389", null, null, "21", postType, null,
                    taskInfo.productId.toStringExt(), taskInfo.musicId.toStringExt(), null, null, 0L, null, 0,
                    null, null, null, null, null, "17")
            }
        }
    }

    /**
     * Only an ERROR head is retried. onTaskFailed cleared runningTask but left the task at the
     * head, so resetting it to INIT and triggering picks it up again, subject to the network and
     * Wi-Fi checks.
     */
    fun retryTask() {
        LogUtil.buryPoint(TAG, "[ID64753587] retryTask action=enter")
        if (taskList.isNotEmpty()) {
            if (taskList[0].taskInfo.state == UploadState.ERROR.ordinal) {
                taskList[0].taskInfo.state = UploadState.INIT.ordinal
                triggerTask()
                val postType = taskList[0].taskInfo.reportPostType
                ReportManager.reportBizData("103", null, null, null, "2", "20386", null, null, "21", postType, null,
                    taskList[0].taskInfo.productId.toStringExt(), taskList[0].taskInfo.musicId.toStringExt(),
                    null, null, 0L, null, 0, null, null, null, null, null, "17")
            }
        }
    }

    /**
     * The target is the argument, else the running task, else the queue head. An empty queue
     * returns without a report.
     */
    fun cancelTask(targetTask: PublishTask? = null) {
        LogUtil.buryPoint(TAG, "[ID64753587] cancelTask action=enter;task=${targetTask?.taskInfo}")
        val task = targetTask ?: runningTask ?: if (taskList.isEmpty()) {
            LogUtil.buryPoint(TAG, "[ID64753587] cancelTask result=fail;msg=cancel task failed cause no target task")
            return
        } else {
            taskList[0]
        }

        // For the running task, only cancel() is called here; the queue and database are not
        // touched in this method.
        if (task == runningTask) {
            LogUtil.buryPoint(TAG, "[ID64753587] cancelTask msg=cancel task is equal to runningTask")
            runningTask?.cancel()
        } else {
            LogUtil.buryPoint(TAG, "[ID64753587] cancelTask msg=cancel task is not equal to runningTask")
            // A queued task that is not running is removed at once through onTaskCanceled. A task
            // that is not in the list is skipped, but the report below is still sent.
            if (task != null && taskList.contains(task)) {
                onTaskCanceled(task)
            }
        }

        // Falls back to an empty post type when no task data is available.
        val postType = task?.taskInfo?.reportPostType ?: ""
        ReportManager.reportBizData("103", null, null, null, "2", "20385", null, null, "21", postType, null,
            task?.taskInfo?.productId.toStringExt(), task?.taskInfo?.musicId.toStringExt(), null, null, 0L, null, 0,
            null, null, null, null, null, "17")
    }

    /**
     * Start, progress and pause all post a type 2 event carrying the task.
     */
    override fun onTaskStart(task: PublishTask) {
        LogUtil.buryPoint(TAG, "[ID64753587] onTaskStart task.taskInfo.title=${task.taskInfo?.title}")
        RxBus.post(PublishEvent(2, task))
    }

    override fun onTaskProgress(task: PublishTask) {
        LogUtil.buryPoint(TAG, "[ID64753587] onTaskProgress task.taskInfo.title=${task.taskInfo?.title}")
        RxBus.post(PublishEvent(2, task))
    }

    override fun onTaskPaused(task: PublishTask) {
        LogUtil.buryPoint(TAG, "[ID64753587] onTaskPaused task.taskInfo.title=${task.taskInfo?.title}")
        RxBus.post(PublishEvent(2, task))
    }

    /**
     * runningTask is cleared before triggerTask so the next head can start. The queue entry is
     * removed here, the files are deleted and a report is sent for type 3 tasks. The stored row is
     * not deleted in this method.
     */
    override fun onTaskSuccess(task: PublishTask) {
        LogUtil.buryPoint(TAG, "[ID64753587] onTaskSuccess name=UploadManagerTaskCallBack;task.taskInfo.title=${task.taskInfo?.title}"
                + ";task.taskInfo.comicSectionId=${task.taskInfo?.comicSectionId}"
                + ";task.taskInfo.content.length=${task.taskInfo?.content?.length}"
                + ";task.taskInfo.extra=${task.taskInfo?.extra}"
                + ";task.taskInfo.labels.length=${task.taskInfo?.labels?.length}"
                + ";task.taskInfo.labels=${task.taskInfo?.labels}"
                + ";task.taskInfo.media=${task.taskInfo?.media}"
                + ";task.taskInfo.musicId=${task.taskInfo?.musicId}"
                + ";task.taskInfo.productId=${task.taskInfo?.productId}"
                + ";task.taskInfo.recordingId=${task.taskInfo?.recordingId}"
                + ";result=succ;")
        taskList.remove(task)
        runningTask = null
        if (task.taskInfo.type == 5) {
            ToastUtil.show(app.applicationContext, app.getString(R.string.recording_publish_success), 1)
        } else {
            ToastUtil.show(app.applicationContext, app.getString(R.string.upload_success_tip), 1)
        }
        // labels holds a JSON array string. A parse failure is only logged, and the rest of the
        // success path still runs.
        task.taskInfo.labels?.let {
            try {
                saveHistoryLabels(JSONArray(it).toArrayList())
            } catch (e: Exception) {
                LogUtil.d(TAG, e.message)
            }
        }
        val bundle = Bundle()
        bundle.putBoolean("key_is_task_success", true)
        // Carries key_is_task_success so listeners can tell this event from other type 1 events.
        RxBus.post(PublishEvent(1, null, bundle))
        if (isAutoTrigger) {
            triggerTask()
        }
        deletePublishContent(task.taskInfo)
        if (task.taskInfo.type == 3) {
            report(task.taskInfo)
        }
    }

    /**
     * Maps videoType 3 to "1", 1 to "2" and anything else to "3". screenAttr is "1" only when the
     * width is strictly greater than the height: 1920x1080 gives "1", while 1080x1080 gives "2".
     */
    private fun report(taskInfo: PublishData) {
        taskInfo.apply {
            val videoAttr = when (videoType) {
                3 -> "1"
                1 -> "2"
                else -> "3"
            }
            val screenAttr = if (videoWidth > videoHeight) "1" else "2"
            ReportManager.reportBizData("244", null, null, null, "4",
                "40140", videoAttr, screenAttr, null, null, null, null, null,
                null, null, 0L, null, 0, null, null, null, null, null, null)
        }
    }

    /**
     * History is stored as labels each followed by "|-|", with the oldest first. Example: stored
     * "a|-|b|-|" and new [b, c] give [a, b] after parsing, then b moves to the end and c is
     * appended, so "a|-|b|-|c|-|" is saved.
     */
    private fun saveHistoryLabels(labels: ArrayList<String>?) {
        if (labels.isNullOrEmpty()) {
            return
        }
        val sp = app.getSharedPreferences(AddLabelsActivity.SP_LABELS_HISTORY_NAME, Context.MODE_PRIVATE)
        val spLabels = sp.getString(AddLabelsActivity.SP_KEY_HISTORY_LABELS, "")
        var currLabels = mutableListOf<String>()
        if (spLabels != null && spLabels.isNotEmpty()) {
            val historyLabels = spLabels.split("|-|")
            for (label in historyLabels) {
                // The trailing separator leaves an empty last element after split, and this check
                // drops it.
                if (label != "|-|" && label != "") {
                    currLabels.add(label)
                }
            }
        }
        for (label in labels) {
            if (!currLabels.contains(label)) {
                currLabels.add(label)
            } else {
                currLabels.remove(label)
                currLabels.add(label)
            }
        }
        // keep only the 50 most recent labels
        if (currLabels.size > 50) {
            currLabels = currLabels.subList(currLabels.size - 50, currLabels.size)
        }

        val editor = sp.edit()
        if (currLabels.isNotEmpty()) {
            val strBuffer = StringBuffer()
            for (label in currLabels) {
                strBuffer.append(label).append("|-|")
            }

            editor.putString(AddLabelsActivity.SP_KEY_HISTORY_LABELS, strBuffer.toString())
        }

        editor.apply()
    }

    /**
     * Clears runningTask but keeps the task in the queue and the database, and does not trigger
     * the next task. The failed task stays at the head until retryTask or cancelTask. Type 5 shows
     * a fixed message; other types show errMsg.
     */
    override fun onTaskFailed(task: PublishTask, errCode: Int, errMsg: String) {
        LogUtil.buryPoint(TAG, "[ID64753587] onTaskFailed name=UploadManagerTaskCallBack;task.taskInfo.title=${task.taskInfo?.title}"
                + ";task.taskInfo.comicSectionId=${task.taskInfo?.comicSectionId}"
                + ";task.taskInfo.content.length=${task.taskInfo?.content?.length}"
                + ";task.taskInfo.extra=${task.taskInfo?.extra}"
                + ";task.taskInfo.labels=${task.taskInfo?.labels}"
                + ";task.taskInfo.media=${task.taskInfo?.media}"
                + ";task.taskInfo.musicId=${task.taskInfo?.musicId}"
                + ";task.taskInfo.productId=${task.taskInfo?.productId}"
                + ";task.taskInfo.recordingId=${task.taskInfo?.recordingId}"
                + ";errCode=$errCode"
                + ";errMsg=$errMsg"
                + ";result=fail;")
        runningTask = null
        if (task.taskInfo.type == 5) {
            ToastUtil.show(app.applicationContext, app.getString(R.string.recording_publish_failed), 2)
        } else {
            ToastUtil.show(app.applicationContext, errMsg, 2)
        }
        RxBus.post(PublishEvent(2, task))
    }

    override fun onTaskCanceled(task: PublishTask) {
        LogUtil.buryPoint(TAG, "[ID64753587] onTaskCanceled task.taskInfo.title=${task.taskInfo?.title}")
        // The index must be read before removal: auto-trigger applies only when the cancelled task
        // was the head.
        val shouldTrigger = taskList.indexOf(task) == 0 && isAutoTrigger
        taskList.remove(task)
        if (runningTask == task) {
            runningTask = null
        }
        // Unlike success, cancelling also deletes the stored row, so the task does not come back
        // on reload.
        DaoImpl(PublishData().javaClass, "Laputa_DB", true).delete(task.taskInfo)
        ToastUtil.show(app.applicationContext, "已取消发布", 1)
        RxBus.post(PublishEvent(1))
        if (shouldTrigger) {
            triggerTask()
        }
        deletePublishContent(task.taskInfo)
    }

    /**
     * Returns the queue head, or null when the queue is empty.
     */
    fun getFirstTask(): PublishTask? {
        return if (taskList.isNotEmpty()) {
            taskList[0]
        } else {
            null
        }
    }

    /**
     * Compares for equality with the cap, so a queue that somehow grew beyond it would report
     * false.
     */
    fun hasReachCountLimit(): Boolean {
        return taskList.size == MAX_TASK_COUNT
    }

    /**
     * Does nothing when deletePath is null or empty. Otherwise it deletes the path and anything
     * under it.
     */
    private fun deletePublishContent(taskData: PublishData) {
        if (!TextUtils.isEmpty(taskData.deletePath)) {
            // file removal runs on the IO executor
            ThreadManager.executeOnIOExecutor {
                taskData.deletePath?.let { File(it).deleteRecursively() }
            }
        }
    }
}
