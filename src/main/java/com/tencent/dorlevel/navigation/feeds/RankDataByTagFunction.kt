/*
 * Maps one tag's ranking response to a TagRankingListInfo, or to null when the server's ret is
 * non-zero. On success the ranked entries are put in rank order. The first feed of each leading
 * entry is converted with convertToData, using dataFrom. The result pairs those items with the
 * topic id, the name and the display time as HH:mm. tagName is used only in logs.
 */
package com.tencent.dorlevel.navigation.feeds

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.navigation.waterfall.convertToData
import com.tencent.dorlevel.wns.protocols.community.SGetTopicTopDataRsp
import com.tencent.wns.FromServiceMsg
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RankDataByTagFunction(
    private val tagName: String,
    private val dataFrom: Int
) : io.reactivex.functions.Function<FromServiceMsg<SGetTopicTopDataRsp>, FeedsRankingData.TagRankingListInfo?> {

    override fun apply(it: FromServiceMsg<SGetTopicTopDataRsp>): FeedsRankingData.TagRankingListInfo? {
        val item = it.data
        LogUtil.i("FeedsRankingData", "sendRankingRequest: receive, tag=$tagName, ret=${item.ret}, listSize=${item.list.size}")
        // displayTime is taken as seconds and multiplied by 1000 for Date. SimpleDateFormat then
        // renders it in the default time zone.
        val date = Date(item.displayTime * 1000)
        val format = SimpleDateFormat("HH:mm", Locale.CHINA).format(date)
        return if (item.ret == 0) {

            val subList = arrayListOf<BaseData>()
            val topList = item.list
            if (topList.size > 1) {
                // sortBy sorts item.list in place, ascending by rank, so the loop below reads the
                // entries in rank order.
                topList.sortBy { entry -> entry.rank }
            }
            // Takes the first feed of up to three top items (indices 0..min(2, size)); missing ones are skipped
            val size = Math.min(2, item.list.size)
            for (sub in 0..size) {
                val topItem = item.list.getOrNull(sub)?.feeds?.getOrNull(0)
                topItem?.convertToData(
                    from = dataFrom
                )?.let { item ->
                    subList.add(item)
                }
            }

            FeedsRankingData.TagRankingListInfo(item.topId, item.name ?: "", format ?: "", subList)
        } else {
            LogUtil.i("FeedsRankingData", "sendRankingRequest: receive, ret=${item.ret}, msg=${item.errMsg}")
            null
        }
    }
}
