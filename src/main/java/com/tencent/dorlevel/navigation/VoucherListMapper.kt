/*
 * Strips the WNS envelope from the voucher list response and hands its data field to the success
 * consumer.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.wns.protocols.comic_center.SGetComicVoucherListRsp
import com.tencent.wns.FromServiceMsg

import io.reactivex.functions.Function

object VoucherListMapper : Function<FromServiceMsg<SGetComicVoucherListRsp>, SGetComicVoucherListRsp> {
    override fun apply(it: FromServiceMsg<SGetComicVoucherListRsp>): SGetComicVoucherListRsp = it.data
}
