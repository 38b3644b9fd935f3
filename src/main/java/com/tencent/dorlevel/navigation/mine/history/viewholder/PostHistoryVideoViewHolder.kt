/*
 * Binds a video post in the history list and ties its player to the list lifecycle. On each bind,
 * the cover is first sized from a width and a height derived from that width, then the auto-play
 * helper is given the video view, the item data and two listeners. A mute toggle updates the
 * account's mute setting. The power button opens both the post detail page and the immersive video
 * screen. When the list is destroyed, the video view is destroyed too.
 */
package com.tencent.dorlevel.navigation.mine.history.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.business.ugc.OnVideoUIListener
import com.tencent.dorlevel.av.video.BoodoVideoView
import com.tencent.dorlevel.immersivevideo.ImmersiveVideoActivity
import com.tencent.dorlevel.list.framework.IListViewLifecycle
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.list.plugins.AccountHelper
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.PostVideoAutoPlayBindHelper
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.PostVideoBindHelper
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.search.epoch.item.behavior.PostVideoPlayBehavior
import com.tencent.dorlevel.utils.view.toActivity
import com.tencent.dorlevel.view.helper.PostHelper

class PostHistoryVideoViewHolder(itemView: View) : BasePostHistoryViewHolder(itemView), IListViewLifecycle {

    /**
     * One helper per holder, reused on every bind; it handles play data and user actions.
     */
    private val videoBindHelper = PostVideoAutoPlayBindHelper()

    /**
     * Used only for sizing: it gives the width, the height and the cover update.
     */
    private val videoSizeBindHelper = PostVideoBindHelper(null)

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.apply {
            // Adds video play handling on top of whatever behaviors the base class registers.
            add(PostVideoPlayBehavior())
        }
    }

    override fun bindMediaView(data: ProfileDynamicItemData) {
        val videoView = itemView.findViewById<BoodoVideoView>(R.id.post_video_view)
        val videoWidth = videoSizeBindHelper.getVideoWidth()
        // The height depends on the width, so the width must be read first.
        val videoHeight = videoSizeBindHelper.getVideoHeight(videoWidth)
        // The arguments go in height-then-width order, not width-then-height.
        videoSizeBindHelper.updateCoverSize(this, videoHeight, videoWidth)
        videoBindHelper.setAutoPlayData(
            videoView,
            data,
            object : PostVideoAutoPlayBindHelper.UserActionListener(data) {
                override fun onMuteChanged(isMute: Boolean) {
                    AccountHelper.setMute(isMute)
                }
            },
            object : OnVideoUIListener {
                override fun onPowerClick() {
                    PostHelper.openPostDetailPageWithView(itemView.context, data, "130", itemView = itemView)
                    // If the context does not resolve to an Activity, the immersive screen is
                    // skipped, but the detail page above has already been opened.
                    itemView.context.toActivity()?.let { ImmersiveVideoActivity.openImmersiveVideoActivity(it, data, "168") }
                }
            }
        )
    }

    override fun onListDestroy(list: RecyclerView?, channel: String?) {
        super.onListDestroy(list, channel)
        // The base class handles list destroy first, then the player in this row is released.
        itemView.findViewById<BoodoVideoView>(R.id.post_video_view).destroy()
    }

}
