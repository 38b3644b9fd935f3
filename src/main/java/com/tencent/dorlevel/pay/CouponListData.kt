package com.tencent.dorlevel.pay

import com.tencent.dorlevel.wns.protocols.comic_center.CouponList

/**
 * The user's coupons as GetCouponList answers them: the pay activity type, the pay wording and the
 * usable coupons.
 */
data class CouponListData(val actType: Int, val payWording: String, val coupon: ArrayList<CouponList>) {
    /** The coupon list's names: the coupons to buy, and the pay wording as the list's tip. */
    val list: ArrayList<CouponList>?
        get() = coupon
    val tip: String
        get() = payWording

    /** A failed request ends GetCouponList with its error, so every answer mapped here is a success. */
    fun isSuccess(): Boolean = true
}
