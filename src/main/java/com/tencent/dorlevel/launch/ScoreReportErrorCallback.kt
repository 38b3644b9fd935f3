package com.tencent.dorlevel.launch

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.O0000OOo.O000000o_2
import io.reactivex.functions.Consumer

internal class ScoreReportErrorCallback(private val onError: ((errorCode: Int, errorMsg: String?) -> Unit)?) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        StringOptimizer.obtainStringBuilder()
                .append("[reportScoreApp] error: msg=").append(e.message)
                .also(StringOptimizer::recycleStringBuilder)
                .let { LogUtil.instance.info(ScoreReportHandler.TAG, it.toString()) }

        // O000000o_2 errors pass their own code and message to onError. Any other throwable gives
        // -1 and a null message.
        when (e) {
            is O000000o_2 -> onError?.invoke(e.O000000o(), e.O00000Oo())

            else -> onError?.invoke(-1, null)
        }
    }
}
