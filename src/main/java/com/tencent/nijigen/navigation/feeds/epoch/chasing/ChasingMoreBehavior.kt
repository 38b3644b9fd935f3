package com.tencent.nijigen.navigation.feeds.epoch.chasing

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.router.Router
import com.tencent.dorlevel.view.data.GuessYouChasingMoreItemData

/** The "more" tile closing the followed works: opens the footprint page, where all of them are. */
class ChasingMoreBehavior : BaseFeedBehavior<GuessYouChasingMoreItemData>() {

    override fun onItemViewClick(view: View, data: GuessYouChasingMoreItemData, position: Int, activity: Activity) {
        Router.buildRelative("Footprint").go(activity)
    }
}
