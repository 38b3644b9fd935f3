package com.tencent.dorlevel.view.data

/** One reason of the negative-feedback list (item type 87); the last one shows no separator. */
class NegativeFeedbackData(var title: String = "", var isLastItem: Boolean = false) : BaseData(87) {
    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = ""
}
