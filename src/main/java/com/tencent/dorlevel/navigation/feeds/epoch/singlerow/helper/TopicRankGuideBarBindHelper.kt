/*
 * Attaches a progress monitor to a post's video view so the topic rank guide bar appears from the
 * playback callback, only for posts carrying rank info while rank cards may be shown.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper

import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.listener.business.VideoProgressMonitor
import com.tencent.dorlevel.av.video.BoodoVideoView
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.behavior.TopicRankGuideBarBehavior
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.TopicRankHelper

class TopicRankGuideBarBindHelper : BindHelper<PostData> {
    override fun bindView(data: PostData, holder: BaseFeedViewHolder<out PostData>) {
        if (data.topicRankInfo != null && TopicRankHelper.canShowTopicRankCardList()) {
            val videoView = holder.findView(R.id.post_video_view) as BoodoVideoView
            // The monitor is given 5000 and a callback; when it fires, the bar is shown for this
            // holder with 0 as the second argument.
            videoView.addVideoStateChangeListener(
                    VideoProgressMonitor(5000, {
                        LogUtil.debug(TAG, "topicRankGuideBar auto play show")
                        TopicRankGuideBarBehavior.show(holder, 0)
                    })
            )
        }
    }

    companion object {
        const val TAG = "TopicRankGuideBarBindHelper"
    }
}
