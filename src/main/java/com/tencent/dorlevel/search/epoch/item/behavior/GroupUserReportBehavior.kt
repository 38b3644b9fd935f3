/*
 * Sends a report when the title button of a group user item is clicked. It reuses the shared
 * search report path from the parent class and fills it with the item's object type, result id,
 * trace id and position.
 */
package com.tencent.dorlevel.search.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.R
import com.tencent.dorlevel.view.data.GroupUserData

class GroupUserReportBehavior : SearchReportBehavior<GroupUserData>() {

    /**
     * The parent click handling runs before the report, so any reporting it does comes first.
     */
    override fun onViewClick(view: View, data: GroupUserData, position: Int, activity: Activity) {
        super.onViewClick(view, data, position, activity)
        when (view.id) {
            R.id.title_btn -> {
                // The position comes from the data object, not the adapter position argument, and
                // is sent as a string.
                report(
                    actionId = "20265",
                    objectType = data.reportObjType,
                    retId = data.reportRetId,
                    traceId = data.traceId,
                    position = data.position.toString()
                )
            }
        }
    }

}
