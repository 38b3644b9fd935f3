/*
 * Binds a short media tile showing a cover image and either a "more" marker or a play-count label
 * plus an audio indicator. The view is updated according to data.showMore and data.type. Clicks go
 * through MediaItemClickListener, which opens the author's profile for "more" tiles and the detail
 * page for all other tiles, then notifies the outer listener.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.navigation.profile.ProfileActivity
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.ImageLoader.loadImage
import com.tencent.dorlevel.utils.view.toLongOrDefault
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BrevityMediaData
import com.tencent.dorlevel.widget.LaputaViewHolder

class MediaItemBuilder : BaseItemBuilder<BrevityMediaData>() {
    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.brevity_media_item, parent, false)
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: BrevityMediaData, onViewClickListener: OnViewClickListener?, listener: RecyclerView.OnScrollListener?, businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {
        // The report call is made only when businessId is 0.
        if (businessId == 0) {
            reportStatic(tabName, third_id, objType = data.reportObjType, retId = data.reportRetId, extra = "", position = data.position.toString())
        }
        holder.itemView.setOnClickListener(MediaItemClickListener(data, context, onViewClickListener, holder))
        val cover = holder.findView<SimpleDraweeView>(R.id.media_cover)
        val countView = holder.findView<TextView>(R.id.media_watch_count)
        val frequencyView = holder.findView<ImageView>(R.id.media_audio_freguency)
        val moreView = holder.findView<View>(R.id.media_more)

        loadImage(cover, ImageUrlUtils.toImageUrl(data.coverUrl))

        // A "more" tile hides the count and audio indicator. INVISIBLE rather than GONE keeps
        // their space, so the layout does not shift between tile kinds.
        if (data.showMore) {
            moreView.visibility = View.VISIBLE
            frequencyView.visibility = View.INVISIBLE
            countView.visibility = View.INVISIBLE
        } else {
            moreView.visibility = View.INVISIBLE
            bindFrequency(frequencyView, data)
            bindPlayCount(data, countView, context)

        }


    }

    private fun bindPlayCount(data: BrevityMediaData, countView: TextView, context: Context) {
        // Type 0 shows no count, type 1 shows the video view icon, and any other type shows the
        // audio icon. The count is formatted through ConvertUtil.number2String.
        if (data.type == 0) {
            countView.visibility = View.INVISIBLE
        } else {
            val icon = if (data.type == 1) {
                R.drawable.icon_video_post_view_count
            } else {
                R.drawable.base_audio_cover_icon
            }
            countView.setCompoundDrawablesWithIntrinsicBounds(context.resources.getDrawable(icon), null, null, null)
            countView.text = ConvertUtil.number2String(data.playCount)
            countView.visibility = View.VISIBLE
        }
    }

    private fun bindFrequency(frequencyView: ImageView, data: BrevityMediaData) {
        // The frequency indicator is shown only for type 2.
        frequencyView.visibility = if (data.type == 2) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }


    class MediaItemClickListener(private val data: BrevityMediaData,
                                 private val context: Context,
                                 private val onViewClickListener: OnViewClickListener?,
                                 private val holder: LaputaViewHolder) : View.OnClickListener {

        override fun onClick(view: View) {
            // The profile is opened from the current activity reference. If that reference is null
            // or already cleared, nothing opens, but the outer listener is still notified.
            if (data.showMore) {
                GlobalEventManager.currentActivityRef()?.get()?.run {
                    ProfileActivity.openProfileActivity(this, data.authorUin.toLongOrDefault())
                }
            } else {
                HybridHelper.openHybridActivity(context, data.detailUrl)
            }
            // Runs after navigation for both branches, passing the holder's current adapter
            // position read at click time.
            onViewClickListener?.onViewClick(view, data, holder.adapterPosition)
        }
    }
}
