/*
 * Sends analytics for the search entrance card through ReportManager2.send, with each report
 * carrying the card's comic type as a string and its top work name as the ad id.
 */
package com.tencent.dorlevel.search.epoch.item.behavior

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.send
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.search.epoch.item.viewholder.SearchEntranceViewHolder
import com.tencent.dorlevel.view.data.SearchEntranceData

class SearchEntranceReportBehavior : SearchReportBehavior<SearchEntranceData>() {

    override fun onViewClick(view: View, data: SearchEntranceData, position: Int, activity: Activity) {
        super.onViewClick(view, data, position, activity)
        // Catalog and ranking clicks each send one report with the same arguments after the base
        // click handling; other ids send nothing.
        when (view.id) {
            R.id.catalog_entrance -> {
                ReportManager2.send("",
                    actionId = "", subActionId = "",
                    type = data.comicType.toString(), actionArea = "",
                    adId = data.topWorkName)
            }
            R.id.ranking_entrance -> {
                ReportManager2.send("",
                    actionId = "", subActionId = "",
                    type = data.comicType.toString(), actionArea = "",
                    adId = data.topWorkName)
            }
        }
    }

    /**
     * Exposure does not call the base onExposure; it reports only when the holder is a
     * SearchEntranceViewHolder, and then sends two reports with identical arguments from the
     * holder's data.
     */
    override fun onExposure(list: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? SearchEntranceViewHolder)?.let {
            val data = it.data
            ReportManager2.send("",
                actionId = "", subActionId = "",
                type = data.comicType.toString(), actionArea = "",
                adId = data.topWorkName)
            ReportManager2.send("",
                actionId = "", subActionId = "",
                type = data.comicType.toString(), actionArea = "",
                adId = data.topWorkName)
        }
    }
}
