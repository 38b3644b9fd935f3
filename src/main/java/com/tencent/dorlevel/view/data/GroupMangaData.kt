package com.tencent.dorlevel.view.data

/**
 * One row of up to three recommended works (type 9), e.g. under an empty search result. Empty
 * slots of [items] stay null.
 */
class GroupMangaData : BaseData(9) {
    val items: Array<GroupMangaItemData?> = arrayOfNulls(3)

    /** The works of [items], slot by slot. */
    val mangaList: List<GroupMangaItemData?>
        get() = items.toList()

    override fun getReportToUin() = ""
    override fun getReportObjType() = ""
    override fun getReportRetId() = ""
}
