/*
 * Shows a search-result post whose video plays automatically in the list. Binding fills the title
 * and text first, then sizes the cover from a computed width and height, and then passes the
 * player view, the post and two listeners to the auto-play helper. Besides the base-class
 * behaviors, report, click and play behaviors are registered. When the list is destroyed, the
 * player view found by id is destroyed too.
 */
package com.tencent.dorlevel.search.epoch.item.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.business.ugc.OnVideoUIListener
import com.tencent.dorlevel.av.video.BoodoVideoView
import com.tencent.dorlevel.list.framework.IListViewLifecycle
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.list.plugins.AccountHelper
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.PostTextWithTitleBindHelper
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.PostVideoAutoPlayBindHelper
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.PostVideoBindHelper
import com.tencent.dorlevel.search.epoch.item.behavior.PostVideoPlayBehavior
import com.tencent.dorlevel.search.epoch.item.behavior.SearchPostVideoClickBehavior
import com.tencent.dorlevel.search.epoch.item.behavior.SearchPostVideoReportBehavior
import com.tencent.dorlevel.view.data.PostData

class SearchPostVideoAutoPlayViewHolder(itemView: View) : SearchPostViewHolder(itemView), IListViewLifecycle {

    private val bindHelper: PostVideoAutoPlayBindHelper = PostVideoAutoPlayBindHelper()

    /**
     * Built with null and used here only to compute the video size and resize the cover.
     */
    private val videoSizeBindHelper: PostVideoBindHelper = PostVideoBindHelper(null)

    private val textBindHelper: PostTextWithTitleBindHelper = PostTextWithTitleBindHelper()

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        // Base-class behaviors are added first, then report, click and play in that order; a null
        // list is skipped by the safe calls.
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(SearchPostVideoReportBehavior())
        behaviors?.add(SearchPostVideoClickBehavior())
        behaviors?.add(PostVideoPlayBehavior())
    }

    override fun bindContainer(data: PostData) {
        textBindHelper.bindView(data, this)
        val player: BoodoVideoView = itemView.findViewById(R.id.post_video_view)
        // The height is derived from the width, so the width must be fetched first.
        val videoWidth = videoSizeBindHelper.getVideoWidth()
        val videoHeight = videoSizeBindHelper.getVideoHeight(videoWidth)
        // Note the argument order: height comes before width, the reverse of the order in which
        // they were computed.
        videoSizeBindHelper.updateCoverSize(this, videoHeight, videoWidth)
        bindHelper.setAutoPlayData(
                player,
                data,
                object : PostVideoAutoPlayBindHelper.UserActionListener(data) {
                    // Each mute toggle from the player is forwarded to AccountHelper.setMute.
                    override fun onMuteChanged(isMute: Boolean) {
                        AccountHelper.setMute(isMute)
                    }
                },
                // only the power click is handled here, the other callbacks keep their defaults
                object : OnVideoUIListener {
                    // A power click reports this item as shown, with the player as the view.
                    override fun onPowerClick() {
                        this@SearchPostVideoAutoPlayViewHolder.onItemShown(
                                player,
                                this@SearchPostVideoAutoPlayViewHolder)
                    }
                })
    }

    override fun onListDestroy(list: RecyclerView?, channel: String?) {
        super.onListDestroy(list, channel)
        // No field keeps the player, so it is looked up by id again; this runs after the
        // base-class teardown.
        itemView.findViewById<BoodoVideoView>(R.id.post_video_view).destroy()
    }
}
