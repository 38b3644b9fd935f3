/*
 * Taps on the brief comic card open a hybrid activity with the card's keyword; only item-view
 * clicks are overridden here.
 */
package com.tencent.dorlevel.search.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.view.data.BrevityComicData

/**
 * 漫画简版卡片点击跳转
 */
class BrevityMangaClickBehavior : BaseFeedBehavior<BrevityComicData>() {
    override fun onItemViewClick(view: View, data: BrevityComicData, position: Int, activity: Activity) {
        HybridHelper.openHybridActivity(activity, data.keyword)
    }
}
