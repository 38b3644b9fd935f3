/*
 * Fetches the coupon count with the comic_buy_mt_svr/GetCouponNum command and emits the response's
 * leftBb as an Int. The request is sent with no fields set. Each response's ret, errmsg and leftBb
 * are logged at debug level before mapping, and the stream then goes through applySchedulers from
 * Usecase.
 */
package com.tencent.dorlevel.pay

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.Usecase
import com.tencent.dorlevel.wns.protocols.comic_center.SGetCouponNumReq
import com.tencent.dorlevel.wns.protocols.comic_center.SGetCouponNumRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.Observable

class GetAccountBalance : Usecase<Int>() {
    override fun execute(): Observable<Int> {
        val req = SGetCouponNumReq()

        val toServiceMsg = ToServiceMsg {
            setCmd("comic_buy_mt_svr/GetCouponNum")
            setRequestPacket(req)
        }

        return WnsClient.instance()
                .send<SGetCouponNumRsp>(toServiceMsg, SGetCouponNumRsp::class.java)
                .map {
                    val rsp = it.data
                    val builder = StringOptimizer.obtainStringBuilder()
                            .append("SGetCouponNumRsp, ret: ").append(rsp.ret).append(", msg: ")
                            .append(rsp.errmsg).append(", account balance: ").append(rsp.leftBb)
                    StringOptimizer.recycleStringBuilder(builder)
                    LogUtil.debug("GetAccountBalance", builder.toString())
                    // Only leftBb is emitted. A nonzero ret is logged but not turned into an
                    // error, so callers get leftBb whatever ret is.
                    it.data.leftBb
                }
                .compose(applySchedulers())
    }
}
