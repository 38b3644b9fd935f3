package com.tencent.dorlevel.navigation.feeds.classfy

import com.tencent.dorlevel.view.data.BaseData

/**
 * A classify module of a feed (ItemViewManager types 1031/2025, shown by ClassifyView): its name,
 * the cells it shows ([itemList]) and how more cells are fetched ("change" button): by operate
 * module ([type] 5, [categoryId] is the module id) or by category ([type] 8, [categoryType] 0 comic
 * / 1 video). [page], [offset] and [totalCount] page through the category.
 */
class ClassifyData(itemType: Int = TYPE_CLASSIFY) : BaseData(itemType) {
    var classifyName: String = ""
    var itemList: ArrayList<ClassifyItemData> = ArrayList()
    var showAll: Boolean = false
    var showChange: Boolean = false
    var jumpUrl: String? = null
    var objId: String = ""
    var tabType: String = ""
    var type: Int = 0
    var categoryId: String = ""
    var categoryType: Int = 0
    var page: Int = 1
    var offset: Int = 0
    var totalCount: Int = 0
    var retId: String = ""
    var reportInfo: String = ""

    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = retId

    companion object {
        const val TYPE_CLASSIFY = 2025
    }
}
