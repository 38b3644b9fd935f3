/*
 * Carries one channel's display fields and selection state on top of BaseData, whose item type
 * defaults to 0; each of the three report overrides returns an empty string.
 */
package com.tencent.dorlevel.view.data

class ChannelData (itemType: Int = 0): BaseData(itemType) {
    var id: Long = -1L
    var behavTabId: String = ""
    var coverUrl: String = ""
    var desc: String = ""
    var name: String = ""  // 栏目名
    var originName: String = ""
    var showType: Int  = 0
    var sourceType: Int = 0

    var isFixTab: Boolean = false
    var flagImgModifyTs: Long = 0L

    var type: Int = 0
    var modifyTs: Long = 0L

    var isSelect: Boolean = false
    var isShowFlag: Boolean = false
    /**
     * Starts null; the cast only gives the property its nullable ChannelItemData type.
     */
    var currentSubCategories = null as ChannelItemData?
    var subCategories: ArrayList<ChannelItemData> = ArrayList()
    var flagImg: String = ""

    override fun getReportRetId(): String {
        return ""
    }

    override fun getReportToUin(): String {
        return ""
    }

    override fun getReportObjType(): String {
        return ""
    }


    companion object
}
