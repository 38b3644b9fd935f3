package com.tencent.dorlevel.recording.sourcepage

import com.tencent.dorlevel.report.ReportManager2

/**
 * The dub material list's rows (material type and id, the list's tab as recommendId, d6 the new badge): its page id,
 * position, operation and page title go to the row's own columns. An extension, so that the manager's own
 * `report(page, operation, ...)` keeps its positional calls.
 */
fun ReportManager2.Companion.report(topMid: String, reportType: String, subPosition: String = "", objType: String = "",
                                    materialType: String = "", materialId: String = "", recommendId: String = "",
                                    d6: String = "", page: String = "", tabName: String = "") {
    report(pageId = topMid, operObjId = reportType, resLocation = subPosition, objType = objType,
            operObjType = materialType, objId = materialId, retId = recommendId.ifEmpty { tabName },
            ext6 = d6, ext1 = page)
}
