/*
 * Turns the rank-tab reply into an ArrayList of RankingTabInfo, one per server entry, holding its
 * topic id and tag name. The error path's empty list is later ignored by RankTabSuccessConsumer,
 * which skips empty input.
 */
package com.tencent.dorlevel.navigation.feeds

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.community.SGetTopicTopRsp
import com.tencent.wns.FromServiceMsg

object RankTabsFunction : io.reactivex.functions.Function<FromServiceMsg<SGetTopicTopRsp>, ArrayList<FeedsRankingData.RankingTabInfo>?> {
    override fun apply(it: FromServiceMsg<SGetTopicTopRsp>): ArrayList<FeedsRankingData.RankingTabInfo>? {
        // Any non-zero ret is logged and turned into an empty list, since the mapper may not emit null.
        return if (it.data.ret == 0) {
            val value = it.data.list.map { item ->
                FeedsRankingData.RankingTabInfo(item.topId, item.tagname)
            }
            LogUtil.i("FeedsRankingData", "requestData: $value")
            // map returns a List, so the values are copied into a new ArrayList to fit the
            // declared return type.
            arrayListOf<FeedsRankingData.RankingTabInfo>().apply {
                addAll(value)
            }
        } else {
            LogUtil.e("FeedsRankingData", "requestData: ret=${it.data.ret}, msg=${it.data.errMsg}")
            arrayListOf<FeedsRankingData.RankingTabInfo>()
        }
    }
}
