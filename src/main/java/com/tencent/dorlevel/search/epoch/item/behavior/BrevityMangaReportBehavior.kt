/*
 * Reports clicks and exposures for short manga items in search results. A click first runs the
 * base report handling, then sends one report whose action and sub-action ids depend on the comic
 * type, with the item's own position and name as extras. An exposure uses only a
 * BrevityMangaViewHolder. It passes that holder's data (report position through toIntOrDefault(0),
 * URL and item state) to RecommendNavigator.navigateToRecommend along with fixed arguments.
 */
package com.tencent.dorlevel.search.epoch.item.behavior

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.navigation.recommend.RecommendNavigator
import com.tencent.dorlevel.search.epoch.item.viewholder.BrevityMangaViewHolder
import com.tencent.dorlevel.utils.view.toIntOrDefault
import com.tencent.dorlevel.view.data.BrevityComicData

class BrevityMangaReportBehavior : SearchReportBehavior<BrevityComicData>() {

    override fun onItemViewClick(
        view: View,
        data: BrevityComicData,
        position: Int,
        activity: Activity
    ) {
        super.onItemViewClick(view, data, position, activity)
        // A comicType of 2 selects "20248" with sub-action "31"; any other value, for example 1,
        // gives "20247" with "30".
        val actionId = if (data.comicType == 2) "20248" else "20247"
        val subActionId = if (data.comicType == 2) "31" else "30"
        // ext5 takes the position stored on the data, not the position argument of this click.
        report(actionId, subActionId, data.reportObjType, data.reportRetId,
            ext5 = data.position.toString(), ext7 = data.name)
    }

    override fun onExposure(list: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Exposure is only reported for a BrevityMangaViewHolder; a null or other holder type reports
        // nothing.
        when (viewHolder) {
            is BrevityMangaViewHolder -> viewHolder.let {
                // The data is read from the holder when the exposure fires, so it is whatever item
                // that holder has bound at that moment.
                it.data.let {data ->
                    RecommendNavigator.navigateToRecommend(
                        false,
                        1,
                        data.reportPosition.toIntOrDefault(0),
                        data.url,
                        16,
                        0,
                        6806550,
                        0L,
                        data.itemState,
                        null
                    )
                }
            }
        }
    }
}
