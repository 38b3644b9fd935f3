package com.tencent.dorlevel.navigation.recommend.negativeReport

import com.tencent.dorlevel.wns.protocols.community.ComplainItem

/**
 * One row of the negative-feedback dialog: a category of reasons, or the free-text "other" row.
 *
 * @param item the category and its reasons (type 1)
 * @param type 1: a category of reasons; 2: the "other" row where the user writes a reason
 * @param otherReason the label of the "other" row
 */
class ComplainData(val item: ComplainItem? = null, val type: Int = TYPE_REASON, val otherReason: String = "") {

    /** The adapter's view type for this row. */
    val viewType: Int
        get() = type

    companion object {
        const val TYPE_REASON = 1
        const val TYPE_OTHER = 2
    }
}
