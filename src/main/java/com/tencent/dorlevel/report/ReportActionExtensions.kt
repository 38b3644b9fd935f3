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
