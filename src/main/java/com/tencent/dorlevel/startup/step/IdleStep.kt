/*
 * Startup step that only queues work on HybridIdleTaskHelper and runs none of it itself: the AC
 * SDK init task, read-progress reporting, attention, search tips and AC duration reporting.
 */
package com.tencent.dorlevel.startup.step

import com.tencent.dorlevel.acsdk.AcSdkHelper
import com.tencent.dorlevel.hybrid.HybridIdleTaskHelper
import com.tencent.dorlevel.im.AttentionDrainer
import com.tencent.dorlevel.reader.ReadProgressDrainer.ReportReadProgressTask
import com.tencent.dorlevel.report.duration.ACDurationDrainer
import com.tencent.dorlevel.search.SearchUtility

/**
 * 空闲时[HybridIdleTaskHelper]执行得操作
 */
class IdleStep : Step {

    companion object {
        const val TAG = "IdleStep"
    }

    constructor(stepName: String) : super(stepName)

    /**
     * Tasks are added in this order, and true is returned as soon as all five are queued.
     */
    override fun doStep(): Boolean {
        val acSdkInitTask = AcSdkHelper.newAcSdkInitTask()
        HybridIdleTaskHelper.instance.addIdleTask(acSdkInitTask)
        HybridIdleTaskHelper.instance.addIdleTask(ReportReadProgressTask())
        HybridIdleTaskHelper.instance.addIdleTask(AttentionDrainer.AttentionTask())
        HybridIdleTaskHelper.instance.addIdleTask(SearchUtility.SearchTipsIdleTask())
        HybridIdleTaskHelper.instance.addIdleTask(ACDurationDrainer.ACDurationReportTask())
        return true
    }
}
