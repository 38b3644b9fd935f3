/*
 * Binds ranking-list rows for media posts (image, video and audio) on top of the shared row
 * binding inherited from RankingTextItemBuilder. getItemView inflates the media layout.
 * boundDataToItem first runs the parent's common binding, then uses the holder's item view type to
 * choose the view-count icon, the image-count badge, the audio wave and the cover URL. Covers are
 * requested at a fixed preview size that is computed once.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.extensions.setVisibility
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.PlaceHolderHelper
import com.tencent.dorlevel.widget.LaputaViewHolder
import org.jetbrains.anko.dip

class RankingMediaItemBuilder : RankingTextItemBuilder() {

    companion object {
        /**
         * The dp values are converted to pixels once, from the application context, when the
         * companion is first used, so every row shares the same target size.
         */
        private val PREVIEW_IMG_WIDTH: Int = BaseApplicationLike.getBaseApplication().application.dip(130)
        private val PREVIEW_IMG_HEIGHT: Int = BaseApplicationLike.getBaseApplication().application.dip(73)
    }

    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.item_ranking_media, parent, false)
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: PostData, mOnViewClickListener: OnViewClickListener?, mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {
        // Shared fields and click handling come from the parent; only the media-specific views are
        // set below.
        super.boundCommonToItem(holder, data, mOnViewClickListener)

        holder.findView<TextView>(R.id.post_view_count).apply {

            // item view types: 72 image post, 73 video post, 74 audio post
            @DrawableRes val res = when (holder.itemViewType) {
                72 -> {
                    // Only image posts write the count, e.g. three images gives "3".
                    holder.findView<TextView>(R.id.post_image_count).text = "${data.imgList.size}"
                    R.drawable.icon_post_view_count
                }
                73 -> R.drawable.icon_video_post_view_count
                74 -> R.drawable.icon_audio_post_view_count
                else -> 0
            }
            // For an unknown view type res is 0, which leaves no left drawable.
            setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0)


            val countStr = ConvertUtil.number2StringForPlayNumber(data.readCount)
            text = countStr
        }

        holder.findView<View>(R.id.audio_wave).setVisibility(holder.itemViewType == 74)
        // An image post with an empty list hides the badge, even though "0" was written above.
        holder.findView<View>(R.id.post_image_count).setVisibility(holder.itemViewType == 72 && data.imgList.size > 0)

        holder.findView<SimpleDraweeView>(R.id.post_cover).apply {
            hierarchy?.apply {
                setPlaceholderImage(PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_loading_l))
            }
        }.also { view ->
            val url = when (holder.itemViewType) {
                // The first item of the matching list supplies the cover, and an empty list gives
                // null.
                72 -> data.imgList.firstOrNull()?.url
                73 -> {
                    data.videoList.firstOrNull()?.coverUrl
                }
                74 -> {
                    data.audioList.firstOrNull()?.coverUrl
                }
                else -> ""
            }
            // A null or empty URL skips loading, so the placeholder stays visible.
            if (!url.isNullOrEmpty()) {
                super.loadImg(view, url, PREVIEW_IMG_WIDTH, PREVIEW_IMG_HEIGHT, false, true)
            }
        }
    }

}
