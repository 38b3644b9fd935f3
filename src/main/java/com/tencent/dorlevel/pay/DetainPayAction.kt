/*
 * Sends a pay-with-welfare request for one gift and reports the result to an optional callback on
 * the Android main thread. executePayAction is the entry point. It puts the gift id into a queue
 * shared by all instances, so a second call for the same id is only logged while the first is
 * still running. It then subscribes to execute(), which builds the request and emits the
 * response's data.
 */
package com.tencent.dorlevel.pay

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.toIntOrDefault
import com.tencent.dorlevel.wns.Usecase
import com.tencent.dorlevel.wns.protocols.PayCareCenter.SPayWithWelfareReq
import com.tencent.dorlevel.wns.protocols.PayCareCenter.SPayWithWelfareRsp
import com.tencent.wns.exception.WnsBusinessException
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.ConcurrentLinkedQueue

class DetainPayAction(private val giftId: Long) : Usecase<SPayWithWelfareRsp>() {

    companion object {
        private const val TAG = "DetainPayAction"

        // ids of gifts whose pay request is still running
        var queue = ConcurrentLinkedQueue<Long>()
    }

    /**
     * Set this before calling executePayAction; while it is null, results are only logged.
     */
    var callback: DetainPayActionCallback? = null

    fun executePayAction() {
        // A repeat call for an id already in the queue sends no request and gets no callback.
        if (queue.contains(giftId)) {
            LogUtil.error(TAG, "multiCall pay action")
        } else {
            queue.add(giftId)
            execute()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        val builder = StringOptimizer.obtainStringBuilder()
                                .append("gift pay success, id=")
                                .append(giftId)
                        StringOptimizer.recycleStringBuilder(builder)
                        LogUtil.info(TAG, builder.toString())

                        callback?.onSuccess(giftId)
                    }, {
                        LogUtil.warn(TAG, "DetainPayAction failed.", it)
                        queue.remove(giftId)
                        // Any error other than WnsBusinessException reaches the callback with code
                        // -1.
                        callback?.onFailure(giftId, (it as? WnsBusinessException)?.errorCode
                                ?: -1)
                    }, {
                        // The id leaves the queue only on error or completion, not in onNext, so
                        // the guard holds until the stream ends.
                        queue.remove(giftId)
                    })
        }
    }

    override fun execute(): Observable<SPayWithWelfareRsp> {
        val req = SPayWithWelfareReq().apply {
            id = giftId
            page_id = "138".toIntOrDefault()
        }

        val toServiceMsg = ToServiceMsg.build {
            cmd = "PayCareCenter.PayCareSvr.PayCareObj/PayWithWelfare"
            requestPacket = req
        }

        return WnsClient.INSTANCE
                .sendWnsRequest(toServiceMsg, SPayWithWelfareRsp::class.java)
                .map { it.data }
    }

    interface DetainPayActionCallback {

        fun onFailure(giftId: Long, errorCode: Int)

        /**
         * tipString defaults to empty, and executePayAction passes only the id.
         */
        fun onSuccess(giftId: Long, tipString: String = "")
    }
}
