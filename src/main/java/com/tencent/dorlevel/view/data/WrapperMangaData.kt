package com.tencent.dorlevel.view.data

/**
 * A search row that holds the works found in one inner list, with their count and the title button
 * that opens the works tab. Written from its holder and behaviours (search/epoch/item WrapperManga*);
 * no file names its item type, so its maker gives it.
 */
class WrapperMangaData(itemType: Int) : BaseData(itemType) {
    var mangaCount: Int = 0
    var titleBtnVisible: Boolean = false
    var items: ArrayList<BaseData> = ArrayList()
    var extInfo: String = ""

    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = ""
}
