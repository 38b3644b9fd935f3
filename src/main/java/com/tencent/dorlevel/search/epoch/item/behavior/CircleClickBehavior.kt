/*
 * Opens the hybrid web page given by the circle's URL when a circle item in the feed is clicked.
 */
package com.tencent.dorlevel.search.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.view.data.CircleData

class CircleClickBehavior : BaseFeedBehavior<CircleData>() {

    /**
     * The click position and view are ignored, and only the clicked item's URL decides which page
     * opens.
     */
    override fun onItemViewClick(view: View, data: CircleData, position: Int, activity: Activity) {
        HybridHelper.openHybridActivity(activity, data.url)
    }
}
