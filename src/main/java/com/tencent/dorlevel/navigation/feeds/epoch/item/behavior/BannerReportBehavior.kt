/*
 * Sends a click report for a banner through ReportManager2. The banner's reportPosition is the
 * resource location, and the page id is empty.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.report
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.view.data.BannerData

class BannerReportBehavior : BaseFeedBehavior<BannerData>() {
    override fun onItemViewClick(view: View, data: BannerData, position: Int, activity: Activity) {
        // With pageId empty, resLocation is the only banner-specific value in this report.
        ReportManager2.report(
                pageId = "",
                resLocation = data.reportPosition
        )
    }
}
