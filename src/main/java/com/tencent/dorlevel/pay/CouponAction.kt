/*
 * Spends a read coupon on one comic section through a WNS request and reports the result to a
 * CouponCallback on the Android main thread. payWithReadCoupon ignores a call whose request is
 * already in the shared companion queue. Otherwise it adds the request to the queue and subscribes
 * to execute, which builds the request and unwraps the reply. The request leaves the queue only in
 * the stream's error or completion handler.
 */
package com.tencent.dorlevel.pay

import com.tencent.dorlevel.pay.PayAction.PayRequest
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.Usecase
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SConsumeReadCouponReq
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SConsumeReadCouponRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 用券交互action
 * @property payRequest PayRequest
 */
class CouponAction(private val payRequest: PayRequest) : Usecase<SConsumeReadCouponRsp>() {

    /**
     * The queue is shared by every CouponAction, so equal requests from different actions are also
     * rejected while one is still pending.
     */
    companion object {

        const val TAG = "CouponAction"

        // requests currently being paid, to reject repeated calls for the same request
        var queue = ConcurrentLinkedQueue<PayRequest>()

    }

    interface CouponCallback {

        /**
         * bHasReadCoupon is true when the response's own flag is set or any comic voucher is left.
         */
        fun onSuccess(req: PayRequest, consumeToast: String, bHasReadCoupon: Boolean, nextTicketTime: Int)

        /**
         * errorCode is the server's ret, or -1 when the stream itself fails.
         */
        fun onFailure(req: PayRequest, errorCode: Int, errorMsg: String)

    }

    fun payWithReadCoupon(callback: CouponCallback) {
        if (queue.contains(payRequest)) {
            LogUtil.i(TAG, "multiCall pay action")
        } else {
            queue.add(payRequest)
            execute().observeOn(AndroidSchedulers.mainThread()).subscribe({
                LogUtil.d(TAG, buildString {
                    append(" ret: ")
                    append(it.ret)
                    append(", bHasReadCoupon ")
                    append(it.bHasReadCoupon)
                    append(", leftComicVoucher: ")
                    append(it.leftComicVoucher)
                })
                // For example, ret 0 with bHasReadCoupon false and leftComicVoucher 2 reports
                // true, and with 0 left it reports false.
                if (it.ret == 0) {
                    callback.onSuccess(payRequest, it.consumeToast, it.bHasReadCoupon || it.leftComicVoucher > 0, it.nextTicketTime)
                } else {
                    LogUtil.w(TAG, buildString {
                        append("pay failed. ret=")
                        append(it.ret)
                        append(" msg=")
                        append(it.errmsg)
                    })
                    // The request is still queued at this point and leaves only when the stream
                    // completes.
                    callback.onFailure(payRequest, it.ret, it.errmsg)
                }
            }, {
                LogUtil.w(TAG, "pay failed.", it)
                // The request is removed before the callback, so a retry from onFailure is not
                // treated as a repeat.
                queue.remove(payRequest)
                callback.onFailure(payRequest, -1, it.localizedMessage)

            }, {
                queue.remove(payRequest)

            })
        }
    }

    override fun execute(): Observable<SConsumeReadCouponRsp> {
        return WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build {
            this.cmd = "comic_basic_operate_mt_svr/ConsumeReadCoupon"
            this.requestPacket = SConsumeReadCouponReq().apply {
                comicId = payRequest.comicId
                // Only the first section id is sent, so sectionIds must not be empty.
                sectionId = payRequest.sectionIds[0]
            }
            this.extAppInfo = BizReportData().apply {
                pageId = "138"
                operObjType = "4"
                objType = "4"

            }.toMap()
        }, SConsumeReadCouponRsp::class.java)
            .map { it.data }
    }

}
