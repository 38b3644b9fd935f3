package com.tencent.dorlevel.view.data

/** The "more" cell at the end of the "guess what you are following" horizontal list. */
class GuessYouChasingMoreItemData(itemType: Int = 67) : BaseData(itemType) {
    override fun getReportToUin() = ""
    override fun getReportObjType() = ""
    override fun getReportRetId() = ""
}
