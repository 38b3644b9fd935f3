/*
 * Reports a click on a recommend card to the server and logs the outcome. reportRecommendCardClick
 * builds a request carrying the card id and sends it on the wns scheduler. It then hands the
 * result, on the main thread, to one of two stateless consumers that only log, and keeps each
 * subscription in one shared CompositeDisposable.
 */
package com.tencent.dorlevel.navigation.recommend

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.community.SReportRecommendCardReq
import com.tencent.dorlevel.wns.protocols.community.SReportRecommendCardRsp
import com.tencent.wns.FromServiceMsg
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

object RecommendCardReportUtil {
    /**
     * Holds every subscription made by reportRecommendCardClick; disposing it would cancel reports
     * still pending.
     */
    private val compositeDisposable = CompositeDisposable()

    object ReportSuccessConsumer : Consumer<FromServiceMsg<SReportRecommendCardRsp>> {
        override fun accept(rsp: FromServiceMsg<SReportRecommendCardRsp>) {
            LogUtil.debug("RecommendClickUtil", "report click recommend card success.")
        }
    }

    object ReportFailureConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            val logUtil = LogUtil
            val builder = StringOptimizer.obtainStringBuilder()
                    .append("report click recommend card failed. ").append(throwable.message)
            StringOptimizer.recycleStringBuilder(builder)
            logUtil.error("RecommendClickUtil", builder.toString())
        }
    }

    fun reportRecommendCardClick(cardId: String) {
        val toServiceMsg = ToServiceMsg.build {
            setCmd("community.ReportMtServer.ReportMtObj/ReportRecommendCard")

            // The request carries only the card id, so an empty id is sent as is.
            val requestPacket = SReportRecommendCardReq()
            requestPacket.id = cardId
            setRequestPacket(requestPacket)
        }
        // Subscribing here starts the request; the success and failure consumers both run on the
        // main thread.
        val disposable = WnsClient.INSTANCE.sendWnsRequest(toServiceMsg, SReportRecommendCardRsp::class.java)
                .subscribeOn(ThreadManager2.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportSuccessConsumer, ReportFailureConsumer)
        compositeDisposable.add(disposable)
    }
}
