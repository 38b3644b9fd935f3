package com.tencent.dorlevel.reader.ad.data

/**
 * Written from its callers (OpDataSource, OpPlaceData, OpDataManager, OpViewHelper), missing from both versions: an
 * operation entry of the section-tail slot, as GetSelfOperaAdvDetail answers it for the id asked (the section count
 * it shows at).
 */
data class OpData(val id: Int, val iconUrl: String = "", val actName: String = "", val actDesc: String = "",
                  val jumpUrl: String = "", val imageUrl: String = "", val actBtnName: String = "") {
    val sectionNum: Int
        get() = id
    val icon: String
        get() = iconUrl
    val title: String
        get() = actName
    val desc: String
        get() = actDesc
    val buttonText: String
        get() = actBtnName

    /** The invalid entry (no detail for the id) has none. */
    fun hasData(): Boolean = id != Int.MIN_VALUE
}

/** From the strategy: the entry [opId] shows after the [sectionNum]th section read, at most as [frequency] says (1 daily, 2 once). */
data class OpConfig(val sectionNum: Int, val opId: Int, val frequency: Int)
