/*
 * Plays the post's VisibleAudioView when the list reports the item exposed and pauses it when the
 * item is dismissed, each time after the parent reporting behaviour runs.
 */
package com.tencent.dorlevel.search.epoch.item.behavior

import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.widget.visible.VisibleAudioView
import com.tencent.dorlevel.view.data.PostData

class SearchPostAudioVisiableBehavior : SearchReportBehavior<PostData>() {
    override fun onExposure(list: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // The audio view is looked up by id on every call, and nothing happens if the holder has
        // no such view.
        super.onExposure(list, viewHolder)
        (findView<VisibleAudioView>(R.id.post_audio_view, viewHolder))?.play()
    }

    override fun onDismiss(viewHolder: RecyclerView.ViewHolder, isScrolled: Boolean) {
        super.onDismiss(viewHolder, isScrolled)
        (findView<VisibleAudioView>(R.id.post_audio_view, viewHolder))?.pause()
    }
}
