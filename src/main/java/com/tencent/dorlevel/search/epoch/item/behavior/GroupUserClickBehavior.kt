/*
 * Handles clicks on group user feed items. The base click handling runs first; then a click on the
 * title button posts a tab-switch event on the RxBus. Any other subscriber to that event type
 * decides what the switch does.
 */
package com.tencent.dorlevel.search.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.search.epoch.event.EpochSearchTabEvent
import com.tencent.dorlevel.view.data.GroupUserData

class GroupUserClickBehavior : BaseFeedBehavior<GroupUserData>() {

    /**
     * Clicks on any other view id reach only the base class handling.
     */
    override fun onViewClick(view: View, data: GroupUserData, position: Int, activity: Activity) {
        super.onViewClick(view, data, position, activity)
        when (view.id) {
            R.id.title_btn -> {
                // Title button switches the search tab
                RxBus.post(EpochSearchTabEvent(4))
            }
        }
    }

}
