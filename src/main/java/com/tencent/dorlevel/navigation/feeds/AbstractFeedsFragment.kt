/*
 * Holds shared, stateless callbacks for the feeds screen: a lambda that reacts to account login
 * and logout on an ACFeedsFragment, a no-op (Int, String?) callback, and RxJava pieces for the
 * entrance request stream. The extractor maps a service message to its payload, and the error
 * consumer logs failures under the ACFeedsFragment tag. Because each is a singleton, callers reuse
 * one instance instead of allocating a callback per call.
 */
package com.tencent.dorlevel.navigation.feeds

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.splash.GuideUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.comic.SGetEntranceRsp
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

object FeedsFragmentHelper {
    /**
     * The fragment is passed in as an argument, so the lambda captures nothing; both branches
     * refresh collect state, but only login re-requests data with false.
     */
    internal val AccountStateListener:
            (ACFeedsFragment, GlobalEventManager.AccountState) -> Unit =
            { receiver, it ->
                when (it.type) {
                    GlobalEventManager.AccountStateType.LOGIN -> {
                        receiver.refreshCollect()
                        receiver.requestData(false)
                    }
                    GlobalEventManager.AccountStateType.LOGOUT -> {
                        receiver.refreshCollect()
                        GuideUtils.GuideShownPolicy.syncOldLoginCount()
                    }
                }
            }

    /**
     * Ignores both the code and the message, for call sites that need a callback but not its
     * result.
     */
    internal object EmptyIntStringCallback : (Int, String?) -> Unit {
        override fun invoke(code: Int, message: String?): Unit = Unit
    }

    internal object EntranceErrorLogger : Consumer<Throwable> {

        override fun accept(e: Throwable) {
            LogUtil.error("ACFeedsFragment", StringOptimizer
                    .obtainStringBuilder()
                    .append("get entrace list error. ")
                    .append(e.message)
                    .also {
                        StringOptimizer.recycleStringBuilder(it)
                    }.toString())
        }

    }

    internal object EntranceRspExtractor : Function<FromServiceMsg<SGetEntranceRsp>, SGetEntranceRsp> {
        /**
         * Unwraps the payload so downstream operators receive the SGetEntranceRsp itself.
         */
        override fun apply(t: FromServiceMsg<SGetEntranceRsp>): SGetEntranceRsp {
            return t.result
        }
    }
}
