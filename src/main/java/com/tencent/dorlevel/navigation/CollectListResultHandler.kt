/*
 * Passes a successful voucher-list response to the callback with error code 0, then logs the
 * response at debug level using a pooled string builder.
 */
package com.tencent.dorlevel.navigation

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.comic_center.SGetComicVoucherListRsp
import io.reactivex.functions.Consumer

class CollectListResultHandler(private val block: (err: Int, rsp: SGetComicVoucherListRsp?) -> Unit) :
        Consumer<SGetComicVoucherListRsp> {
    override fun accept(data: SGetComicVoucherListRsp?) {
        // The callback runs before logging, so if the callback throws, the log line is skipped.
        block(0, data)
        val builder = StringOptimizer.obtainStringBuilder().append("pullCollectList result: ").append(data)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug("NativeTabNetworkUtil", builder.toString())
    }
}
