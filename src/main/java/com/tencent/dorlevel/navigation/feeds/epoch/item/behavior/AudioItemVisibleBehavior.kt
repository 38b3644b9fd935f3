/*
 * Forwards visibility events for audio posts to the EpochAudioView found under media_cover:
 * exposure calls onVisible and dismissal calls addPostToHistory. If the holder has no such view,
 * the ?. call skips both steps.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.item.behavior

import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.EpochAudioView
import com.tencent.dorlevel.view.data.PostData

class AudioItemVisibleBehavior : BaseFeedBehavior<PostData>() {
    override fun onExposure(list: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        findView<EpochAudioView>(R.id.media_cover, viewHolder)?.onVisible()
    }

    override fun onDismiss(viewHolder: RecyclerView.ViewHolder, isScrolled: Boolean) {
        // isScrolled is ignored, so history is recorded on every dismissal whatever its cause.
        findView<EpochAudioView>(R.id.media_cover, viewHolder)?.addPostToHistory()
    }

}
