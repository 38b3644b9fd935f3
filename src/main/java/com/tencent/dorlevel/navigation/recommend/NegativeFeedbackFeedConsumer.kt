/*
 * Treats every reply delivered for a feed feedback call as success: it passes 0 to the callback
 * before logging, without reading the reply body.
 */
package com.tencent.dorlevel.navigation.recommend

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.community.SReportUninterestFeedRsp
import com.tencent.wns.FromServiceMsg

import io.reactivex.functions.Consumer

class NegativeFeedbackFeedConsumer(private val callback: (errCode: Int) -> Unit) : Consumer<FromServiceMsg<SReportUninterestFeedRsp>> {
    override fun accept(response: FromServiceMsg<SReportUninterestFeedRsp>) {
        callback(0)
        LogUtil.d("recommendData", "feedback uninterested UGC success")
    }
}
