/*
 * Runs one post's publish as a chain of jobs driven by UploadEvents on a shared bus. run first
 * subscribes to the bus on the publish thread's looper and marks the data UPLOADING, then posts a
 * type-1 event with the first job for the post type. Type-1 events hand their job to the
 * UploadContext, while types 2 to 5 record success, failure, progress or pause in the stored
 * PublishData and notify the listener on the UI handler. Since every task sees every UploadEvent,
 * each one filters by its own data, and onTaskFinish ends that subscription.
 */
package com.tencent.dorlevel.upload

import com.tencent.dorlevel.data.interfaces.DaoExt
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.upload.job.UploadAVJob
import com.tencent.dorlevel.upload.job.UploadContext
import com.tencent.dorlevel.upload.job.UploadEvent
import com.tencent.dorlevel.upload.job.UploadImageJob
import com.tencent.dorlevel.upload.job.UploadPostJob
import com.tencent.dorlevel.upload.job.UploadState
import com.tencent.dorlevel.utils.CheckUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.toArrayList
import com.tencent.dorlevel.utils.view.toStringExt
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONArray
import org.json.JSONObject

/**
 * The constructor argument is copied into the lateinit field in init, so taskInfo is set before
 * any method can run.
 */
open class PublishTask(taskInfo: PublishData) : Runnable {

    companion object {
        private const val TAG = "upload.PublishTask"
    }

    lateinit var taskInfo: PublishData

    var listener: PublishTaskListener? = null

    /** The listener told of this task's progress and result (the name subclasses call). */
    fun taskListener(): PublishTaskListener? = listener

    /**
     * Holds the bus subscription made in onTaskStart, and onTaskFinish clears it.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Set in run and read by the success and failure branches for the cost, so a start at 1000 ms
     * and a result at 4500 ms reports 3500.
     */
    private var beginPublishTime: Long = 0

    /**
     * Shared by every job of this task, and pause, restart and cancel act on it.
     */
    private var uploadContext = UploadContext()

    init {
        this.taskInfo = taskInfo
    }

    override fun run() {
        // This must come before the post below, so the subscription already exists when the first
        // event for this data is sent.
        onTaskStart()
        beginPublishTime = System.currentTimeMillis()
        // post type: 1 image, 2 text, 3 and 4 video
        when (taskInfo.type){
            1-> RxBus.post(UploadEvent(1, taskInfo, UploadImageJob()))
            2->RxBus.post(UploadEvent(1, taskInfo, UploadPostJob()))
            3,4->RxBus.post(UploadEvent(1, taskInfo, UploadAVJob()))
        }
    }

    private fun handleUploadEvent(event: UploadEvent) {
        // Events carrying another task's data are dropped here, because all tasks subscribe to the
        // same event class.
        if (event.data != taskInfo) {
            LogUtil.i(TAG, "ignore this upload event.")
        } else {
            when (event.type) {
                // do publish
                1 -> {
                    LogUtil.w(TAG, "receive do publish event.")
                    // The job is set before execute, so the context runs the job this event names.
                    uploadContext.job = event.nextJob
                    uploadContext.execute(event.data)
                }

                // publish succeeded
                2 -> {
                    val costTime = System.currentTimeMillis() - beginPublishTime
                    LogUtil.buryPoint(TAG, "[ID64753587] handleUploadEvent result=succ;msg=receive publish success event;cost = $costTime")
                    taskInfo.state = UploadState.UPLOADED.ordinal
                    // On success the record is deleted, not updated, so the UPLOADED state only
                    // lives in memory.
                    DaoExt.getDefault(PublishData::class.java).delete(taskInfo)
                    onTaskFinish()
                    // handleUploadEvent runs on the publish thread, so listener calls are posted
                    // to the UI handler.
                    ThreadManager.getUIHandler()
                            .post({
                                listener?.onTaskSuccess(this)
                            })

                    // Arguments missing from event.arg are reported as empty strings.
                    ReportManager.reportBizData("103",
                            null,
                            null,null,
                            "4",
                            "40028",null,
                            null,"22",taskInfo.reportPostType,
                            event.arg?.getString("keyPostID")?:"",taskInfo.productId.toStringExt(),
                            taskInfo.musicId.toStringExt(),null, null,
                            costTime,null,0,null,null,
                            event.arg?.getString("keyTagsFlag")?:"",
                            event.arg?.getString("keySerialFlag")?:"",
                            event.arg?.getString("keyWaterMark")?:"",
                            "17"
                            )

                    ReportManager.reportStatistics("publisher",
                            "publish","0",
                            event.data.type.toString(),"success",costTime.toString(),
                            getImageCount(event.data).toString())
                }

                // publish failed
                3 -> {
                    // A failure event with no arg is ignored completely, with no state change, no
                    // callback and the subscription kept.
                    event.arg?.let {
                        val costTime = System.currentTimeMillis() - beginPublishTime
                        val errCode = it.getInt("keyErrorCode")
                        val errMsg = it.getString("keyErrorMsg", "")
                        val realErrMsg = it.getString("keyRealErrorMsg", "")
                        LogUtil.buryPoint(TAG, "[ID64753587] handleUploadEvent result=fail;msg=receive publish failed event;code = $errCode" +
                                ";realErrMsg = $realErrMsg;cost = $costTime")
                        taskInfo.state = UploadState.ERROR.ordinal
                        taskInfo.errCode = errCode
                        // Unlike success, a failure keeps the record, storing ERROR and the error
                        // code.
                        DaoExt.getDefault(PublishData::class.java).update(taskInfo)
                        onTaskFinish()
                        ThreadManager.getUIHandler()
                                .post({
                                    listener?.onTaskFailed(this, errCode, errMsg)
                                })

                        ReportManager.reportBizData("103",
                                null,
                                null,null,
                                "4",
                                "40029",null,
                                null,"21",taskInfo.reportPostType,
                                null,taskInfo.productId.toStringExt(),
                                taskInfo.musicId.toStringExt(),
                                null,null,costTime,null,errCode,
                                null,null,null,null,null,"17"
                                )


                        ReportManager.reportStatistics("publisher",
                                "publish",errCode.toString(),
                                event.data.type.toString(),"failed. caused-by: $realErrMsg",costTime.toString(),
                                getImageCount(event.data).toString())
                    }
                }

                // progress changed
                4 -> {
                    // The percentage is numerator times 100 over denominator, so 3 of 4 logs 75.
                    LogUtil.i(TAG, "receive on progress changed event. progress = " + event.data.progressNumerator * 100 / event.data.progressDenominator)
                    ThreadManager.getUIHandler().post { listener?.onTaskProgress(this) }
                }

                // paused
                5 -> {
                    // Pausing does not call onTaskFinish, so the subscription stays active for a
                    // later restart.
                    taskInfo.state = UploadState.PAUSED.ordinal
                    DaoExt.getDefault(PublishData::class.java).update(taskInfo)
                    ThreadManager.getUIHandler().post { listener?.onTaskPaused(this) }
                }
            }
        }
    }

