package com.tencent.nijigen.navigation.feeds.epoch.singlerow.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.list.framework.AbstractViewHolder
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.FeedImageBinder
import com.tencent.dorlevel.navigation.profile.ProfileActivity
import com.tencent.dorlevel.navigation.recommend.RecommendNavigator
import com.tencent.nijigen.view.builder.ChasingPositionTracker
import com.tencent.dorlevel.view.data.PostData

class PostNewBottomClickBehavior(viewHolder: AbstractViewHolder) : BaseFeedBehavior<PostData>() {

    val viewHolder = viewHolder

    override fun onViewClick(view: View, data: PostData, position: Int, activity: Activity) {
        super.onViewClick(view, data, position, activity)
        when (view.id) {
            com.tencent.nijigen.R.id.head -> { // 用户头像
                ProfileActivity.start(activity, data.userInfo.uid)
                RecommendNavigator.reportCardClick(data, ChasingPositionTracker.getFollowReportType(), 102)
            }
            com.tencent.nijigen.R.id.negative_feedback -> { // 不喜欢反馈
                FeedImageBinder.onNegativeFeedback(view, data, viewHolder, activity)
            }
            com.tencent.nijigen.R.id.tagText -> { // 标签
                val tag = data.tag.firstOrNull()
                tag?.let {
                    RecommendNavigator.onTagClick(channelModel.pageId, activity, it.tagId, it, data)
                }
            }
        }
    }
}
