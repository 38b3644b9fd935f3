/*
 * Handles a tap on a post item in a feed. Posts with a positive dub product type open the
 * immersive video screen and report the open. Other posts mark the holder as having gone to
 * detail, open the detail page with a transition from the holder, and notify the recommend
 * navigator. Posts on page "101" also send an auto-play channel report, whichever branch ran.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.immersivevideo.ImmersiveVideoActivity
import com.tencent.dorlevel.navigation.feeds.epoch.item.viewholder.PostMediaViewHolder
import com.tencent.dorlevel.navigation.recommend.RecommendNavigator
import com.tencent.dorlevel.phegda.ChannelConfig
import com.tencent.dorlevel.phegda.PhegdaReportManager
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.PostHelper

class PostItemClickBehavior(val viewHolder: PostMediaViewHolder? = null) : BaseFeedBehavior<PostData>() {
    override fun onItemViewClick(view: View, data: PostData, position: Int, activity: Activity) {
        // The elvis binds tighter than the comparison, so a null ext info or type counts as 0. For
        // example, type 2 goes to immersive video, while null or 0 goes to detail.
        if (data.dubProductExtInfo?.dubProductType ?: 0 > 0) {
            ImmersiveVideoActivity.openImmersiveVideoActivity(activity, data, data.page_Id, null)
            ImmersiveVideoActivity.report(data, data.page_Id, position)
        } else {
            // TopicRankGuideBarBehavior reads this flag with showFrom 1 and shows its card only
            // while it is true. A null holder skips it.
            viewHolder?.clickedToDetail = true
            PostHelper.openPostDetailPageWithTransition(activity, data, data.page_Id, holder = viewHolder)
            RecommendNavigator.onItemClick(data, position, 105)
        }

        if (data.page_Id == "101") {
            PhegdaReportManager.reportData(ChannelConfig.autoPlayChannelId, "2014")
        }
    }
}