    /**
     * For type 1 this counts the entries in the media JSON array. For types 3 and 4 it counts the
     * entries with a non-empty coverSource, so two clips with one cover give 1. Any other type
     * gives 0.
     */
    private fun getImageCount(data: PublishData): Int {
        var count = 0
        when(data.type){
            1->{
                count = JSONArray(data.media).length()
            }
            3,4->{
                JSONArray(data.media)?.toArrayList<JSONObject>()?.forEach {
                    val cover = it.optString("coverSource")
                    if(!CheckUtil.INSTANCE.isEmpty(cover)){
                        count += 1
                    }
                }
            }
        }
        return count
    }

    /**
     * This only asks the context to pause, and the PAUSED state is stored when the type-5 event
     * comes back.
     */
    open fun pause() {
        LogUtil.w(TAG, "pause task.")
        uploadContext.pause()
    }

    /**
     * This stores UPLOADING right away instead of waiting for an event, then tells the listener
     * the task has started.
     */
    open fun restart() {
        LogUtil.w(TAG, "restart task.")
        uploadContext.restart()
        taskInfo.state = UploadState.UPLOADING.ordinal
        DaoExt.getDefault(PublishData::class.java).update(taskInfo)
        ThreadManager.getUIHandler().post { listener?.onTaskStart(this) }
    }

    /**
     * The state is set but not written through the DAO, and the subscription ends, so later events
     * for this data are ignored.
     */
    open fun cancel() {
        LogUtil.w(TAG, "cancel task.")
        uploadContext.cancel()
        taskInfo.state = UploadState.CANCELED.ordinal
        onTaskFinish()
        ThreadManager.getUIHandler().post { listener?.onTaskCanceled(this) }
    }

    /**
     * This stops the work and the subscription without changing the state or calling the listener.
     */
    open fun terminateTask() {
        LogUtil.w(TAG, "terminate task.")
        uploadContext.pause()
        onTaskFinish()
    }

    /**
     * Observing on the publish thread's looper runs events one at a time on that thread. Note that
     * onTaskStart here is called on the caller's thread, not posted to the UI handler.
     */
    private fun onTaskStart() {
        val handler = ThreadManager.getPubThreadHandler()
        compositeDisposable.add(
                RxBus.toFlowable(UploadEvent::class.java)
                        .observeOn(AndroidSchedulers.from(handler.looper))
                        .subscribe ({
                            handleUploadEvent(it)
                        })
                )
        listener?.onTaskStart(this)
        taskInfo.state = UploadState.UPLOADING.ordinal
        DaoExt.getDefault(PublishData::class.java).update(taskInfo)
    }

    private fun onTaskFinish() {
        // clear, unlike dispose, leaves the container usable, so a later run can subscribe again.
        compositeDisposable.clear()
    }

    override fun toString(): String {
        return "PublishTask(taskInfo=$taskInfo)"
    }
}
