package com.tencent.dorlevel.search

import com.tencent.dorlevel.report.ReportManager

/**
 * The search screen's operation rows, in the names that [SearchActivity] reports with: the part id is the
 * page, [module] the operation type (1 page view, 2 click, 3 exposure) and [stat_id] the operation, as
 * the search result page reports them; [ext23] the session and [ext17] the word.
 */
fun ReportManager.reportBizData(dc_part_id: String, page_id: String, module: String, stat_id: String,
                                ext1: String? = null, ext17: String? = null, ext18: String? = null,
                                ext23: String? = null, ext23name: String? = null) {
    reportBizData(page_id = dc_part_id, obj_id = page_id, oper_obj_type = module, oper_obj_id = stat_id,
            ses_id = ext23, third_id = ext17, ret_id = ext18, ext1 = ext1, ext2 = ext23name)
}
