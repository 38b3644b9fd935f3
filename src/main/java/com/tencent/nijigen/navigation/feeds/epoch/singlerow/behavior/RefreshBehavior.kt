package com.tencent.nijigen.navigation.feeds.epoch.singlerow.behavior

import android.app.Activity
import android.view.View
import com.tencent.nijigen.R
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.EpochFeedEvent
import com.tencent.dorlevel.view.data.FeedsRefreshData

/**
 * The "refreshed here" row's button (FeedsRefreshViewHolder binds re_refresh_btn): the shown feed list goes to its top
 * and refreshes, as the error row's retry asks it.
 */
class RefreshBehavior : BaseFeedBehavior<FeedsRefreshData>() {
    override fun onViewClick(view: View, data: FeedsRefreshData, position: Int, activity: Activity) {
        if (view.id == R.id.re_refresh_btn) {
            RxBus.instance.post(EpochFeedEvent(1))
        }
    }
}
