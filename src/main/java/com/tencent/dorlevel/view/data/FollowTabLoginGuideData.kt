package com.tencent.dorlevel.view.data

/**
 * The login guide row of the follow tab (item type 2040, FollowLoginGuideItemBuilder); it carries no content.
 */
class FollowTabLoginGuideData : BaseData(2040) {
    override fun getReportToUin() = ""
    override fun getReportObjType() = ""
    override fun getReportRetId() = ""
}
