/*
 * Sends analytics reports for manga search results. Exposure of a SearchMangaViewHolder is
 * forwarded to RecommendNavigator.navigateToRecommend with values from the holder's data2 plus
 * fixed codes. Item taps and taps on the read view each call reportClick, choosing object and sub
 * types from isHybrid and setting blockCode to "1" only when the item has audio.
 */
package com.tencent.dorlevel.search.epoch.item.behavior

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.recommend.RecommendNavigator
import com.tencent.dorlevel.search.epoch.item.viewholder.SearchMangaViewHolder
import com.tencent.dorlevel.utils.view.toIntOrDefault
import com.tencent.dorlevel.view.convertOuterId
import com.tencent.dorlevel.view.data.MangaData

internal class SearchMangaReportBehavior : SearchReportBehavior<MangaData>() {

    override fun onExposure(view: RecyclerView, holder: RecyclerView.ViewHolder) {
        // The as? cast yields null for any other holder type, so those holders send no exposure
        // report.
        val viewHolder = holder as? SearchMangaViewHolder
        if (viewHolder != null) {
            val data = viewHolder.data2
            RecommendNavigator.navigateToRecommend(
                    false,
                    1,
                    data.reportPosition.toIntOrDefault(),
                    data.comicId,
                    16,
                    data.index,
                    6806550,
                    0L,
                    data.itemState,
                    null)
        }
    }

    override fun onItemViewClick(view: View, data: MangaData, position: Int, activity: Activity) {
        super.onItemViewClick(view, data, position, activity)
        // For a hybrid item this reports objType 20248 with subType 31, otherwise 20247 with 30.
        // toUin is the converted outer_id, or empty when sourceInfo or outer_id is null.
        reportClick(
                objType = if (data.isHybrid) "20248" else "20247",
                subType = if (data.isHybrid) "31" else "30",
                objId = data.reportObjType,
                retId = data.reportRetId,
                toUin = data.sourceInfo?.outer_id?.convertOuterId() ?: "",
                vtinyId = data.reportExtra,
                posIndex = data.position.toString(),
                blockCode = if (data.hasAudio) "1" else "")
    }

    override fun onViewClick(view: View, data: MangaData, position: Int, activity: Activity) {
        super.onViewClick(view, data, position, activity)
        when (view.id) {
            R.id.read -> onReadClick(data)
        }
    }

    private fun onReadClick(data: MangaData) {
        // Read taps report 20248 with subType 10 for hybrid items and 20249 with 32 otherwise.
        // Hybrid items always send an empty toUin, and no posIndex is passed here.
        reportClick(
                subType = if (data.isHybrid) "10" else "32",
                objType = if (data.isHybrid) "20248" else "20249",
                objId = data.reportObjType,
                retId = data.reportRetId,
                toUin = if (data.isHybrid) "" else data.sourceInfo?.outer_id?.convertOuterId()
                        ?: "",
                vtinyId = data.reportExtra,
                blockCode = if (data.hasAudio) "1" else "")
    }
}
