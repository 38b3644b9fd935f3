package com.tencent.dorlevel.reportext

import com.tencent.dorlevel.detailOf
import com.tencent.dorlevel.report.ReportManager2

/**
 * A page action row (search page's sort menu, result clicks): the page, the element's trace, the
 * action and its attribute, and the optional session / object columns. Empty values are left out.
 */
fun ReportManager2.Companion.report(
        page: String = "",
        etrace: String = "",
        eaction: String = "",
        eacttribute: String = "",
        sesEt1: String = "",
        sesEt2: String = "",
        sesEt5: String = "",
        sesEt7: String = "",
        ares: String = "",
        eventId: String = "",
        optionMap: String = "",
        cupt: String = "",
        ret_id: String = "",
        puin: String = ""
) {
    report("action", detailOf("page" to page, "etrace" to etrace, "eaction" to eaction, "eacttribute" to eacttribute,
            "ses_et1" to sesEt1, "ses_et2" to sesEt2, "ses_et5" to sesEt5, "ses_et7" to sesEt7, "ares" to ares,
            "event_id" to eventId, "option_map" to optionMap, "cupt" to cupt, "ret_id" to ret_id, "puin" to puin), 1)
}
