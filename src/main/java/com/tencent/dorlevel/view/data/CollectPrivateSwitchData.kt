package com.tencent.dorlevel.view.data

/**
 * The "show my collection to others" switch row on top of one's own collect list (item type 44);
 * [showAll] is the list's isShow flag (0: the collection is private).
 */
class CollectPrivateSwitchData : BaseData(44) {
    var showAll: Int = 0

    /** Whether the switch's box row is hidden (the visitor's view of another user's list). */
    var isFavHidden: Boolean = false

    /** Whether the list shows the collected posts (true) or the collected works (false). */
    var isPostChecked: Boolean = false

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = ""

    override fun getReportToUin(): String = ""
}
