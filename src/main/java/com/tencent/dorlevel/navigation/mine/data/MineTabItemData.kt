package com.tencent.dorlevel.navigation.mine.data

import com.tencent.dorlevel.view.data.BaseData

/**
 * One entrance of the user's own page (collect, downloads, settings...), from the server's
 * entrance list or the built-in default list.
 */
class MineTabItemData(itemType: Int = TYPE_LIST_ITEM) : BaseData(itemType) {
    /** The server's entrance id; the built-in entries are known by their report id. */
    var id: String = ""
        get() = field.ifEmpty { exposureReportId }
    var tabId: String = ""
    var name: String = ""
    /** The built-in entries' title; the server's entrances carry only a name. */
    var title: String = ""
        get() = field.ifEmpty { name }
    var secondTitle: String = ""
    /** A red point's subtitle, else the entrance's second title. */
    var subTitle: String = ""
        get() = field.ifEmpty { secondTitle }
    var iconUrl: String = ""
    /** A local icon, used when [iconUrl] is empty. */
    var iconRes: Int = 0
    var jumpUrl: String = ""
    var boodoUrl: String = ""
    var needLogin: Boolean = false
    /** The last entrance of its group. */
    var isLast: Boolean = false
    var moduleName: String = ""
    var hasRedPoint: Boolean = false
    var showDivider: Boolean = false
    var exposureReportId: String = ""
    var clickReportId: String = ""
    /** The entrance's kind (0: a notice shown on click, 1: a page to open). */
    var type: Int = 0
    /** An entrance with something new (its red point). */
    val isNew get() = hasRedPoint

    // The welfare centre's cells read these.
    fun isRedDot() = hasRedPoint
    fun title() = title
    fun subtitle() = subTitle
    fun iconUrl() = iconUrl
    fun id() = id
    fun moduleId() = moduleName

    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = ""

    /** Entrances are reported by their id. */
    override fun getReportRetId(): String = id

    companion object {
        const val TYPE_LIST_ITEM = 85
    }
}
