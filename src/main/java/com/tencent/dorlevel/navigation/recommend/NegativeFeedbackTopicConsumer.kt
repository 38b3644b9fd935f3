/*
 * Treats every reply delivered for a topic feedback call as success, passing 0 to the callback
 * before logging; the reply body is never read.
 */
package com.tencent.dorlevel.navigation.recommend

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.community.SReportUninterestTopicRsp
import com.tencent.wns.FromServiceMsg

import io.reactivex.functions.Consumer

class NegativeFeedbackTopicConsumer(private val callback: (errCode: Int) -> Unit) : Consumer<FromServiceMsg<SReportUninterestTopicRsp>> {
    override fun accept(response: FromServiceMsg<SReportUninterestTopicRsp>) {
        callback(0)
        LogUtil.d("recommendData", "feedback uninterested UGC success")
    }
}
