/*
 * Turns an SRecommendCard into a ranking card with a list of converted entries, and keeps
 * per-entry copies of card state consistent. convertFrom sets the card fields first, then works
 * out the free-for-limit state, and only then converts each comic or video so the entries can copy
 * that state. updateTicketCount and updateFreeLimitInfo later push new values from the card down
 * to every entry.
 */
package com.tencent.dorlevel.view.data

import com.tencent.dorlevel.wns.protocols.community.SRecommendCard

/**
 * 榜单数据，类型分为漫画榜和动画榜
 */
class RankingComicData : VecModuleData(76) {

    override var id: String = ""
    var name: String = ""
    val comicList: MutableList<RankingComicItemData> = mutableListOf()
    //榜单剩余漫券
    var ticketCount: Int = 0
    //1:漫画榜单，2：动画榜单
    var type = 0
    var showFreeForLimit = false
    var freeForLimitEndTime = 0L
    var freeLimitTip = ""
    //点击更多跳转的url
    var moreUrl = ""
    //榜单提示
    var tips = ""

    override fun getReportToUin(): String {
        return ""
    }

    override fun getReportObjType(): String {
        return ""
    }

    override fun getReportRetId(): String {
        return ""
    }

    companion object {
        fun convertFrom(info: SRecommendCard, from: Int): RankingComicData {
            val result = RankingComicData()
            result.dataFrom = from
            result.id = info.id ?: ""
            result.name = info.name ?: ""
            result.ticketCount = info.surplusVoucher.toInt()
            result.moreUrl = info.url ?: ""
            result.tips = info.tips ?: ""
            // With loginType 0 the limited-free offer shows only for a new device and keeps end
            // time 0; otherwise it shows only while limitFreeEndTs, in seconds, is after now, e.g.
            // 1700000100 against 1700000000.
            info.giftInfo?.let { giftInfo ->
                if (giftInfo.loginType == 0) {
                    if (giftInfo.isNewDevice == 1.toShort()) {
                        result.showFreeForLimit = true
                        result.freeLimitTip = giftInfo.limitFreeTip
                    }
                } else if (giftInfo.limitFreeEndTs > System.currentTimeMillis() / 1000) {
                    result.showFreeForLimit = true
                    result.freeForLimitEndTime = giftInfo.limitFreeEndTs
                    result.freeLimitTip = giftInfo.limitFreeTip
                }
            }
            // Only type 1 is a comic ranking; every other value becomes a video ranking (type 2).
            if (info.type == 1) {
                result.type = 1
                info.comicList.forEach {
                    val item = RankingComicItemData.convertFrom(it, result.dataFrom)
                    item.ticketCount = result.ticketCount
                    item.showFreeForLimit = result.showFreeForLimit
                    item.attachRankingId = result.id
                    item.attachRankingName = result.name
                    result.comicList.add(item)
                }
            } else {
                result.type = 2
                // Video entries get no ticket count or free flag copied, so they keep their own
                // values.
                info.videoList.forEach {
                    val item = RankingComicItemData.convertFrom(it, result.dataFrom)
                    item.attachRankingId = result.id
                    item.attachRankingName = result.name
                    result.comicList.add(item)
                }
            }
            return result
        }
    }

    fun updateTicketCount(count: Int) {
        ticketCount = count
        comicList.forEach {
            it.ticketCount = count
        }
    }

    /**
     * Only the flag reaches the entries; the end time stays on the card.
     */
    fun updateFreeLimitInfo(isFree: Boolean, freeEndTime: Long) {
        showFreeForLimit = isFree
        freeForLimitEndTime = freeEndTime
        comicList.forEach {
            it.showFreeForLimit = isFree
        }
    }

    fun isVideo(): Boolean {
        return type == 2
    }
}
