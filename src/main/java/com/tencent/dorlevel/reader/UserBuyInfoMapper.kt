/*
 * Unwraps the user buy info payload from its FromServiceMsg envelope, logging it first; as a
 * stateless object, one instance serves every request.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryUserBuyInfoRsp
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.Function

internal object UserBuyInfoMapper : Function<FromServiceMsg<SQueryUserBuyInfoRsp>, SQueryUserBuyInfoRsp> {
    override fun apply(it: FromServiceMsg<SQueryUserBuyInfoRsp>): SQueryUserBuyInfoRsp {
        LogUtil.d(ReadHelper.TAG, "[mapping] query user buy info. resp: ${it.data}")
        return it.data
    }
}
