package com.tencent.dorlevel.view.data

/** The placeholder row of an empty thanks list. */
class ThanksEmptyData(itemType: Int = -1) : BaseData(itemType) {
    /** The spacer's width in pixels (the row closing an endless thanks list). */
    var width = 0

    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = ""
}
