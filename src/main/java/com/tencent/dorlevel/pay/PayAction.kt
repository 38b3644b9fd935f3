/*
 * Sends a purchase request for comic sections over WNS and delivers the result to a callback on
 * the Android main thread. executePayAction drops a request that equals one already in the shared
 * static queue. Otherwise it subscribes to execute(), which builds the request from the PayRequest
 * and this instance's isAutoBuy, showPrice and isDownPage fields. A response with ret 0 counts as
 * success. Any other ret, or a thrown error, goes to onFailure, and every outcome is reported to
 * ReportManager.
 */
package com.tencent.dorlevel.pay

import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.Usecase
import com.tencent.dorlevel.wns.protocols.comic_center.SBuyComicSectionReq
import com.tencent.dorlevel.wns.protocols.comic_center.SBuyComicSectionRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import com.tencent.wns.exception.WnsBusinessException

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.util.concurrent.ConcurrentLinkedQueue

class PayAction(private val payRequest: PayRequest) : Usecase<SBuyComicSectionRsp>() {

    companion object {
        private const val TAG = "PayAction"
        const val MANGA_READER_BUY = 0
        const val DOWNLOAD_BUY = 1
        const val BORROWING_VOUCHER_BUYED = 2
        var mockAttack: Boolean = false
        /**
         * Shared by all PayAction instances, so it tracks requests still in flight across the
         * whole process. An entry is removed when the stream errors or completes.
         */
        var queue = ConcurrentLinkedQueue<PayRequest>()

        const val STATE_USER_CANCELLED = 1
        const val STATE_NETWORK_ERROR = 2
        const val STATE_PAY_FAIL = 3
    }

    var payCallback: PayActionCallback? = null
    /**
     * These -1 values are sent unchanged unless the caller sets the fields before calling
     * executePayAction.
     */
    var isAutoBuy = -1
    var showPrice = -1
    var isDownPage = 0

    init {
        // Copied once at construction. Later changes to payRequest.isDownPage do not reach this
        // field.
        isDownPage = payRequest.isDownPage
    }

    fun executePayAction() {
        // contains relies on PayRequest.equals. A second call for the same comic, the same section
        // list in the same order and the same isDownPage returns silently, with no callback.
        if (queue.contains(payRequest)) {
            LogUtil.e(TAG, "multiCall pay action")
            return
        }
        queue.add(payRequest)
        execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { sBuyComicSectionRsp ->
                    if (sBuyComicSectionRsp.ret == 0) {
                        // Stores the charged amount on the request so that onSuccess receivers can
                        // read it.
                        payRequest.cost = sBuyComicSectionRsp.costBb
                        payCallback?.onSuccess(payRequest)
                        ReportManager.reportStatistics("pay", "purchase", null, null, sBuyComicSectionRsp.ret.toString() + "")
                    } else {
                        LogUtil.w(TAG, "pay failed. ret=" + sBuyComicSectionRsp
                                + ".ret msg=" + sBuyComicSectionRsp.errmsg)
                        payCallback?.onFailure(payRequest, sBuyComicSectionRsp.ret, sBuyComicSectionRsp.errmsg)

                        // 统计
                        ReportManager.reportStatistics("pay", "purchase", null,
                                sBuyComicSectionRsp.errmsg, sBuyComicSectionRsp.ret.toString() + "")
                    }
                }, Consumer { throwable ->
                    LogUtil.w(TAG, "pay failed.", throwable)
                    // Removed here because an error ends the stream without running the completion
                    // Action below.
                    queue.remove(payRequest)
                    // Any thrown error reaches the callback with code -1. A WnsBusinessException's
                    // own code is used only in the report below.
                    payCallback?.onFailure(payRequest, -1, throwable.localizedMessage)

                    // 统计
                    if (throwable is WnsBusinessException) {
                        ReportManager.reportStatistics("pay", "purchase", null,
                                throwable.errorMsg, throwable.errorCode.toString() + "")
                    } else {
                        ReportManager.reportStatistics("pay", "purchase", null, throwable.message
                                ?: "", "-1")
                    }
                }, Action { queue.remove(payRequest) })
    }

    override fun execute(): Observable<SBuyComicSectionRsp> {
        // Inside apply, the request has properties with the same names, so this@PayAction is
        // needed to read this instance's values.
        var req = SBuyComicSectionReq().apply {
            comicId = payRequest.comicId
            sectionIdList = payRequest.sectionIds
            isAutoBuy = this@PayAction.isAutoBuy
            show_price = showPrice
            isDownPage = this@PayAction.isDownPage
        }

        val msg = ToServiceMsg.build {
            cmd = "comic_buy_mt_svr/BuyComicSection"
            requestPacket = req
            extAppInfo = BizReportData()
                    .apply {
                        pageId = "138"
                        operObjType = "4"
                        objType = "4"
                        operObjId = "40022"
                    }
                    .toMap()
        }

        // Unwraps the response envelope to its data payload before subscribers see it.
        return WnsClient.INSTANCE.sendWnsRequest(msg, SBuyComicSectionRsp::class.java)
                .map { it.data }
    }


    interface PayActionCallback {
        fun onSuccess(req: PayRequest, tipString: String = "", isGift: Boolean = false)// 支付成功
        fun onFailure(req: PayRequest, errorCode: Int, errorMsg: String)
        fun onGiftPaySuccess(req: PayRequest, giftId: Long)
    }

    class PayRequest(val comicId: String,
                     var sectionIds: ArrayList<String>,
                     var isDownPage: Int = 0,
                     var cost: Int = 0) {
        override fun equals(other: Any?): Boolean {
            // cost is left out, so setting it after success does not change equality with the
            // queued entry. sectionIds compares as lists, so ["a","b"] does not equal ["b","a"].
            return other is PayRequest
                    && comicId == other.comicId
                    && sectionIds == other.sectionIds
                    && isDownPage == other.isDownPage
        }

        /**
         * Hashes the same three fields that equals compares, so equal requests always produce
         * equal hashes.
         */
        override fun hashCode(): Int {
            var result = 17
            result = 31 * result + comicId.hashCode()
            result = 31 * result + sectionIds.hashCode()
            result = 31 * result + isDownPage.hashCode()

            return result
        }
    }
}
