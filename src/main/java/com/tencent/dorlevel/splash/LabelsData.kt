package com.tencent.dorlevel.splash

import com.tencent.dorlevel.data.Label
import com.tencent.dorlevel.view.data.BaseData

/**
 * One label of the new-user guide's label list (item type 31, LabelsItemBuilder): the label
 * ([guideInfo]: name, cover, kind) and whether the user has picked it.
 */
class LabelsData : BaseData(31) {
    var guideInfo: Label? = null
    var isSelect: Boolean = false

    /** A guide label belongs to no user, post or id of a report. */
    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = ""

    companion object {
        /** Kinds of label, in the order the guide response lists them. */
        const val TYPE_INTEREST = 1
        const val TYPE_PGC = 2
        const val TYPE_KOL = 3
    }
}
