package com.tencent.nijigen.navigation.feeds.epoch.singlerow.behavior

import android.app.Activity
import android.view.View
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.navigation.recommend.RecommendNavigator
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.data.SmallVideoData
import com.tencent.dorlevel.view.helper.PostHelper

/**
 * The small-video pair row's clicks (SmallVideoViewHolder binds both halves): a half opens its video post's page, as a
 * post row of the recommend feed does, and reports the click (105) to the recommendation service.
 */
class FeedLifecycleBehavior : BaseFeedBehavior<SmallVideoData>() {
    override fun onViewClick(view: View, data: SmallVideoData, position: Int, activity: Activity) {
        val index = when (view.id) {
            R.id.small_video_left -> 0
            R.id.small_video_right -> 1
            else -> return
        }
        (data.list.getOrNull(index) as? PostData)?.let {
            PostHelper.openPostDetailPage(activity, it, it.page_Id)
            RecommendNavigator.reportClick(it, position, 105)
        }
    }
}
