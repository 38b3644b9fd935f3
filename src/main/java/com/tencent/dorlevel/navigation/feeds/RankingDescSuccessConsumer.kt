/*
 * Stores the ranking description in FeedsRankingData.rankingDescContent only when ret is 0 and
 * content is non-empty. Any other reply is only logged and leaves the stored value as it was.
 */
package com.tencent.dorlevel.navigation.feeds

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.community.SGetDescriptionRsp
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.Consumer

object RankingDescSuccessConsumer : Consumer<FromServiceMsg<SGetDescriptionRsp>> {
    override fun accept(it: FromServiceMsg<SGetDescriptionRsp>) {
        // Null content makes the safe call yield null, which fails the == true test just as empty
        // content does.
        if (it.data.ret == 0 && it.data.content?.isNotEmpty() == true) {
            FeedsRankingData.rankingDescContent = it.data.content
            LogUtil.i("FeedsRankingData", "getRankingDesc: desc=${FeedsRankingData.rankingDescContent}")
        } else {
            LogUtil.e("FeedsRankingData", "getRankingDesc: ret=${it.data.ret}, msg=${it.data.errMsg}")
        }
    }
}
