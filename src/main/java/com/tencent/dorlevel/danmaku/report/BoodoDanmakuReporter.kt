/*
 * Reports danmaku exposure, click and result events by forwarding each one to
 * ReportManager.reportBizData. Every call takes page_id and obj_type from the given ReportConfig.
 * The three calls differ only in their fixed action code and in which extra fields they fill.
 * Optional ids default to empty strings.
 */
package com.tencent.dorlevel.danmaku.report

import com.tencent.dorlevel.report.ReportManager

/**
 * 弹幕曝光/点击/结果上报
 */
object BoodoDanmakuReporter {

    /**
     * Sends action code "3". It passes neither ex_oper nor local_time.
     */
    fun reportExposure(config: ReportConfig, oper_obj_id: String, videoId: String, sectionId: String,
                       ses_id: String = "", thirdId: String = "", fourthId: String = "") {
        ReportManager.reportBizData(page_id = config.page_id, oper_act_type = "3",
                oper_obj_type = config.obj_type, oper_obj_id = oper_obj_id, ses_id = ses_id, vid = videoId,
                sub_vid = sectionId, third_vid = thirdId, fourth_vid = fourthId)
    }

    /**
     * Sends the same fields as reportExposure with action code "2", and also forwards exoper as
     * ex_oper.
     */
    fun reportClick(config: ReportConfig, oper_obj_id: String, videoId: String, sectionId: String,
                    ses_id: String = "", thirdId: String = "", fourthId: String = "", exoper:String="") {
        ReportManager.reportBizData(page_id = config.page_id, oper_act_type = "2",
                oper_obj_type = config.obj_type, oper_obj_id = oper_obj_id, ses_id = ses_id, vid = videoId,
                sub_vid = sectionId, third_vid = thirdId, fourth_vid = fourthId,ex_oper = exoper)
    }

    /**
     * Sends action code "4" and forwards duration as local_time, so a call without a duration
     * reports 0.
     */
    fun reportResult(config: ReportConfig, oper_obj_id: String, videoId: String, sectionId: String,
                     ses_id: String = "", thirdId: String = "", fourthId: String = "", duration: Long = 0
                     ,ex_oper: String = "") {
        ReportManager.reportBizData(page_id = config.page_id, oper_act_type = "4",
                oper_obj_type = config.obj_type, oper_obj_id = oper_obj_id, ses_id = ses_id, vid = videoId,
                sub_vid = sectionId, third_vid = thirdId, fourth_vid = fourthId, local_time = duration,ex_oper = ex_oper)
    }


}
