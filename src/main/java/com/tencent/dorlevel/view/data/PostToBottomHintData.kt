/*
 * List item of type 10 by default holding a bottom hint type and event id.
 */
package com.tencent.dorlevel.view.data

class PostToBottomHintData(itemType: Int = 10) : BaseData(itemType) {
    var bottomHintType: Int = 0
    override fun getReportToUin() = ""
    override fun getReportObjType() = ""
    override fun getReportRetId() = ""
    var noMoreDataEventId = 0

    companion object
}
