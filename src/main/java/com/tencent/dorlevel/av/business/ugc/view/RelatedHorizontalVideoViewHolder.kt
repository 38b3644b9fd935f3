/*
 * Binds a PostData to the horizontal related-video row. After the base binding it loads the author
 * avatar, fills in the nickname and the play count, and sets the row height from the cover height.
 * Views are found by id on every bind, using the ids from RelatedHorizontalVideoItemView and its
 * inflated author layout. A null data value leaves all of these views untouched.
 */
package com.tencent.dorlevel.av.business.ugc.view

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.view.data.PostData
import org.jetbrains.anko.dip

class RelatedHorizontalVideoViewHolder(itemView: View) : BaseRelatedVideoViewHolder(itemView) {
    override fun onBindData(data: PostData?) {
        super.onBindData(data)
        data?.let {
            // 展示作者头像
            itemView.findViewById<SimpleDraweeView>(R.id.head).run {
                // The avatar is requested at USER_AVATAR_SIZE in both dimensions, the same as its
                // layout size.
                ImageLoader.load(this, ImageUrlUtils.toUri(data.author.head), RelatedHorizontalVideoItemView.USER_AVATAR_SIZE, RelatedHorizontalVideoItemView.USER_AVATAR_SIZE)
            }
            itemView.findViewById<TextView>(R.id.post_author).text = data.author.nick
            itemView.findViewById<TextView>(R.id.post_view_count).text = getReadCount(data.readCount)
            // The row height comes from getVideoCoverHeight(). Setting layoutParams through the setter
            // makes the view request a new layout.
            itemView.layoutParams = itemView.layoutParams.apply {
                height = getVideoCoverHeight()
            }
        }
    }

    /**
     * Fixes the cover width at 110dp, converted to pixels for the current display.
     */
    override fun getVideoCoverWidth(): Int {
        return itemView.context.dip(110)
    }

    private fun getReadCount(read: Long): String {
        // Counts of 10000 or more are shown in units of 万 with one decimal place; for example
        // 12345 gives "1.2万" and 9999 gives "9999". The 播放 suffix is then appended.
        val readCountText = if (read >= 10000) {
            val readCount = String.format("%.1f", read.toFloat() / 10000)
            "${readCount}万"
        } else {
            "$read"
        }
        val builder = StringOptimizer.obtainStringBuilder().append(readCountText).append("播放")
        StringOptimizer.recycleStringBuilder(builder)
        return builder.toString()
    }

    companion object {

    }
}
