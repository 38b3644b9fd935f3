package com.tencent.dorlevel.view.builder

import com.tencent.dorlevel.report.ReportManager2

/**
 * A feed event row (a click on a part of a post: its report label, a comment...): page, position,
 * the previous tab and page, source, object, target and the item's state. Empty values are left out.
 */
fun ReportManager2.Companion.reportEvent(
        pageId: String = "",
        position: String = "",
        preTabId: String = "",
        prePageId: String = "",
        sourceId: String = "",
        sourceType: String = "",
        objType: String = "",
        retId: String = "",
        secondId: String = "",
        source: String = "",
        toUin: String = "",
        itemState: String = "",
        extInfo: String = ""
) {
    val detail = listOf("page_id" to pageId, "position" to position, "pre_tab_id" to preTabId,
            "pre_page_id" to prePageId, "source_id" to sourceId, "source_type" to sourceType, "obj_type" to objType,
            "ret_id" to retId, "second_id" to secondId, "source" to source, "to_uin" to toUin,
            "item_state" to itemState, "ext_info" to extInfo)
            .filter { it.second.isNotEmpty() }
            .joinToString("&") { "${it.first}=${it.second}" }
    report("event", detail, 1)
}
