/*
 * Logs and returns the typed response of a user buy info service message. Its output type matches
 * the input type of UserBuyInfoFilter.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryUserBuyInfoRsp
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.Function

object UserBuyInfoRspExtractor : Function<FromServiceMsg<SQueryUserBuyInfoRsp>, SQueryUserBuyInfoRsp> {

    override fun apply(it: FromServiceMsg<SQueryUserBuyInfoRsp>): SQueryUserBuyInfoRsp {
        LogUtil.debug(ReadHelper.TAG, "[mapping] query user buy info. resp: ${it.response}")
        return it.response
    }
}
