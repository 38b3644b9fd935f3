/*
 * Sends a business report when the user taps a medal, carrying the item's page id and its medal
 * level id as text.
 */
package com.tencent.dorlevel.view.builder

import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.widget.UserNameView

class BoundDataMedalClickListener(private val data: ProfileDynamicItemData) : UserNameView.OnMedalClickListener {
    override fun onMedalClick() {
        val itemType = "2"
        val posID = "29776"
        val level = data.medalInfo.medal_lv_id.toString()
        // Object type, position id and column label are fixed, so only page and level vary per
        // item.
        val columnId = "信息流"

        ReportManager.reportBizData(page_id = data.page_Id, oper_obj_type = itemType, oper_obj_id = posID, sec_id = level,
            ext1 = columnId)
    }
}
