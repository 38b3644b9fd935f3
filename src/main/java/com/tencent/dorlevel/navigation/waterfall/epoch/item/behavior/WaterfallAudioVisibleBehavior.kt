/*
 * Ties audio playback visibility to the feed list's exposure callbacks. When a post item is
 * exposed, its audio view is marked visible, and when the item is dismissed the view is marked not
 * visible.
 */
package com.tencent.dorlevel.navigation.waterfall.epoch.item.behavior

import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.widget.visible.VisibleAudioView
import com.tencent.dorlevel.view.data.PostData

class WaterfallAudioVisibleBehavior : BaseFeedBehavior<PostData>() {

    override fun onDismiss(viewHolder: RecyclerView.ViewHolder, isScrolled: Boolean) {
        super.onDismiss(viewHolder, isScrolled)
        // If the holder has no audio_view, findView gives null and the call is skipped.
        findView<VisibleAudioView>(R.id.audio_view, viewHolder)?.onUnVisible()
    }

    override fun onExposure(list: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.onExposure(list, viewHolder)
        findView<VisibleAudioView>(R.id.audio_view, viewHolder)?.onVisible()
    }
}
