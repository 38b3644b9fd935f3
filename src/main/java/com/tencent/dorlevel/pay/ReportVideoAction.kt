/*
 * Reports a video-ad view to the server over WNS and passes the result to a callback on the
 * Android main thread. execute sends the request with the given params and unwraps the reply.
 * doExecuteAction subscribes to it. When ret is 0 and data is present, it builds a RewardData and
 * passes code 0. Otherwise it passes the failing code with null. The isExecuting flag ignores
 * calls while a request is pending.
 */
package com.tencent.dorlevel.pay

import com.tencent.dorlevel.wns.Usecase
import com.tencent.dorlevel.wns.protocols.comic_adv.SReportVideoAdvInfoReq
import com.tencent.dorlevel.wns.protocols.comic_adv.SReportVideoAdvInfoRsp
import com.tencent.wns.exception.WnsBusinessException
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class ReportVideoAction(private val params: SReportVideoAdvInfoReq) : Usecase<SReportVideoAdvInfoRsp>() {

    private var isExecuting: Boolean = false

    private var disposable: Disposable? = null

    override fun execute(): Observable<SReportVideoAdvInfoRsp> {
        val toServiceMsg = ToServiceMsg.build {
            cmd = "comic_adv_mt_svr/ReportVideoAdvInfo"
            requestPacket = params
        }
        val observable = WnsClient.INSTANCE.sendWnsRequest(
            toServiceMsg,
            SReportVideoAdvInfoRsp::class.java
        )
        return observable.map {
            it.data
        }
    }

    fun doExecuteAction(task: ((code: Int, rewardData: RewardData?) -> Unit)) {
        // A repeat call made before the reply arrives returns without starting a request or
        // invoking the task.
        if(isExecuting) return
        isExecuting = true
        disposable = execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if(it.ret == 0 && it.data != null) {
                    val data = it.data
                    val rewardData = RewardData().also { reward ->
                        reward.advRemain = data.advRemain
                        reward.readTicket = data.getReadTicket
                        // If readTicketInfo is null, name and comicId are left unset.
                        data.readTicketInfo?.apply {
                            reward.name = name
                            reward.comicId = comicId
                        }
                    }
                    task.invoke(0, rewardData)

                }else{
                    task.invoke(it.ret, null)
                }
                isExecuting =false
            },{
                (it as? WnsBusinessException)?.apply {
                    task.invoke(errorCode, null)
                } ?: task.invoke(-1, null)
                isExecuting =false
            })
    }

}
