package com.tencent.dorlevel.view.data

/**
 * One icon of the comic tab's entrance row (from SGetEntranceRsp's SEntranceItem): its id, icon,
 * name and the page it opens. Item type 40 (a guess: no type for it is known), drawn by
 * FeedsEntranceItemBuilder.
 */
class EntranceItem(
        val id: String?,
        val iconUrl: String?,
        val name: String?,
        val jumpUrl: String?
) : BaseData(40) {
    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = id ?: ""

    override fun getReportToUin(): String = ""
}
