/*
 * Binds a post to a waterfall list cell built from item_waterfall_video, after the base builder's
 * shared binding. Only posts with postType 3 get more: the first video's cover goes into a drawee
 * view with 4dp rounded corners, and a reusable failure placeholder is kept on the view's tag.
 * Taps on the cover and on the negative button both go to the listener. Title, author nickname and
 * read count fill the text views.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.PlaceHolderHelper
import com.tencent.dorlevel.widget.LaputaViewHolder
import com.tencent.dorlevel.widget.drawable.AdaptablePlaceHolderDrawable

import org.jetbrains.anko.dip

class WaterfallVideoItemBuilder : WaterfallBaseItemBuilder() {

    override fun getItemView(context: Context, parent: ViewGroup): View {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        return LayoutInflater.from(context).inflate(R.layout.item_waterfall_video, parent, false)
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: PostData, mOnViewClickListener: OnViewClickListener?, mRVScrollListen: RecyclerView.OnScrollListener?,
                                 businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {
        super.boundDataToItem(context, holder, data, mOnViewClickListener, mRVScrollListen, businessId, tabName, third_id, itemStyle)

        if (data.postType == 3) {
            val iv = holder.findView(R.id.video_cover) as SimpleDraweeView
            val video = data.videoList.firstOrNull()
            var w = iv.width
            var h = iv.height
            // not laid out yet: fall back to half the screen width at 16:9
            if (w <= 0 || h <= 0) {
                w = ViewUtil.getScreenWidth() / 2
                // 0.5625 is 9/16; a 1080px-wide screen gives w 540 and h 303, since 303.75 is cut
                // down by toInt.
                h = (w * 0.5625).toInt()
            }
            val cover = video?.coverUrl
            // A missing video, a null cover URL and a blank cover URL all show the bundled default
            // cover instead.
            if (video == null || cover == null || cover.isBlank()) {
                iv.setActualImageResource(R.drawable.waterfall_audio_default_cover)
            } else {
                ImageLoader.loadImage(iv, Uri.parse(cover), w, h)
            }

            val hierarchy = iv.hierarchy
            hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(iv.context.dip(4).toFloat()))
            // Keeping the drawable on the tag lets a recycled view reuse it on the next bind; a
            // tag holding any other type gets a new drawable.
            val p = iv.tag as? AdaptablePlaceHolderDrawable
            val placeHolderDrawable = p ?: AdaptablePlaceHolderDrawable(PlaceHolderHelper.adaptablePlaceHolderBitmap).also {
                iv.setTag(it)
            }
            iv.hierarchy.setFailureImage(placeHolderDrawable)

            // adapterPosition is read when the tap happens, not at bind time, so it reflects moves
            // made after binding.
            iv.setOnClickListener { view ->
                mOnViewClickListener?.onViewClick(view, data, holder.adapterPosition)
            }

            val tv = holder.findView(R.id.post_title) as TextView
            // A blank title falls back to the post content.
            tv.text = if (data.postTitle.isBlank()) data.postContent else data.postTitle
            (holder.findView(R.id.post_author) as TextView).text = data.postAuthor.nick
            val tvCounter = holder.findView(R.id.post_view_count) as TextView
            tvCounter.text = data.readCount.toString()

            (holder.findView(R.id.btn_negative) as ImageView).setOnClickListener { v ->
                mOnViewClickListener?.onViewClick(v, data, holder.adapterPosition)
            }
        }
    }
}
