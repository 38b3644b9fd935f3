/*
 * Handles a guess-you-chasing feed card. On exposure it logs the item's adapter position and data
 * under a debug tag, then sends an exposure report with code 30501. On a click it navigates to the
 * item through RecommendNavigator and sends a click report built from the item's report type and
 * id.
 */
package com.tencent.nijigen.navigation.feeds.epoch.singlerow.behavior

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.navigation.recommend.RecommendNavigator
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.ReportParamFactory
import com.tencent.dorlevel.send
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.GuessYouChasingItemData

class GuessYouLookingBehavior : BaseFeedBehavior<GuessYouChasingItemData>() {
    override fun onExposure(list: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        findData(viewHolder)?.let { d ->

            val sb = StringOptimizer.obtainStringBuilder()
            sb.append("[GuessYouLookingReportBehavior] report 30501, pos:")
                .append(viewHolder.adapterPosition).append(", data:")
                .append(d)
            StringOptimizer.recycleStringBuilder(sb)
            LogUtil.debug("devTest", sb.toString())

            // Uses the raw adapter position, which is zero-based, unlike the click report below.
            RecommendNavigator.reportExposure(list.context, d, "30501", viewHolder.adapterPosition)
        }
    }

    override fun onItemViewClick(view: View, data: GuessYouChasingItemData, position: Int, activity: Activity) {
        RecommendNavigator.navigate(data, activity)

        // Position is sent one-based: an item at position 0 is reported as "1". Module and
        // sub-module are left empty.
        ReportManager2.send(pageId = getPageId(data), position = (position + 1).toString(), moduleId = "", subModuleId = "", objType = data.reportObjType, objId = data.reportRetId)
    }

    /**
     * The channel model's page id takes priority. The item's dataFrom is used only when no channel
     * model is set.
     */
    private fun getPageId(data: GuessYouChasingItemData) : String {
        return this.channelModel?.getPageId() ?: ReportParamFactory.getPageId(data.dataFrom)
    }
}
