/*
 * Extends RecommendAutoPlayViewHolder. On bind it sizes a separator view from the post's
 * showSeparator flag, and on recycle it releases the post's video view after the parent's cleanup.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.viewholder.reader

import android.view.View
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.video.BoodoVideoView
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.post.RecommendAutoPlayViewHolder
import com.tencent.dorlevel.view.builder.BaseItemBuilder
import com.tencent.dorlevel.view.data.PostData

class ReaderExtendAutoPlayViewHolder(itemView: View) : RecommendAutoPlayViewHolder(itemView) {

    override fun onBindData(data: PostData?) {
        super.onBindData(data)

        val defaultHeight = 0
        // A null or false showSeparator gives height 0; true gives
        // BaseItemBuilder.separationHeight.
        val separatorHeight = if (data?.showSeparator ?: false) BaseItemBuilder.separationHeight else defaultHeight
        val itemSeparation = itemView.findViewById<View>(R.id.item_separation)
        val layoutParams = itemSeparation.layoutParams
        // If the view has no layout params, its height is left as it was.
        layoutParams?.height = separatorHeight
    }

    override fun onRecycled() {
        // The parent's cleanup runs first, then the video view is recycled.
        super.onRecycled()
        val boodoVideoView = itemView.findViewById<BoodoVideoView>(R.id.post_video_view)
        boodoVideoView.recycle()
    }

}
