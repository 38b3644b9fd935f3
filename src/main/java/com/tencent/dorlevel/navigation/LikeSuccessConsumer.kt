/*
 * Forwards a decoded like response to the callback, using 0 as the final error-code argument.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.dorlevel.wns.protocols.community.SCountPriseRsp

import io.reactivex.functions.Consumer

class LikeSuccessConsumer(val task: (Int, String, Long, Int, Int) -> Unit) : Consumer<SCountPriseRsp> {
    override fun accept(rsp: SCountPriseRsp) {
        // A nonzero ret is shown to the user as a toast, but the callback below still runs with
        // the response's fields.
        if (rsp.ret != 0) {
            ToastUtil.show(BaseApplicationLike.gApplicationLike.application, rsp.errMsg)
        }

        task(rsp.ret, rsp.errMsg, rsp.prise_num, rsp.state, 0)
    }
}
