package com.tencent.dorlevel.report

/**
 * An action row (a click on the user's own page...): the operation columns the callers name, sent as
 * one [ReportManager2.report] row. The referring page (rvq_page_id) has no column in that row.
 */
fun ReportManager2.Companion.reportAction(
        pageId: String = "",
        rvq_page_id: String = "",
        operObjType: String = "",
        operObjId: String = "",
        bizSubid: String = "",
        secId: String = "",
        thirdId: String = "",
        fourthId: String = "",
        ext1: String = "",
        qt: Int = 0,
        sesId: String = ""
) {
    report(pageId = pageId, operObjType = operObjType, operObjId = operObjId, bizSubId = bizSubid, secId = secId,
            thirdId = thirdId, fourthId = fourthId, ext1 = ext1, qt = qt, sesId = sesId)
}

/** An action row of the gallery (its picture's place and count, the topic's name), as one [ReportManager2.report] row. */
fun ReportManager.reportAction(pageId: String, objPos: String = "", moduleId: String, subModuleId: String,
                               operValue: String = "", objType: String = "", objId: String = "", subObjId: String = "",
                               topicName: String = "", toUin: String = "", imagePos: String = "", imageCount: Int = 0,
                               resIdSub: String = "") {
    ReportManager2.report(pageId = pageId, objId = objId, objType = objType, secId = subObjId, thirdId = moduleId,
            fourthId = subModuleId, toUin = toUin, sLocation = objPos, ext1 = operValue, ext2 = imagePos,
            ext3 = if (imageCount > 0) imageCount.toString() else "", ext5 = topicName, ext6 = resIdSub)
}
