/*
 * Holds a list row's title, cover and section fields under item type 65 by default, and supplies
 * report values, with id as the reported id.
 */
package com.tencent.dorlevel.view.data

/**
 * @ClassName GuessYouChasingItemData
 * @Description 猜你在追
 */
class GuessYouChasingItemData(
    itemType: Int = 65
) : BaseData(itemType) {
    var isUpdate: Boolean = false
    var iOffset: Int = 0
    var type = 0 // 类型，100 时上报 objType 为 "5"
    var reportFeedType = 0
    var id: String = ""
    var comicName: String = "" // 标题
    var coverUrl: String = "" // 封面
    var progressInfo: String = ""
    var sPicId: String = ""
    var sectionId: String = "" // 章节id
    var videoDetailUrl: String = ""
    var sectionName: String = "" // 章节名

    override fun getReportObjType(): String {
        // Example: type 100 reports "5"; type 0 or any other value reports "4".
        return if (type == 100)"5" else "4"
    }

    override fun getReportRetId(): String {
        return id
    }

    override fun getReportToUin(): String {
        return ""
    }
}
