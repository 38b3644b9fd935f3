/*
 * Opens a hybrid page when the catalog or ranking entrance on the search entrance card is clicked,
 * loading the matching URL carried by the card's data.
 */
package com.tencent.dorlevel.search.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.view.data.SearchEntranceData

class SearchEntranceClickBehavior : BaseFeedBehavior<SearchEntranceData>() {

    override fun onViewClick(view: View, data: SearchEntranceData, position: Int, activity: Activity) {
        super.onViewClick(view, data, position, activity)
        // A click on any other view ends after the base click handling.
        when (view.id) {
            R.id.catalog_entrance -> HybridHelper.openHybridActivity(activity, data.catalogUrl)
            R.id.ranking_entrance -> HybridHelper.openHybridActivity(activity, data.rankingUrl)
        }
    }
}
