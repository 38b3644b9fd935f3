package com.tencent.dorlevel.view.data

/**
 * A user row of a search result (item type 89): uin, avatar, name (highlighted by the search keyword) and
 * vipType (2 draws the vip frame around the avatar).
 */
class BrevityUserData : BaseData(89) {
    var uin: String = ""
    var avatarUrl: String = ""
    var name: String = ""
    var keyword: String = ""
    var vipType: Int = 0

    override fun getReportToUin() = uin
    override fun getReportObjType() = ""
    override fun getReportRetId() = uin
}
