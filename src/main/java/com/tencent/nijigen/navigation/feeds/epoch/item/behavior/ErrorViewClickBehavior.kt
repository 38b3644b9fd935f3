/*
 * Turns a click on the error view's retry button into an EpochFeedEvent carrying 1, posted on the
 * shared RxBus instance so subscribers elsewhere can react; clicks on other views are ignored.
 */
package com.tencent.nijigen.navigation.feeds.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.nijigen.R
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.EpochFeedEvent
import com.tencent.dorlevel.view.data.ErrorData

class ErrorViewClickBehavior : BaseFeedBehavior<ErrorData>() {
    override fun onViewClick(view: View, data: ErrorData, position: Int, activity: Activity) {
        when(view.id) {
            R.id.btn_retry -> RxBus.instance.post(EpochFeedEvent(1))
        }
    }
}
