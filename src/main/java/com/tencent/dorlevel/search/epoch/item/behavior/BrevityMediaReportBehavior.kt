/*
 * Reports clicks on short media items: after the base handling it sends action "200567" and
 * sub-action "5", with ext4 "1" and the data's own position as ext5.
 */
package com.tencent.dorlevel.search.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.view.data.BaseData

class BrevityMediaReportBehavior : SearchReportBehavior<BaseData>() {

    override fun onItemViewClick(
        view: View,
        data: BaseData,
        position: Int,
        activity: Activity
    ) {
        super.onItemViewClick(view, data, position, activity)
        report("200567", "5", data.reportObjType, data.reportRetId,
            ext4 = "1", ext5 = data.position.toString())
    }
}
