/*
 * Handles taps on a subscribed channel row. After the base feed behavior runs, it opens the
 * channel URL as a hybrid page, calls back into the view holder passed in at construction, clears
 * the channel's new flag and sends a click report. These steps run in that order on every tap.
 */
package com.tencent.nijigen.navigation.subarea.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.hybrid.page.HybridPageOpener
import com.tencent.dorlevel.navigation.subarea.channel.SubscribedChannelData
import com.tencent.nijigen.navigation.subarea.viewholder.SubscribedChannelViewHolder
import com.tencent.dorlevel.report.ReportManager2
import org.json.JSONObject

/**
 * 已订阅频道的点击行为
 */
class SubscribedChannelViewBehavior(val viewHolder: SubscribedChannelViewHolder) :
        BaseFeedBehavior<SubscribedChannelData>() {
    override fun onItemViewClick(view: View, data: SubscribedChannelData, position: Int, activity: Activity) {
        super.onItemViewClick(view, data, position, activity)
        // A BaseActivity uses the page opener, with the channel name added as an extra page
        // parameter. Any other Activity falls back to HybridHelper with only the URL.
        if (activity is BaseActivity) {
            val extraPageParams = JSONObject()
            extraPageParams.put("name", data.name)
            HybridPageOpener.openPage(activity, data.url, extraPageParams, "")
        } else {
            HybridHelper.openHybridActivity(activity, data.url)
        }
        viewHolder.onMedalClick()
        // This changes the data object in place, so any later bind that reads the same object sees
        // isNew as false.
        data.isNew = false
        ReportManager2.report(pageId = "", ext1 = data.name)
    }
}
