/*
 * Routes clicks on the bottom area of a post card. The base handler always runs first, and then
 * the clicked view's id picks the action. The avatar opens the author's profile and records an
 * item click with code 102. The dislike button hands the view to FeedImageBinder, and the tag text
 * opens the first tag's jump URL.
 */
package com.tencent.nijigen.navigation.feeds.epoch.singlerow.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.list.framework.AbstractViewHolder
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.FeedImageBinder
import com.tencent.dorlevel.navigation.profile.ProfileActivity
import com.tencent.dorlevel.navigation.recommend.RecommendNavigator
import com.tencent.dorlevel.view.builder.ChasingPositionTracker
import com.tencent.dorlevel.view.data.PostData

class PostNewBottomClickBehavior(viewHolder: AbstractViewHolder) : BaseFeedBehavior<PostData>() {

    /**
     * Kept so the dislike binder receives the same holder this behavior was built with.
     */
    val viewHolder = viewHolder

    override fun onViewClick(view: View, data: PostData, position: Int, activity: Activity) {
        super.onViewClick(view, data, position, activity)
        when (view.id) {
            com.tencent.nijigen.R.id.head -> { // 用户头像
                ProfileActivity.openProfileActivity(activity, data.userInfo.uin)
                RecommendNavigator.onItemClick(data, ChasingPositionTracker.type, 102)
            }
            com.tencent.nijigen.R.id.negative_feedback -> { // 不喜欢反馈
                // recommendItem is set to true so the binder treats this as a recommended-feed
                // item.
                FeedImageBinder.bind(view, data, viewHolder, activity, recommendItem = true)
            }
            com.tencent.nijigen.R.id.tagText -> { // 标签
                // Only the first tag is handled. With no tags, the click does nothing beyond the
                // base handler.
                val tag = data.tags.firstOrNull()
                tag?.let {
                    RecommendNavigator.onLabelClick(data.page_Id, activity, it.jumpUrl, it, data)
                }
            }
        }
    }
}
