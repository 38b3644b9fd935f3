/*
 * Shows a recommended comic item in the three-image row of ComicImgViewHolder. The bottom row is
 * replaced with the item's subtitle, and a recommendation reason is added once the images and
 * title are bound.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.viewholder.comic

import android.view.View
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.view.data.ComicFeedItemData

class RecommendComicViewHolder(itemView: View) : ComicImgViewHolder(itemView) {

    override fun bindNewBottom(holder: BaseFeedViewHolder<ComicFeedItemData>, data: ComicFeedItemData) {
        holder.findView<TextView>(R.id.subtitleText).text = data.getSubTitle()
    }

    /**
     * Skips super.bindClick, so only the feedback button and the three image slots get click
     * handlers.
     */
    override fun bindClick() {
        bindViewClick(R.id.negative_feedback)
        bindViewClick(R.id.post_img_left)
        bindViewClick(R.id.post_img_middle)
        bindViewClick(R.id.post_img_right)
    }

    /**
     * Null data binds nothing, including the base class. bindReason runs only after the images and
     * title are bound.
     */
    override fun onBindData(data: ComicFeedItemData?) {
        if (data != null) {
            super.onBindData(data)
            bindReason(data)
        }
    }
}
