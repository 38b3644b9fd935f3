/*
 * Reports a failed voucher list fetch to the callback with a null response and the WNS error code,
 * or -1 for other throwables. A warning is logged after the callback returns.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.comic_center.SGetComicVoucherListRsp
import com.tencent.wns.exception.WnsException

import io.reactivex.functions.Consumer

class VoucherListErrorConsumer(val task: (Int, SGetComicVoucherListRsp?) -> Unit) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        task(((e as? WnsException)?.errorCode ?: -1), null)
        LogUtil.w("NativeTabNetworkUtil", "pullCollectList failed.", e)
    }

}
