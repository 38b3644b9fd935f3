/*
 * Turns a WNS coupon-list response into CouponListData, keeping only actType, payWording and
 * coupon from the response payload.
 */
package com.tencent.dorlevel.pay

import com.tencent.dorlevel.wns.protocols.comic_center.SGetCouponListRsp
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.Function

object CouponListMapper : Function<FromServiceMsg<SGetCouponListRsp>, CouponListData> {

  override fun apply(t: FromServiceMsg<SGetCouponListRsp>) =
      CouponListData(t.data.actType, t.data.payWording, t.data.coupon)

}
