package com.tencent.dorlevel.startup.step

import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.thread.ThreadManager
import java.util.Timer

/**
 * 日志系统初始化
 */
class LogsInitStep: Step {

    val TAG = "LogsInitStep"

    private val UPLOAD_TIME = 600000L

    constructor(stepName: String):super(stepName)

    /**
     * Starts the log SDK with the device IMEI off the UI thread, leaves a bury point on each sign-in
     * and sign-out, and uploads the bury points every [UPLOAD_TIME].
     */
    override fun doStep(): Boolean {
        ThreadManager.doPost(task = LogsInitImeiAction(this))
        GlobalEventManager.addAccountChangeObserver(LogsInitAccountObserver(this))
        Timer(TAG, true).schedule(LogsInitUploadTask(this), UPLOAD_TIME, UPLOAD_TIME)
        return true
    }
}
