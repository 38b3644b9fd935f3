package com.tencent.dorlevel.view.data

/**
 * A search row that holds the circles found in one inner list. Written from its holder
 * (search/epoch/item/viewholder/WrapperCircleViewHolder); no file names its item type, so its maker
 * gives it.
 */
class WrapperCircleData(itemType: Int) : BaseData(itemType) {
    var data: ArrayList<BaseData> = ArrayList()

    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = ""
}
