package com.tencent.dorlevel.pay

import com.tencent.dorlevel.wns.protocols.comic_center.CouponList

/**
 * The user's coupons as GetCouponList answers them: the pay activity type, the pay wording and the
 * usable coupons.
 */
data class CouponListData(val actType: Int, val payWording: String, val coupon: ArrayList<CouponList>)
