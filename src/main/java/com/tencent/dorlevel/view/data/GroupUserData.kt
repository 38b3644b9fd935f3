package com.tencent.dorlevel.view.data

/**
 * A search row that holds the users found in one inner list, with their count (the title button to
 * the users tab shows past four). Written from its holder and behaviours (search/epoch/item
 * GroupUser*); no file names its item type, so its maker gives it.
 */
class GroupUserData(itemType: Int) : BaseData(itemType) {
    var userCount: Int = 0
    var userList: ArrayList<BaseData> = ArrayList()
    var traceId: String = ""

    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = ""
}
