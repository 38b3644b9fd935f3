package com.tencent.dorlevel.view.data

/**
 * The "nothing found" row of a list (type 96); [hintText] is the text it shows.
 */
class EmptyData(var hintText: String = "") : BaseData(96) {
    override fun getReportToUin() = ""
    override fun getReportObjType() = ""
    override fun getReportRetId() = ""
}
