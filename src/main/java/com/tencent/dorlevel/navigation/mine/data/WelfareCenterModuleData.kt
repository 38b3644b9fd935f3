package com.tencent.dorlevel.navigation.mine.data

/**
 * The welfare centre block of the user's own page: its entrances and the sign-in entry.
 */
class WelfareCenterModuleData : BaseMineTabModuleData(TYPE_WELFARE_CENTER) {
    var itemList: List<MineTabItemData> = ArrayList()
    var signInfo: MineTabSignInfo? = null

    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = ""

    companion object {
        const val TYPE_WELFARE_CENTER = 2064
    }
}
