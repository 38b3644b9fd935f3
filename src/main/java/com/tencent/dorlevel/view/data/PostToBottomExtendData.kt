/*
 * Marks the bottom hint of a post list, under item type 63 by default, with all report values
 * empty.
 */
package com.tencent.dorlevel.view.data

class PostToBottomExtendData(
    itemType: Int = 63
) : BaseData(itemType) {

    /**
     * Defaults to 0, which matches neither constant below.
     */
    var bottomHintType = 0 // NO_MORE_HINT 或 NO_MORE_HINT_EMPTY

    override fun getReportObjType(): String {
        return ""
    }

    override fun getReportRetId(): String {
        return ""
    }

    override fun getReportToUin(): String {
        return ""
    }

    companion object {
        const val NO_MORE_HINT = 2
        const val NO_MORE_HINT_EMPTY = 1
    }
}
