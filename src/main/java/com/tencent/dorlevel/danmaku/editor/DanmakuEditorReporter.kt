/*
 * Sends business report events for the danmaku editor through ReportManager. Page id, object type
 * and work id are fixed at construction, so each call supplies only the operated object id, plus
 * ext1 for exposures.
 */
package com.tencent.dorlevel.danmaku.editor

import com.tencent.dorlevel.report.ReportManager

class DanmakuEditorReporter(private val pageId: String, private val objType: String, private val workId: String,
                            private val isFullscreen: Boolean) {

    fun reportClick(operObjId: String) {
        // The work id goes into the vid field of the report.
        ReportManager.reportBizData(page_id = pageId, oper_act_type = "", oper_obj_id = operObjId, oper_obj_type = objType, vid = workId,
                ext2 = if (isFullscreen) "" else "")
    }

    fun reportExposure(operObjId: String, ext1: String = "") {
        ReportManager.reportBizData(page_id = pageId, oper_act_type = "", oper_obj_id = operObjId, oper_obj_type = objType, vid = workId,
                ext1 = ext1, ext2 = if (isFullscreen) "" else "")
    }

}
