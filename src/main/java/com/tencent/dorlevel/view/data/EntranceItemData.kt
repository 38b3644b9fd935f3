package com.tencent.dorlevel.view.data

/**
 * The entrance row on top of the comic tab: its icons ([itemList]). Item type 39 (a guess: no type
 * for it is known), drawn by FeedsEntranceBuilder as a grid of up to five icons.
 */
class EntranceItemData(val itemList: ArrayList<EntranceItem>) : BaseData(39) {
    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = ""

    override fun getReportToUin(): String = ""
}
