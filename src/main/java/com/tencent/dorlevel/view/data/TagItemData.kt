package com.tencent.dorlevel.view.data

/** A selectable tag (item type 27): its text and whether it is checked. */
class TagItemData(var text: String = "", var checked: Boolean = false) : BaseData(27) {
    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = ""
}
