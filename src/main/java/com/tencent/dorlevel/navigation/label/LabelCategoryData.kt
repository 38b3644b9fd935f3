package com.tencent.dorlevel.navigation.label

import com.tencent.dorlevel.view.data.BaseData

/**
 * A group of interest tags on the first-launch label page (interest tags, works tags).
 */
class LabelCategoryData : BaseData(ITEM_TYPE) {
    /** The group's title. */
    var name: String = ""

    val tags: ArrayList<LabelData> = ArrayList()

    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = name

    companion object {
        const val ITEM_TYPE = 2058
    }
}
