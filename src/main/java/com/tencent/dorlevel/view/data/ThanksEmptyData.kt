package com.tencent.dorlevel.view.data

/** The placeholder row of an empty thanks list. */
class ThanksEmptyData(itemType: Int = -1) : BaseData(itemType) {
    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = ""
}
