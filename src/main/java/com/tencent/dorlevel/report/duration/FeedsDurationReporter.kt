/*
 * Sends feed reading-time reports to the server over WNS: each FeedDuration becomes one
 * SFeedsReadTimeInfo in a single ReportFeedsReadTime request. The request is sent on the wns
 * scheduler and its result is observed on the background scheduler. Success and failure are only
 * logged, and nothing is returned to the caller.
 */
package com.tencent.dorlevel.report.duration

import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.community.SFeedsReadTimeInfo
import com.tencent.dorlevel.wns.protocols.community.SReportFeedsReadTimeReq
import com.tencent.dorlevel.wns.protocols.community.SReportFeedsReadTimeRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient

object FeedsDurationReporter {
    /**
     * Wraps the single duration in a one-element list so both overloads send the same request.
     */
    fun reportFeedsDuration(feed: FeedDuration) {
        reportFeedsDuration(listOf(feed))
    }

    fun reportFeedsDuration(feeds: List<FeedDuration>) {
        val msg = ToServiceMsg.build<SReportFeedsReadTimeReq> {
            cmd = "community.ReportMtServer.ReportMtServerObj/ReportFeedsReadTime"
            requestPacket = SReportFeedsReadTimeReq().apply {
                report_list = feeds.mapTo(ArrayList()) {
                    SFeedsReadTimeInfo(
                        it.feedId,
                        it.feedType,
                        it.readTime.toInt(),
                        it.readCount.toInt()
                    )
                }
            }
        }

        // The subscription is not kept, so the request cannot be cancelled here; an empty list
        // still sends a request with an empty report_list.
        WnsClient.INSTANCE.sendWnsRequest(msg, SReportFeedsReadTimeRsp::class.java)
            .subscribeOn(ThreadManager2.Schedulers.wns)
            .observeOn(ThreadManager2.Schedulers.background)
            .map { it.response }
            .subscribe({
                LogUtil.i("FeedsDurationReporter", "reportFeedsDuration success")
            }, {
                LogUtil.i("FeedsDurationReporter", "reportFeedsDuration error", it)
            })
    }
}
