package com.tencent.dorlevel.view.data

/**
 * A work in the PGC picker list (item type 51): cover, title (highlighted by the search keyword), its
 * update status line, its tags and its kind (type).
 */
class PGCListItemData : BaseData(51) {
    var id: String = ""
    var title: String = ""
    var coverUrl: String = ""
    var keyword: String = ""
    var updateStatus: String = ""
    var tags: ArrayList<String> = ArrayList()
    var type: Int = 0

    override fun getReportToUin() = ""
    override fun getReportObjType() = ""
    override fun getReportRetId() = id
}
