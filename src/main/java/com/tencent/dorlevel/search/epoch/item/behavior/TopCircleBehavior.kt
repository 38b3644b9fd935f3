package com.tencent.dorlevel.search.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.view.data.TopCircleData

/** The report side of the top circle row of the search results: a click on the row or its button is reported. */
class TopCircleBehavior : SearchReportBehavior<TopCircleData>() {

    override fun onItemViewClick(view: View, data: TopCircleData, position: Int, activity: Activity) {
        super.onItemViewClick(view, data, position, activity)
        reportClick(objType = data.reportObjType, retId = data.reportRetId, posIndex = position.toString())
    }

    override fun onViewClick(view: View, data: TopCircleData, position: Int, activity: Activity) {
        super.onViewClick(view, data, position, activity)
        reportClick(objType = data.reportObjType, subType = "button", retId = data.reportRetId, posIndex = position.toString())
    }
}
