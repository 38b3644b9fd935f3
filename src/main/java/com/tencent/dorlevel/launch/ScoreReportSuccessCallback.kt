/*
 * Handles a successful score report. It logs the response's ret and errmsg, broadcasts a
 * FINISH_TASK_REPORT state event aimed only at H5 with the shared giveScore task params, then
 * calls the caller's hook if one is given.
 */
package com.tencent.dorlevel.launch

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.community.SReportScoreAppRsp
import io.reactivex.functions.Consumer

internal class ScoreReportSuccessCallback(private val onSuccess: (() -> Unit)?) : Consumer<SReportScoreAppRsp> {
    override fun accept(rsp: SReportScoreAppRsp) {
        StringOptimizer.obtainStringBuilder()
                .append("reportScoreApp ret: ").append(rsp.ret)
                .append("  errmsg:").append(rsp.errmsg)
                .also(StringOptimizer::recycleStringBuilder)
                .let { LogUtil.instance.info(ScoreReportHandler.TAG, it.toString()) }

        // The event is posted before onSuccess runs, whatever value ret holds.
        RxBus.post(StateSyncEvent("FINISH_TASK_REPORT", null,
                ScoreReportHandler.taskParams,
                StateSyncEvent.Target.H5_ONLY))
        onSuccess?.invoke()
    }
}
