package com.tencent.dorlevel.view.data

/**
 * The new works module (item type 82): a title, the covers of up to three works (left, center, right)
 * and where the module leads (url), with its report tag and extra.
 */
class NewWorkData : BaseData(82) {
    var title: String = ""
    var url: String = ""
    var leftWorkUrl: String = ""
    var centerWorkUrl: String = ""
    var rightWorkUrl: String = ""
    var reportTag: String = ""
    var reportExtra: String = ""

    override fun getReportToUin() = ""
    override fun getReportObjType() = ""
    override fun getReportRetId() = ""
}
