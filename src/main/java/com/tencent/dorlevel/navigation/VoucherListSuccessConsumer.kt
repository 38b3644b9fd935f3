/*
 * Delivers the voucher list response to the callback with code 0, which the callback can tell
 * apart from the error consumer's codes. The response is then logged at debug level.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.comic_center.SGetComicVoucherListRsp

import io.reactivex.functions.Consumer

class VoucherListSuccessConsumer(val task: (Int, SGetComicVoucherListRsp?) -> Unit) : Consumer<SGetComicVoucherListRsp> {
    override fun accept(rsp: SGetComicVoucherListRsp) {
        task(0, rsp)
        LogUtil.d("NativeTabNetworkUtil", "pullCollectList result: $rsp")
    }

}
