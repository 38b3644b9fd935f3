/*
 * Marks a recommendation tip row whose report values are all empty; equality and hashing depend
 * only on tipType, so two tips of the same type count as equal.
 */
package com.tencent.dorlevel.view.data

class RecommendTipData(val tipType: Int) : BaseData(34) {

    override fun getReportObjType(): String {
        return ""
    }

    override fun getReportRetId(): String {
        return ""
    }

    override fun getReportToUin(): String {
        return ""
    }

    override fun hashCode(): Int {
        return tipType.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is RecommendTipData && other.tipType == tipType
    }

    companion object Companion
}
