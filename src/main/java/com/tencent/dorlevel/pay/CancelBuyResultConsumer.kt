/*
 * Logs the server's ret code and error message from a cancel-auto-buy response at info level under
 * the PayDialog tag.
 */
package com.tencent.dorlevel.pay

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.comic_center.SCancelBuyComicSectionRsp
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.Consumer

object CancelBuyResultConsumer: Consumer<FromServiceMsg<SCancelBuyComicSectionRsp>> {
    override fun accept(t: FromServiceMsg<SCancelBuyComicSectionRsp>) {
        LogUtil.info("PayDialog", "ret=${t.data.ret}, msg=${t.data.errmsg}")
    }
}
