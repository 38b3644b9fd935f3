/*
 * Handles taps on the subscribed channel group by opening the more-channels hybrid page and
 * sending a tap report.
 */
package com.tencent.nijigen.navigation.subarea.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.navigation.subarea.SubareaFragment
import com.tencent.dorlevel.navigation.subarea.channel.SubscribedChannelGroup
import com.tencent.dorlevel.report.ReportManager2

class SubscribedChannelCollectionViewBehavior : BaseFeedBehavior<SubscribedChannelGroup>() {
    override fun onViewClick(view: View, data: SubscribedChannelGroup, position: Int, activity: Activity) {
        // Every tap in the group, whatever its view id, opens the same
        // SubareaFragment.moreChannelUrl page; data and position are not read.
        HybridHelper.openHybridActivity(activity, SubareaFragment.moreChannelUrl)

        ReportHelper.ReportSender.report(
            ReportManager2,
            pageId = "",
            actionId = "",
            subActionId = ""
        )
    }
}
