package com.tencent.dorlevel.view.data

/**
 * One work of a recommend module (item type 36 in the popular-update grid, 38 in the hot-recommend list):
 * cover, title, description, an optional tag, where it leads (url) and the module it belongs to
 * (moduleName, businessType); isNewItem marks a work newly added to the module.
 */
class RecommendModuleItemData(itemType: Int = 36) : BaseData(itemType) {
    var id: String = ""
    var title: String = ""
    var desc: String = ""
    var coverUrl: String = ""
    var url: String = ""
    var tag: String = ""
    var businessType: Int = 0
    var moduleName: String = ""
    var isNewItem: Boolean = false
    var moduleId: String = ""
    var comicType: Int = 0
    var reportFeedType: Int = 0

    /** A video (animation) work: comicType 100. */
    val isVideo: Boolean
        get() = comicType == 100

    /** The tag, as the hot-recommend list names it. */
    val tagText: String
        get() = tag

    override fun getReportToUin() = ""
    override fun getReportObjType() = ""
    override fun getReportRetId() = id
}
