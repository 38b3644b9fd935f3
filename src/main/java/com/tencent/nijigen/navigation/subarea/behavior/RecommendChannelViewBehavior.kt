/*
 * Handles taps on a recommended channel item. A tap on the item opens the channel's hybrid page
 * and reports it. A tap on the subscribe button reuses HotChannelViewBehavior's subscription flow.
 * The view holder passed at construction is reset each time the list is shown.
 */
package com.tencent.nijigen.navigation.subarea.behavior

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.hybrid.page.HybridPageOpener
import com.tencent.dorlevel.navigation.subarea.channel.RecommendChannelData
import com.tencent.dorlevel.navigation.subarea.viewholder.RecommendChannelItemViewHolder
import com.tencent.nijigen.R
import com.tencent.dorlevel.report.ReportManager2
import org.json.JSONObject

class RecommendChannelViewBehavior(val viewHolder: RecommendChannelItemViewHolder) : BaseFeedBehavior<RecommendChannelData>() {

    /**
     * This private HotChannelViewBehavior instance is used only for its onSubscribeClick flow:
     * login check, report, confirm dialog and request.
     */
    private val helper = HotChannelViewBehavior()

    override fun onItemViewClick(view: View, data: RecommendChannelData, position: Int, activity: Activity) {
        // A BaseActivity opens the page through HybridPageOpener with the tag name passed as
        // "name". Any other Activity falls back to HybridHelper with the URL alone.
        if (activity is BaseActivity) {
            HybridPageOpener.open(activity, data.jumpUrl, JSONObject().apply {
                put("name", data.tagName)
            }, "")
        } else {
            HybridHelper.openHybridActivity(activity, data.jumpUrl)
        }

        ReportHelper.ReportSender.report(
            ReportManager2,
            pageId = "",
            actionId = "",
            subActionId = "",
            tabName = data.tagName
        )
    }

    override fun onViewClick(view: View, data: RecommendChannelData, position: Int, activity: Activity) {
        when (view.id) {
            // data.subscribed is passed as the pre-tap state, so true leads to the unsubscribe
            // confirmation and false subscribes directly.
            R.id.btn_subscribe -> helper.onSubscribeClick(data.subscribed, data.tagName, activity)
        }
    }

    override fun onListShow(list: RecyclerView?, channel: String?) {
        super.onListShow(list, channel)

        // Runs after the base list-show handling, each time the list is shown.
        viewHolder.reset()
    }
}
