/*
 * TimerTask whose each run uploads logs labelled "Maidian", with the other arguments null, then
 * debug-logs under the step's TAG.
 */
package com.tencent.dorlevel.startup.step

import com.tencent.mtt.log.access.Logs
import com.tencent.dorlevel.utils.LogUtil
import java.util.TimerTask

/**
 * log upload task
 */
class LogsInitUploadTask(private val step: LogsInitStep) : TimerTask() {

    override fun run() {
        Logs.upload(null, null, "Maidian", null, null)
        LogUtil.d(step.TAG, "upload buryPoint logs")
    }
}
