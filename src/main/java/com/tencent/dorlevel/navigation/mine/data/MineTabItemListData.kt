package com.tencent.dorlevel.navigation.mine.data

import com.tencent.dorlevel.view.data.BaseData

/**
 * The entrances of the user's own page shown as a list.
 */
class MineTabItemListData : BaseData(TYPE_ITEM_LIST) {
    var mineTabItemList: List<MineTabItemData> = ArrayList()

    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = ""

    companion object {
        const val TYPE_ITEM_LIST = 84
    }
}
