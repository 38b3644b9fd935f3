/*
 * A tap on the title button of a wrapped manga item posts EpochSearchTabEvent(1) on RxBus, for
 * subscribers to that event. Other views get only the base behavior from the super call.
 */
package com.tencent.dorlevel.search.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.search.epoch.event.EpochSearchTabEvent
import com.tencent.dorlevel.view.data.WrapperMangaData

class WrapperMangaClickBehavior : BaseFeedBehavior<WrapperMangaData>() {
    override fun onViewClick(view: View, data: WrapperMangaData, position: Int, activity: Activity) {
        super.onViewClick(view, data, position, activity)
        when (view.id) {
            R.id.title_btn -> RxBus.post(EpochSearchTabEvent(1))
        }
    }
}
