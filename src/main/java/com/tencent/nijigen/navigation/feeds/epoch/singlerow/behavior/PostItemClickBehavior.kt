package com.tencent.nijigen.navigation.feeds.epoch.singlerow.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.nijigen.immersivevideo.ImmersiveVideoActivity
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.post.BasePostViewHolder
import com.tencent.nijigen.navigation.recommend.RecommendNavigator
import com.tencent.dorlevel.phegda.ChannelConfig
import com.tencent.dorlevel.phegda.PhegdaReportManager
import com.tencent.dorlevel.reader.MangaReaderActivity
import com.tencent.nijigen.view.data.PostData
import com.tencent.nijigen.view.helper.PostHelper

class PostItemClickBehavior(val viewHolder: BasePostViewHolder? = null) : BaseFeedBehavior<PostData>() {
    override fun onItemViewClick(view: View, data: PostData, position: Int, activity: Activity) {
        if (data.dubProductExtInfo?.dubProductType ?: 0 > 0) {
            ImmersiveVideoActivity.start(activity, data, feedInfo.source, null, postId = data.postId)
            ImmersiveVideoActivity.setExtras(data, feedInfo.source, position)
        } else {
            viewHolder?.clickedToDetail = true
            PostHelper.openPostDetailPageWithTransition(activity, data, feedInfo.source, viewHolder = viewHolder)
            val readerActivity = if (activity is MangaReaderActivity) activity else null
            RecommendNavigator.reportItemClick(data, position, source = 105, mangaReaderId = readerActivity?.currentComicId ?: "")
        }

        if (data.page_Id == "101") {
            PhegdaReportManager.reportData(ChannelConfig.getAutoPlayChannelId(), "2014")
        }
    }
}
