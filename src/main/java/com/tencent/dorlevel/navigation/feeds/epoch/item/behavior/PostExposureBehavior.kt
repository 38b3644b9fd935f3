package com.tencent.dorlevel.navigation.feeds.epoch.item.behavior

import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.item.viewholder.BasePostViewHolder
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.view.data.PostData

/**
 * A post row of the recommend list shown: its exposure (action 1) reported to the recommendation
 * service with the post's algorithm info, as the list's other items report theirs.
 */
class PostExposureBehavior(private val holder: BasePostViewHolder) : BaseFeedBehavior<PostData>() {
    override fun onExposure(list: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        val data = holder.getData2() ?: return
        RecommendUtil.algorithmReport(false, 1, data.postId, data.page_Id, getPosition(viewHolder),
                algorithmInfo = data.algorithmInfo, itemType = data.postItemType, feedType = data.reportFeedType,
                sceneId = data.dispatchId)
    }
}
