/*
 * Binds a related-originals row by filling cover, name, update status, a tag line and a type icon
 * from RelatedOriginalItemData into an inflated layout. The update status and tag views are hidden
 * when their text is blank, so recycled rows do not keep stale values. The tag line is capped by
 * total tag length before it is passed to generateMangaTags. The remove button sends its click
 * through the shared OnViewClickListener.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.ImageLoader.loadImage
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.RelatedOriginalItemData
import com.tencent.dorlevel.widget.LaputaViewHolder

class RelatedOriginalsItemBuilder : BaseItemBuilder<RelatedOriginalItemData>() {

    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.layout_related_originals_item, parent, false)
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: RelatedOriginalItemData, mOnViewClickListener: OnViewClickListener?, mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {

        (holder.findView(R.id.cover) as SimpleDraweeView).also {
            it.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
            // The cover is requested at 50x66 dp converted to pixels, and CENTER_CROP fills that
            // frame without distortion.
            loadImage(it, ImageUrlUtils.getImageUrl(data.coverUrl), ConvertUtil.dp2px(50f, context), ConvertUtil.dp2px(66f, context))
        }

        (holder.findView(R.id.name) as TextView).text = data.name

        (holder.findView(R.id.update_status) as TextView).also {
            // Visibility is set on both branches so a recycled holder that hid this view shows it
            // again.
            if (data.updateStatus.isBlank()) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                it.text = data.updateStatus
            }
        }
        // Join non-blank tags until their total length reaches 8 characters
        var tagMaxLines = ""
        // The length is added before the limit check, so the tag that reaches 8 is dropped. For
        // example, "abc"(3) and "defg"(4) give 7 and are kept, then "hi" makes 9 and stops the
        // loop.
        var count: Int = 0
        for (tag in data.tags) {
            // Blank tags are skipped before counting, so they neither use the length budget nor
            // add spacing.
            if (tag.isEmpty() || tag.isBlank()) continue
            count += tag.length
            if (count >= 8) break
            val sb = StringOptimizer.obtainStringBuilder()
            StringOptimizer.recycleStringBuilder(sb.append(tagMaxLines).append(tag).append("   "))
            // Each kept tag is followed by three spaces, and the trailing spaces are trimmed
            // before display.
            tagMaxLines = sb.toString()
        }
        (holder.findView(R.id.tag) as TextView).also {
            val str = generateMangaTags(context, tagMaxLines.trim())
            if (str.isBlank()) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                it.text = str
            }
        }

        (holder.findView(R.id.remove_cover) as ImageView).also {
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The position is read when the click happens, not at bind time, so it stays
                    // current after items move.
                    mOnViewClickListener?.onViewClick(v, data, holder.layoutPosition)
                }
            })
        }


        (holder.findView(R.id.type) as ImageView).also {
            // Type 100 and type 8 pick their own icons, and every other value falls back to the
            // comic icon.
            when (data.type) {
                100 -> {
                    it.setImageResource(R.drawable.comic_type_video_icon)
                }
                8 -> {
                    it.setImageResource(R.drawable.comic_type_novel_icon)
                }
                else -> {
                    it.setImageResource(R.drawable.comic_type_comic_icon)
                }
            }
        }

    }
}
