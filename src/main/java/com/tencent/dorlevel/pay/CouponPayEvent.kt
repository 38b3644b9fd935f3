/*
 * Event carrying the same request and result fields that CouponCallback.onSuccess receives.
 */
package com.tencent.dorlevel.pay

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

class CouponPayEvent(
    val req: PayAction.PayRequest,
    val consumeToast: String,
    val bHasReadCoupon: Boolean,
    val nextTicketTime: Int
) : RxBaseEvent()
