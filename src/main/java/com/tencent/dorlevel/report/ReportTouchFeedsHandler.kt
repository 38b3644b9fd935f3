/*
 * Sends a feed-read report over WNS and skips a call whose id equals the previous one. Each call
 * returns the Disposable of its subscription. For a repeated id, it only logs. For a new id, it
 * builds SReportTouchFeedsReq, sends it through sendWnsRequest from BaseWnsHandler, and logs
 * success or failure.
 */
package com.tencent.dorlevel.report

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.BaseWnsHandler
import com.tencent.dorlevel.wns.protocols.community.SReportTouchFeedsReq
import com.tencent.dorlevel.wns.protocols.community.SReportTouchFeedsRsp
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

object ReportTouchFeedsHandler : BaseWnsHandler() {

    private const val TAG = "ReportTouchFeedsHandler"

    /**
     * Only the last id is remembered, so the sequence A, B, A sends three reports, while A, A
     * sends one. It is null before the first call, so the first call always sends.
     */
    private var lastId: String? = null

    // 与上次相同的id不重复上报
    fun reportFeedsRead(feedsId: String) : Disposable
        = when (lastId) {
            // The created Observable logs on subscribe and emits nothing, so the returned
            // Disposable does no work.
            feedsId -> Observable.create<String> {
                    val builder = StringOptimizer.obtainStringBuilder().append("skip report the feeds read id=")
                            .append(feedsId)
                    StringOptimizer.recycleStringBuilder(builder)
                    LogUtil.info(TAG, builder.toString())
                }
                .subscribe()

            else -> {
                // This is set before the request, so it stays set even if the request fails, and a
                // retry with the same id is then skipped.
                lastId = feedsId
                val req = SReportTouchFeedsReq()

                req.id = feedsId
                // Callbacks run on ThreadManager2.Schedulers.wns. The error lambda consumes
                // failures, so they are only logged and not passed to RxJava's global error
                // handler.
                sendWnsRequest("community.AppReportDataMtServer.AppReportDataMtObj/ReportTouchFeeds", req, SReportTouchFeedsRsp::class.java)
                        .observeOn(ThreadManager2.Schedulers.wns)
                        .subscribe({
                                    val builder = StringOptimizer.obtainStringBuilder().append("report feeds read success id=")
                                            .append(feedsId).append('.')
                                    StringOptimizer.recycleStringBuilder(builder)
                                    LogUtil.info(TAG, builder.toString())
                                },
                                {
                                    val builder = StringOptimizer.obtainStringBuilder().append("report feeds read error id=")
                                            .append(feedsId).append('.')
                                    StringOptimizer.recycleStringBuilder(builder)
                                    LogUtil.error(TAG, builder.toString(), it)
                                })
            }
        }
}
