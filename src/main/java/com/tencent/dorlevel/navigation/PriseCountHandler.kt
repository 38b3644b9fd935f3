/*
 * Handles a like-count response: a nonzero ret shows the server's error message as a toast, then
 * the callback receives ret, message, count and state.
 */
package com.tencent.dorlevel.navigation

import android.content.Context
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.wns.protocols.community.SCountPriseRsp
import io.reactivex.functions.Consumer

class PriseCountHandler(private val block: (ret: Int, msg: String, count: Int, status: Int, upc: Int) -> Unit) : Consumer<SCountPriseRsp> {
    override fun accept(it: SCountPriseRsp?) {
        // A null response throws here, before either the toast or the callback runs.
        if (it!!.ret != 0) {
            ToastUtil2.show2(BaseApplicationLike.gApplicationLike.application as Context, it.errMsg)
        }
        // The last callback argument is always 0 here.
        block(it.ret, it.errMsg, it.prise_num.toInt(), it.state, 0)
    }
}
