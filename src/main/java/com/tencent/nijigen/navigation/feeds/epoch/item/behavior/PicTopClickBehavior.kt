/*
 * Handles a tap on a pic-top feed item. It first runs the base behavior's handling, then opens the
 * item's jumpUrl in a hybrid activity and sends one click report.
 */
package com.tencent.nijigen.navigation.feeds.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.nijigen.navigation.feeds.epoch.source.data.PicTopData
import com.tencent.dorlevel.report.ReportManager2

class PicTopClickBehavior : BaseFeedBehavior<PicTopData>() {

    override fun onItemViewClick(view: View, data: PicTopData, position: Int, activity: Activity) {
        super.onItemViewClick(view, data, position, activity)
        HybridHelper.openHybridActivity(view.context, data.jumpUrl)
        // The operated-object type and id are sent empty, so the report position and retId are
        // what identify the tapped item.
        ReportManager2.report(
                pageId = reportConfig.pageId,
                resLocation = data.reportPosition,
                operObjType = "",
                operObjId = "",
                retId = data.reportRetId)
    }
}
