/*
 * Shows a recommended anime item in the cover layout of ComicVideoCoverViewHolder. The item's
 * subtitle goes in the bottom row, and a recommendation reason is added after the base binding.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.viewholder.comic

import android.view.View
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.view.data.ComicFeedItemData

class RecommendAnimeViewHolder(itemView: View) : ComicVideoCoverViewHolder(itemView) {

    override fun bindNewBottom(holder: BaseFeedViewHolder<ComicFeedItemData>, data: ComicFeedItemData) {
        holder.findView<TextView>(R.id.subtitleText).text = data.getSubTitle()
    }

    /**
     * There is no super call, so clicks are bound only on the feedback button and the cover.
     */
    override fun bindClick() {
        bindViewClick(R.id.negative_feedback)
        bindViewClick(R.id.videoView)
    }

    /**
     * Null data leaves the row untouched, skipping the base class's binding entirely.
     */
    override fun onBindData(data: ComicFeedItemData?) {
        if (data != null) {
            super.onBindData(data)
            bindReason(data)
        }
    }
}
