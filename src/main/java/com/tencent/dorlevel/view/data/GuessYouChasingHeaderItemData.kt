package com.tencent.dorlevel.view.data

/** The header cell at the start of the "guess what you are following" horizontal list. */
class GuessYouChasingHeaderItemData(itemType: Int = 66) : BaseData(itemType) {
    override fun getReportToUin() = ""
    override fun getReportObjType() = ""
    override fun getReportRetId() = ""
}
