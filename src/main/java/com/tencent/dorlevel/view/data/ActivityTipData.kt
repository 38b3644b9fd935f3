package com.tencent.dorlevel.view.data

/**
 * An activity tip row (item type 86): its text, an optional count-down end time (seconds; 0 for none)
 * and its kind (type).
 */
class ActivityTipData : BaseData(86) {
    var content: String = ""
    var countDownTime: Long = 0L
    var type: Int = 0

    override fun getReportToUin() = ""
    override fun getReportObjType() = ""
    override fun getReportRetId() = ""
}
