/*
 * Fills one picker row from a PGCListItemData: a cover image, the title with the keyword passed
 * for highlighting, the update status, a short tag line, a click handler and a type icon.
 * getItemView inflates the row layout. boundDataToItem then finds its child views by id through
 * the holder, so those ids must exist in that layout.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.StringUtil
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PGCListItemData
import com.tencent.dorlevel.widget.LaputaViewHolder

class PGCPickerItemBuilder : BaseItemBuilder<PGCListItemData>() {
    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.layout_pgc_pick_item, parent, false)
    }

    override fun boundDataToItem(
            context: Context,
            holder: LaputaViewHolder,
            data: PGCListItemData,
            mOnViewClickListener: OnViewClickListener?,
            mRVScrollListen: RecyclerView.OnScrollListener?,
            businessId: Int,
            tabName: String,
            third_id: String,
            itemStyle: ItemStyle?
    ) {
        // set default holder image
        val holderDrawee = holder.findView(R.id.cover) as SimpleDraweeView
        // The hierarchy is set again on every bind, so a recycled row never keeps an earlier scale
        // type, placeholder or failure image.
        val holderDraweeHierachy = holderDrawee.hierarchy
        holderDraweeHierachy.actualImageScaleType = com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP
        holderDraweeHierachy.setPlaceholderImage(R.drawable.ic_module_item_long_placeholder)
        // The placeholder shows while the cover loads and the failure image replaces it if loading
        // fails. The cover is requested at 50x66 dp, converted to pixels for this context.
        holderDraweeHierachy.setFailureImage(R.drawable.ic_module_item_long_fail)
        // load image
        ImageLoader.load(
                holderDrawee,
                ImageUrlUtils.getImageUrl(data.coverUrl),
                ConvertUtil.dp2px(50f, context),
                ConvertUtil.dp2px(66f, context)
        )
        // set name
        val title = holder.findView(R.id.name) as TextView
        title.text = StringUtil.setHighLightText(data.title, data.keyword)
        // set update status
        val updateStatus = holder.findView(R.id.update_status) as TextView
        updateStatus.text = data.updateStatus
        // set tag
        val tagView = holder.findView(R.id.tag) as TextView
        // Tags are joined with three spaces while the running total of their lengths stays under
        // 8. The first tag that brings the total to 8 ends the loop, and blank tags are skipped
        // without counting. For example, tags "ab", "cde" and "fgh" give totals 2, 5 and 8, which
        // yields "ab   cde". A first tag of 8 or more characters leaves the line empty.
        var displayTagLength = 0
        var displayTag = ""
        for (item in data.tags) {
            if (item.isNotEmpty() && item.isNotBlank()) {
                displayTagLength += item.length
                if (displayTagLength < 8) {
                    displayTag = StringOptimizer.obtainStringBuilder().append(displayTag).append(item).append("   ").run {
                        StringOptimizer.recycleStringBuilder(this)
                        toString()
                    }
                } else {
                    break
                }
            }
        }
        // Trimming drops the separator that follows the last kept tag.
        tagView.text = BaseItemBuilder.generateMangaTags(context, displayTag.trim())
        // click event
        val inflate = holder.findView(R.id.layout_item_pgc_pick) as RelativeLayout
        inflate.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // adapterPosition is read at click time rather than bind time, so it follows later
                // moves. It can be RecyclerView.NO_POSITION while the row is being removed.
                mOnViewClickListener?.onViewClick(view, data, holder.adapterPosition)
            }
        })
        val typeView = holder.findView(R.id.type) as ImageView
        // Type 8 shows the novel icon and type 100 the video icon. Any other value falls back to
        // the comic icon.
        when (data.type) {
            8 -> {
                typeView.setImageResource(R.drawable.comic_type_novel_icon)
            }
            100 -> {
                typeView.setImageResource(R.drawable.comic_type_video_icon)
            }
            else -> {
                typeView.setImageResource(R.drawable.comic_type_comic_icon)
            }
        }
    }
}
