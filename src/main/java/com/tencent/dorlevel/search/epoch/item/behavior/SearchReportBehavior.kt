package com.tencent.dorlevel.search.epoch.item.behavior

import com.tencent.dorlevel.detailOf
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.view.data.BaseData

/**
 * The report side of a search result row: a click on the row (or one of its buttons) is sent as a
 * report row of the search page with the word searched for.
 */
open class SearchReportBehavior<T : BaseData> : BaseSearchBehavior<T>() {

    fun reportClick(
            objType: String = "",
            subType: String = "",
            objId: String = "",
            retId: String = "",
            toUin: String = "",
            vtinyId: String = "",
            posIndex: String = "",
            blockCode: String = ""
    ) {
        ReportManager2.report(
                pageId = "130",
                operObjType = objType,
                operObjId = objId,
                bizSubId = subType,
                retId = retId,
                toUin = toUin,
                sLocation = posIndex,
                ext1 = searchWord,
                ext2 = vtinyId,
                ext3 = blockCode)
    }

    /** A click row of a result: the action and sub action, the item's object type and ret id, and extras. */
    fun report(
            actionId: String,
            subActionId: String,
            objType: String,
            retId: String,
            ext4: String = "",
            ext5: String = "",
            ext7: String = ""
    ) {
        ReportManager2.report("search", detailOf("page_id" to "130", "action_id" to actionId,
                "sub_action_id" to subActionId, "obj_type" to objType, "ret_id" to retId, "keyword" to searchWord,
                "ext4" to ext4, "ext5" to ext5, "ext7" to ext7), 1)
    }
}
