/*
 * Copies each emitted result's coupon list into ReChargeManager.couponList, overwriting the
 * previous value.
 */
package com.tencent.dorlevel.pay

import io.reactivex.functions.Consumer

object CouponListConsumer : Consumer<CouponListData> {

  override fun accept(data: CouponListData) {
    ReChargeManager.couponList = data.coupon
  }

}
