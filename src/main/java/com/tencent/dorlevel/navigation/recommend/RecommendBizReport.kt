package com.tencent.dorlevel.navigation.recommend

import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.view.data.BaseData

/**
 * One click row of a feed item for the action [type]: 102 head, 103 follow, 104 unfollow, 110/111
 * praise, 115-117 login-led clicks (each with its own operation id and action type); other types
 * send nothing. [fourthId] is e.g. the tab name, [extStr1] an extra value.
 */
fun RecommendUtil.reportBizData(type: Int, data: BaseData, pageId: String = data.page_Id, fourthId: String = "",
                                extStr1: String? = null, position: Int = 0) {
    val (operObjId, operActType) = when (type) {
        102 -> "20009" to "6"
        103 -> "20010" to "15"
        104 -> "20011" to "16"
        110 -> "20023" to "13"
        111 -> "20024" to "14"
        115 -> "20247" to "30"
        116 -> "20249" to "32"
        117 -> "20248" to "31"
        else -> return
    }
    ReportManager.reportBizData(page_id = pageId, oper_obj_type = "2", oper_obj_id = operObjId, oper_act_type = operActType,
            obj_type = data.reportObjType, ret_id = data.reportRetId, sec_id = data.reportSecondId, fourth_id = fourthId,
            to_uin = data.reportToUin, ext1 = extStr1, obj_pos = position)
}
