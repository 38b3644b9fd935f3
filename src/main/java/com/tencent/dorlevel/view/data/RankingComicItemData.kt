/*
 * Holds one ranking entry, either a comic or a video, built from the matching rank-info protocol
 * object by one of the two companion convertFrom overloads. Each overload sets type along with the
 * shared fields, and isVideo and getReportObjType both branch on that value, while getReportRetId
 * returns the copied id. Any field an overload does not set keeps its default.
 */
package com.tencent.dorlevel.view.data

import com.tencent.dorlevel.wns.protocols.comic_center.ComicRankInfo
import com.tencent.dorlevel.wns.protocols.comic_center.VideoRankInfo

class RankingComicItemData : BaseData(77) {

    // 1: comic, 2: video
    var type: Int = 0
    var id: String = ""
    var reportFeedType: Int = 0
    var name: String = ""
    var coverUrl: String = ""
    var detailUrl: String = ""
    var state: Int = 0
    var sectionCount = 0
    var temperature: Int = 0
    var showFreeForLimit: Boolean = false
    var welfare: WelfareData? = null
    var labels: MutableList<String> = ArrayList()
    var attachRankingId: String = ""
    var attachRankingName: String = ""

    var ticketCount : Int = 0
    var firstSectionId: String = ""

    public fun isVideo(): Boolean = type == 2

    /**
     * Maps type to the report object type: 1 gives "4", 2 gives "5", and an unset type of 0 gives
     * an empty string.
     */
    override fun getReportObjType(): String {
        return when (type) {
            1 -> "4"
            2 -> "5"
            else -> ""
        }
    }

    override fun getReportRetId(): String {
        return id
    }

    override fun getReportToUin(): String {
        return ""
    }

    companion object Companion {

        fun convertFrom(info: ComicRankInfo, dataFrom: Int): RankingComicItemData {
            return RankingComicItemData().apply {
                type = 1
                id = info.id
                // The this. prefix is required because the dataFrom parameter shadows the
                // property; without it the parameter would be assigned to itself.
                this.dataFrom = dataFrom
                reportFeedType = info.report_feed_type
                name = info.name
                coverUrl = info.coverImg
                state = info.iegComicStatus
                sectionCount = info.sectionCount
                temperature = info.countValue.toInt()
                detailUrl = info.url
                firstSectionId = info.firstSectionId
            }
        }

        /**
         * Video entries leave reportFeedType at 0 and firstSectionId empty, since this overload
         * copies neither.
         */
        fun convertFrom(info: VideoRankInfo, dataFrom: Int): RankingComicItemData {
            return RankingComicItemData().apply {
                type = 2
                id = info.id
                this.dataFrom = dataFrom
                name = info.name
                coverUrl = info.coverImg
                state = info.omgVideoStatus
                sectionCount = info.sectionCount
                temperature = info.countValue
                detailUrl = info.url
            }
        }
    }
}
