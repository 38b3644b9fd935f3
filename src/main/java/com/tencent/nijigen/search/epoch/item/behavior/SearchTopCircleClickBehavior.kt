package com.tencent.nijigen.search.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.nijigen.feeds.BaseFeedBehavior
import com.tencent.nijigen.hybrid.HybridHelper
import com.tencent.nijigen.view.data.TopCircleData

class SearchTopCircleClickBehavior : BaseFeedBehavior<TopCircleData>() {

    override fun onItemViewClick(view: View, data: TopCircleData, position: Int, activity: Activity) {
        super.onItemViewClick(view, data, position, activity)
        HybridHelper.openHybridActivity(activity, data.btnText)
    }
}
