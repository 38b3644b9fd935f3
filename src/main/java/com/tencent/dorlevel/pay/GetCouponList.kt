/*
 * Builds a GetCouponList request carrying the uid from AccountUtil, sends it through WnsClient,
 * maps the response with CouponListMapper and caches the result in ReChargeManager.
 */
package com.tencent.dorlevel.pay

import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.wns.Usecase
import com.tencent.dorlevel.wns.protocols.comic_center.SGetCouponListReq
import com.tencent.dorlevel.wns.protocols.comic_center.SGetCouponListRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.Observable

class GetCouponList : Usecase<CouponListData>() {

  override fun execute(): Observable<CouponListData> =
      SGetCouponListReq().apply {
        uin = AccountUtil.getUid()
      }.let { request ->
        ToServiceMsg.build<SGetCouponListReq> {
          cmd = "comic_buy_mt_svr/GetCouponList"
          this.requestPacket = request
        }
      }.let {
        // doOnNext stores the coupons before downstream subscribers receive each item, so
        // ReChargeManager already holds the new list when they react.
        WnsClient.INSTANCE
            .sendWnsRequest(it, SGetCouponListRsp::class.java)
            .map(CouponListMapper)
            .doOnNext(CouponListConsumer)
            .compose(applySchedulers())
      }

}
