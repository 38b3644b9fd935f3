package com.tencent.dorlevel.navigation.mine.data

/**
 * A block of entrances under a module name, laid out in columns.
 */
class MineTabModuleData : BaseMineTabModuleData(TYPE_MODULE) {
    var moduleName: String = ""
    var itemList: List<MineTabItemData> = ArrayList()

    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = moduleName

    companion object {
        const val TYPE_MODULE = 2067
    }
}
