/*
 * Opens a hybrid activity when a top circle item itself is clicked, passing the item's btnText
 * after the base click handling has run.
 */
package com.tencent.dorlevel.search.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.view.data.TopCircleData

class SearchTopCircleClickBehavior : BaseFeedBehavior<TopCircleData>() {

    override fun onItemViewClick(view: View, data: TopCircleData, position: Int, activity: Activity) {
        super.onItemViewClick(view, data, position, activity)
        HybridHelper.openHybridActivity(activity, data.btnText)
    }
}
