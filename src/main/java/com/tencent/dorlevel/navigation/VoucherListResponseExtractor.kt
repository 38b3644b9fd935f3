/*
 * Unwraps the voucher-list response body from a received WNS message, so later RxJava steps
 * receive only the response object.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.wns.protocols.comic_center.SGetComicVoucherListRsp
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.Function

object VoucherListResponseExtractor : Function<FromServiceMsg<SGetComicVoucherListRsp>, SGetComicVoucherListRsp> {
    override fun apply(it: FromServiceMsg<SGetComicVoucherListRsp>): SGetComicVoucherListRsp {
        return it.response
    }
}
