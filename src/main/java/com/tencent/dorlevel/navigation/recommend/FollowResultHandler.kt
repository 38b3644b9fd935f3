/*
 * Applies the result of a follow request to a feed item. Any retId other than -1 animates the
 * follow button and label in the holder's item view, schedules a follow event and shows the
 * recommended KOL group for the post. A retId of -1 leaves the view unchanged.
 */
package com.tencent.dorlevel.navigation.recommend

import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.business.anim.AnimeUtil
import com.tencent.dorlevel.feedlist.holder.FeedAdapterHolder
import com.tencent.dorlevel.navigation.NativeFollowNetworkUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.uiDelay
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.EpochRecommendKOLHelper
import kotlin.jvm.functions.Function3

/**
 * 关注请求回调
 *  - holder
 *  - data
 */
internal class FollowResultHandler(private val data: PostData, private val holder: FeedAdapterHolder) : Function3<Int, String, Int, kotlin.Unit> {

    override fun invoke(retId: Int, errMsg: String, newState: Int) {
        if (retId != -1) {
            AnimeUtil.clickFollowAnim(holder.itemView.findViewById<TextView>(R.id.follow_button))
            AnimeUtil.showViewWithAnimFollow(holder.itemView.findViewById<SimpleDraweeView>(R.id.follow_label), holder.itemView.findViewById<TextView>(R.id.follow_button))
            // The event is sent 1500 ms later through uiDelay, after the animations have started,
            // for the uin that getFollowUin returns for the post.
            uiDelay(1500) { NativeFollowNetworkUtil.instance.sendFollowEvent(1, NativeFollowNetworkUtil.instance.getFollowUin(data), 0) }
            EpochRecommendKOLHelper.showKOLRecommendGroup(data, holder)
            LogUtil.instance.debug("RecommendClickUtil", "follow state change")
        }
    }

}
