package com.tencent.dorlevel.search.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.view.data.CircleData

/** The report side of a circle row of the search results: a click on the row or its follow button is reported. */
class CircleInfoBehavior : SearchReportBehavior<CircleData>() {

    override fun onItemViewClick(view: View, data: CircleData, position: Int, activity: Activity) {
        super.onItemViewClick(view, data, position, activity)
        reportClick(objType = data.reportObjType, retId = data.reportRetId, posIndex = position.toString())
    }

    override fun onViewClick(view: View, data: CircleData, position: Int, activity: Activity) {
        super.onViewClick(view, data, position, activity)
        reportClick(objType = data.reportObjType, subType = "follow", retId = data.reportRetId, posIndex = position.toString())
    }
}
