package com.tencent.dorlevel.navigation.feeds.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.navigation.recommend.RecommendNavigator
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.PostHelper

/**
 * A tap on a post row of the recommend list: opens the post's detail page and reports the click
 * (action 105) to the recommendation service.
 */
class PostReportBehavior : BaseFeedBehavior<PostData>() {
    override fun onItemViewClick(view: View, data: PostData, position: Int, activity: Activity) {
        PostHelper.openPostDetailPageWithTransition(activity, data, data.page_Id)
        RecommendNavigator.onItemClick(data, position, 105)
    }
}
