package com.tencent.dorlevel.view.data

/**
 * The "guess what you are following" row: one row of the outer list (type 64) that hosts the
 * horizontal list of followed works (GuessYouChasingItemData, type 65).
 */
class GuessYouChasingData(itemType: Int = 64) : BaseData(itemType) {
    /** The rows of the horizontal list, in order. */
    var list: ArrayList<BaseData> = ArrayList()

    /** The followed works of [list]; setting it replaces [list]. */
    var items: List<GuessYouChasingItemData>
        get() = list.filterIsInstance<GuessYouChasingItemData>()
        set(value) {
            list = ArrayList(value)
        }

    var hasMore: Boolean = false

    /** Whether the horizontal list of this row has been built and reported shown. */
    var isLoad: Boolean = false

    override fun getReportToUin() = ""
    override fun getReportObjType() = ""
    override fun getReportRetId() = ""
}
