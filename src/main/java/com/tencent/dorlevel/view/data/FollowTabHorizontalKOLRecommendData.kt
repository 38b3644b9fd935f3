package com.tencent.dorlevel.view.data

/**
 * The follow tab's row of recommended authors (item type 33, FollowTabKOLRecommendHorizontalItemBuilder):
 * [items] are the author cards shown in the row's horizontal list.
 */
class FollowTabHorizontalKOLRecommendData(
    val items: MutableList<BaseData> = ArrayList()
) : BaseData(33) {

    /** The uins of the recommended authors, comma-joined, for the row's exposure report. */
    override fun getReportToUin(): String = items.joinToString(",") { it.getReportToUin() }

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = ""
}
