package com.tencent.dorlevel.pay

/**
 * The business fields of a Midas pay request (ReChargeManager copies them onto the SDK request).
 * buyQuantity is the amount to buy and is the default saveValue.
 */
data class MidasBusinessRequestParams(
    val buyQuantity: String = "",
    var saveValue: String = buyQuantity,
    var offerId: String = "",
    var isCanChange: Boolean = true,
    var serviceCode: String = "",
    var serviceName: String = "",
    var productId: String = "",
    var autoPay: Boolean = false,
    var resId: String = "",
    var h5Url: String = "",
    var reserv: String = "",
    var payChannel: String = "",
    var discountType: String = "",
    var discountUrl: String = "",
    var drmInfo: String = "",
    var discoutId: String = "",
    var extras: String = "",
    var unit: String = "",
    var isShowNum: Boolean = true,
    var isShowListOtherNum: Boolean = true
)
