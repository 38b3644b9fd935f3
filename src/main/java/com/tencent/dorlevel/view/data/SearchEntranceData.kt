/*
 * Builds a search-entrance card from a SearchCategoryAndRank response. convertFrom records
 * comicType and fills the fields through the comic branch or the video branch. Each branch takes
 * the ranking from the first rank config, the top work from the first entry of its rank list, and
 * three category covers. All fields start empty, so any part the response lacks stays blank and
 * isValidate then returns false.
 */
package com.tencent.dorlevel.view.data

import com.tencent.dorlevel.wns.protocols.community.SearchCategoryAndRank

class SearchEntranceData : BaseData(95) {

    /**
     * 中间区域封面
     */
    var catalogCenterCover: String = ""


    /**
     * 左边区域封面
     */
    var catalogLeftCover: String = ""

    /**
     * 分类名称
     */
    var catalogName: String = ""

    /**
     * 右边区域封面
     */
    var catalogRightCover: String = ""

    /**
     * 分类跳转url
     */
    var catalogUrl: String = ""

    /**
     * 排行榜名称
     */
    var rankingName: String = ""

    /**
     * 排行榜跳转url
     */
    var rankingUrl: String = ""

    /**
     * 搜索词
     */
    var searchWord: String = ""

    /**
     * top作品封面
     */
    var topWorkCover: String = ""

    /**
     * 作品类型，1 为漫画，其余按动画处理
     */
    var comicType: Int = 1

    var topWorkName: String = ""

    /**
     * The three report getters all return empty strings.
     */
    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = ""

    override fun getReportToUin(): String = ""

    /**
     * True only when all nine display strings are non-blank, where whitespace-only counts as
     * blank; searchWord and comicType are not checked.
     */
    fun isValidate(): Boolean = !catalogCenterCover.isBlank() && !catalogLeftCover.isBlank()
            && !catalogName.isBlank() && !catalogUrl.isBlank() && !rankingName.isBlank()
            && !rankingUrl.isBlank() && !catalogRightCover.isBlank() && !topWorkCover.isBlank() && !topWorkName.isBlank()

    companion object {
        fun convertFrom(data: SearchCategoryAndRank, keyword: String): SearchEntranceData {
            val entrance = SearchEntranceData()
            entrance.comicType = data.comicType
            // Only a value of exactly 1 takes the comic branch; for example, 0 or 2 both use the
            // video lists.
            if (data.comicType == 1) {
                convertComicDataFrom(entrance, data, keyword)
            } else {
                convertVideoDataFrom(entrance, data, keyword)
            }
            return entrance
        }

        private fun convertVideoDataFrom(entrance: SearchEntranceData, rank: SearchCategoryAndRank, keyword: String) {
            // Only the first rank config is read; a null or empty list leaves rankingName and
            // rankingUrl empty.
            rank.rankConfList?.firstOrNull()?.apply {
                entrance.rankingName = rankName
                entrance.rankingUrl = url
            }
            rank.videoRankList?.firstOrNull()?.apply {
                entrance.topWorkCover = coverImg
                entrance.topWorkName = name
            }
            entrance.catalogUrl = rank.videoCategoryUrl
            entrance.catalogName = "动画分类"
            entrance.searchWord = keyword
            rank.videoCategoryList?.apply {
                // Needs at least three categories; with only two, all three covers stay empty and
                // isValidate fails, while categories past the third are ignored.
                if (size > 2) {
                    entrance.catalogLeftCover = get(0).coverImg
                    entrance.catalogCenterCover = get(1).coverImg
                    entrance.catalogRightCover = get(2).coverImg
                }
            }
        }

        // Mirrors convertVideoDataFrom step for step, but reads comicRankList, comicCategoryUrl
        // and comicCategoryList instead.
        private fun convertComicDataFrom(entrance: SearchEntranceData, rank: SearchCategoryAndRank, keyword: String) {
            rank.rankConfList?.firstOrNull()?.apply {
                entrance.rankingName = rankName
                entrance.rankingUrl = url
            }
            rank.comicRankList?.firstOrNull()?.apply {
                entrance.topWorkCover = coverImg
                entrance.topWorkName = name
            }
            entrance.catalogUrl = rank.comicCategoryUrl
            entrance.catalogName = "漫画分类"
            entrance.searchWord = keyword
            rank.comicCategoryList?.apply {
                if (size > 2) {
                    entrance.catalogLeftCover = get(0).coverImg
                    entrance.catalogCenterCover = get(1).coverImg
                    entrance.catalogRightCover = get(2).coverImg
                }
            }

        }

    }
}
