package com.tencent.dorlevel.danmaku.report

import java.io.Serializable

/**
 * The report ids of one danmaku scene (a comic's pages, a video...): the page and object type
 * every danmaku report carries (see BoodoDanmakuReporter) and the operation ids of the danmaku
 * editor and the report (jubao) popup. Passed to the editor activities as an intent extra, hence
 * Serializable. An id left empty is sent empty.
 */
open class ReportConfig @JvmOverloads constructor(
        val page_id: String = "",
        val obj_type: String = "",
        private val sceneId: Int = 0,
        private val actionId: Int = 0,
        private val reportOperation: String = "",
        private val deleteOperation: String = "",
        val oper_obj_id_report_popup_click: String = "",
        val oper_obj_id_report_dialog_exposure: String = "",
        val oper_obj_id_danmaku_editor_exposure: String = "",
        val inputClickOperId: String = "",
        val emoticonClickOperId: String = "",
        val fansDanmakuEntryOperId: String = "",
        val fansDanmakuDialogConfirmOperId: String = "",
        val selectColorOperId: String = "",
        val colorLockShowOperId: String = ""
) : Serializable {

    companion object {
        private const val serialVersionUID = 1L

        @JvmStatic
        fun default(): ReportConfig = ReportConfig()
    }

    /** The emoticon panel's scene, sent with the editor's reports. */
    open fun getSceneId(): Int = sceneId

    open fun getActionId(): Int = actionId

    /** Operation id reported when a danmaku is reported (jubao). */
    open fun getReportOperation(): String = reportOperation

    /** Operation id reported when the user deletes a danmaku. */
    open fun getDeleteOperation(): String = deleteOperation
}
