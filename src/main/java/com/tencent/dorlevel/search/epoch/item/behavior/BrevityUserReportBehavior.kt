/*
 * Reports clicks on short user items after the base handling, naming the user's uin as target and,
 * unlike the media and manga reports, using the click's position argument.
 */
package com.tencent.dorlevel.search.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.view.data.BrevityUserData

class BrevityUserReportBehavior : SearchReportBehavior<BrevityUserData>() {

    override fun onItemViewClick(view: View, data: BrevityUserData, position: Int, activity: Activity) {
        super.onItemViewClick(view, data, position, activity)
        reportClick(objType = data.reportObjType, retId = data.reportRetId, toUin = data.uin, posIndex = position.toString())
    }
}
