/*
 * Builds a guess-chase list request carrying the given sequence number and sends it through
 * WnsClient, returning an Observable typed to the response message.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.wns.protocols.community.SGetGuessChaseListReq
import com.tencent.dorlevel.wns.protocols.community.SGetGuessChaseListRsp
import com.tencent.wns.FromServiceMsg
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class ChasingDataHandler {

    fun getChasingDataFromNet(seq: Long): Observable<FromServiceMsg<SGetGuessChaseListRsp>> {
        val req = SGetGuessChaseListReq()
        req.seq = seq
        val toMsg = ToServiceMsg.build<SGetGuessChaseListReq> {
            this.cmd = "community.MainPageMtServer.MainPageMtObj/getGuessChaseList"
            this.requestPacket = req
        }
        // subscribeOn puts the request on the WNS scheduler, and observeOn delivers results on the
        // Android main thread, so subscribers can update views directly.
        return WnsClient.INSTANCE.sendWnsRequest(toMsg, SGetGuessChaseListRsp::class.java)
            .subscribeOn(ThreadManager2.Schedulers.wns)
            .observeOn(AndroidSchedulers.mainThread())
    }
}
