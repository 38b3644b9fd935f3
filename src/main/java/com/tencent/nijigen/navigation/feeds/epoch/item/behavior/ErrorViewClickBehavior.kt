package com.tencent.nijigen.navigation.feeds.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.nijigen.R
import com.tencent.nijigen.event.EventBus.RxBus
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.nijigen.navigation.feeds.epoch.EpochFeedEvent
import com.tencent.nijigen.view.data.ErrorData

class ErrorViewClickBehavior : BaseFeedBehavior<ErrorData>() {
    override fun onViewClick(view: View, data: ErrorData, position: Int, activity: Activity) {
        when(view.id) {
            R.id.btn_retry -> RxBus.instance.post(EpochFeedEvent(1))
        }
    }
}
