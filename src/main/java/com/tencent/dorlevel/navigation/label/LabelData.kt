package com.tencent.dorlevel.navigation.label

import com.tencent.dorlevel.view.data.BaseData

/**
 * One tag on the first-launch label page.
 */
class LabelData : BaseData(ITEM_TYPE) {
    var name: String = ""

    /** 0: an interest tag; 1: a works tag. */
    var type: Int = 0

    /** 0: not chosen; 1: the user liked it (a tap); 2: disliked it (a long press). */
    var status: Int = 0

    /** 1: the tips row's last label (its showing posts [ShowTipsEvent]). */
    var mode: Int = 0

    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = name

    companion object {
        const val ITEM_TYPE = 2059
    }
}
