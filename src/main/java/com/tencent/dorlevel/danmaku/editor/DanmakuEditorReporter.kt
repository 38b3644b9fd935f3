package com.tencent.dorlevel.danmaku.editor

import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.report.ReportManager2

class DanmakuEditorReporter(private val pageId: String, private val objType: String, private val workId: String,
                            private val isFullscreen: Boolean) {

    fun reportClick(operObjId: String) {
        ReportHelper.report(ReportManager2, pageId, act_type = "", oper_obj_id = operObjId, obj_type = objType, work_id = workId,
                is_fullscreen = if (isFullscreen) "" else "")
    }

    fun reportExposure(operObjId: String, ext1: String = "") {
        ReportHelper.report(ReportManager2, pageId, act_type = "", oper_obj_id = operObjId, obj_type = objType, work_id = workId,
                ext1 = ext1, is_fullscreen = if (isFullscreen) "" else "")
    }

}
