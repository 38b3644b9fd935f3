/*
 * Sets up the voucher-list request with its command name and an empty, default-constructed request
 * packet; one shared object serves every call.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.wns.protocols.comic_center.SGetComicVoucherListReq
import com.tencent.wns.ToServiceMsg

object VoucherListRequestBuilder : (ToServiceMsg.Builder<SGetComicVoucherListReq>) -> Unit {
    override fun invoke(msg: ToServiceMsg.Builder<SGetComicVoucherListReq>) {
        msg.setCmd("comic_voucher_mt_svr/GetComicVoucherList")
        msg.setRequestPacket(SGetComicVoucherListReq())
    }
}
