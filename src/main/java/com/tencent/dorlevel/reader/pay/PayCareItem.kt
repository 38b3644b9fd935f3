package com.tencent.dorlevel.reader.pay

/** The care gift pack offered with a section's price (the first of the pay info's care items), with the user's balance. */
data class PayCareItem(val id: Long,
                       val bowan: Int,
                       val voucher: Int,
                       val voucherValidDay: Int,
                       val currentPrice: Int,
                       val originalPrice: Int,
                       val type: Int,
                       val title: String?,
                       val remainBb: Int)
