package com.tencent.dorlevel.launch

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsException
import io.reactivex.functions.Consumer

internal class ScoreReportErrorCallback(private val onError: ((errorCode: Int, errorMsg: String?) -> Unit)?) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        StringOptimizer.obtainStringBuilder()
                .append("[reportScoreApp] error: msg=").append(e.message)
                .also(StringOptimizer::recycleStringBuilder)
                .let { LogUtil.instance.info(ScoreReportHandler.TAG, it.toString()) }

        // WnsException errors pass their own code and message to onError. Any other throwable gives
        // -1 and a null message.
        when (e) {
            is WnsException -> onError?.invoke(e.errorCode, e.errorMsg)

            else -> onError?.invoke(-1, null)
        }
    }
}
