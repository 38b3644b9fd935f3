/*
 * Binds one media item into a post-style row, showing its cover and then either a "more" marker or
 * type-dependent play details. showMore chooses the branch: when it is set, the count and audio
 * indicator are hidden and only the marker shows. Otherwise the type field drives both helpers: 2
 * shows the audio indicator, 0 hides the count, 1 uses the video icon and any other value the
 * audio icon. INVISIBLE rather than GONE is used throughout, so hidden views keep their layout
 * space and the row does not shift.
 */
package com.tencent.dorlevel.search.epoch.item.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.view.data.BrevityMediaData

class BrevityMediaViewHolder(itemView: View) : BrevityPostViewHolder<BrevityMediaData>(itemView) {
    override fun onBindData(data: BrevityMediaData?) {
        data?.run {
            val cover = itemView.findViewById<SimpleDraweeView>(R.id.media_cover)
            val watchCount = itemView.findViewById<TextView>(R.id.media_watch_count)
            val audioFreguency = itemView.findViewById<ImageView>(R.id.media_audio_freguency)
            val more = itemView.findViewById<View>(R.id.media_more)
            // Unlike the comic cover, no target size is passed here.
            ImageLoader.load(cover, ImageUrlUtils.getImageUrl(data.coverUrl))

            // Each branch sets every one of the three views it touches, so a recycled row never
            // keeps stale visibility from an earlier item.
            if (data.showMore) {
                more.visibility = View.VISIBLE
                audioFreguency.visibility = View.INVISIBLE
                watchCount.visibility = View.INVISIBLE
            } else {
                more.visibility = View.INVISIBLE
                bindFrequency(audioFreguency, data)
                bindPlayCount(data, watchCount, context)
            }
        }
    }

    private fun bindFrequency(frequency: ImageView, data: BrevityMediaData) {
        frequency.visibility = if (data.type == 2) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    private fun bindPlayCount(data: BrevityMediaData, playCount: TextView, context: Context) {
        // Type 0 hides the count and leaves its old icon and text untouched, which is harmless
        // because the view stays hidden.
        if (data.type == 0) {
            playCount.visibility = View.INVISIBLE
        } else {
            // Only type 1 gets the video icon; type 2 and every other non-zero type show the audio
            // icon.
            val drawable = if (data.type == 1) {
                R.drawable.icon_video_post_view_count
            } else {
                R.drawable.base_audio_cover_icon
            }
            playCount.setCompoundDrawablesWithIntrinsicBounds(context.resources.getDrawable(drawable), null, null, null)
            // The text is set before the view becomes visible, so the old count is never shown
            // with the new icon.
            playCount.text = ConvertUtil.number2String(data.playCount)
            playCount.visibility = View.VISIBLE
        }
    }


}
