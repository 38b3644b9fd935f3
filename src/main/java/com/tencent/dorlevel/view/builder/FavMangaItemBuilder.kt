/*
 * Fills one cell of the manga favourites list from a GroupMangaItemData. getItemView inflates the
 * cell layout, and boundDataToItem then looks up views by id in that layout, so both must use
 * matching ids. Binding first sizes the cell and sets the update label when parentType is 2. It
 * then loads the cover, name and a tag line, and finally reports the cell as shown to the click
 * listener.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.UrlUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.utils.extensions.setVisibility
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.GroupMangaItemData
import com.tencent.dorlevel.widget.LaputaViewHolder

/**
 *用于漫画收藏页面
 */
class FavMangaItemBuilder : BaseItemBuilder<GroupMangaItemData>(){
    /**
     * attachToRoot is false so that the RecyclerView attaches the view itself, while parent still
     * supplies the layout params.
     */
    override fun getItemView(context: Context, parent: ViewGroup): View = LayoutInflater.from(context).inflate(R.layout.base_group_manga_item, parent, false)

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: GroupMangaItemData, mOnViewClickListener: OnViewClickListener?, mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {

        val layoutItemFavManga=holder.findView<LinearLayout>(R.id.layout_item_fav_manga)
        // Only when parentType is 2 does this method touch the width, info and update views.
        if(data.parentType==2) {

            val screenDisplay = ViewUtil.getScreenDisplay(context)
            // Width is only applied for a positive screen width, so a failed measurement never
            // yields a zero or negative cell.
            if (screenDisplay.first > 0) {
                // Example: a 1080px screen at density 3 gives 51dp = 153px, so (1080 - 153) / 3 =
                // 309px per column.
                val width = (screenDisplay.first - ConvertUtil.dp2px(51F, context)) / 3//屏幕宽度减去51dp后的三分之一
                layoutItemFavManga.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply { this.width = width }
            }
            holder.findView<View>(R.id.info).setVisibility(false)
            holder.findView<ViewSwitcher>(R.id.update_switcher).displayedChild = 0
            // A uiOriginStatus of 2 shows info unchanged. Otherwise, maxTs above updateTs adds the
            // "更新" prefix and hides update_desc, and anything else shows update_desc.
            if (data.uiOriginStatus == 2L) {
                holder.findView<TextView>(R.id.update_desc).setVisibility(View.GONE)
                holder.findView<TextView>(R.id.update_to).setText(data.info)
            } else {
                if (data.maxTs > data.updateTs) {
                    holder.findView<TextView>(R.id.update_desc).setVisibility(View.GONE)
                    holder.findView<TextView>(R.id.update_to).setText("更新" + data.info)
                } else {
                    holder.findView<TextView>(R.id.update_desc).setVisibility(View.VISIBLE)
                    holder.findView<TextView>(R.id.update_to).setText(data.info)
                }
            }
        }

        val cover = holder.findView<SimpleDraweeView>(R.id.cover)
        // The cover is requested at 108x144dp, a 3:4 size.
        val coverWidth = ConvertUtil.dp2px(108f, context)
        val coverHeight = ConvertUtil.dp2px(144f, context)
        val hierarchy = cover.hierarchy
        hierarchy.setPlaceholderImage(R.drawable.ic_module_item_long_placeholder)
        hierarchy.setFailureImage(R.drawable.ic_module_item_long_fail)
        ImageLoader.loadImg(cover, UrlUtil.toUri(data.coverUrl), coverWidth, coverHeight)

        holder.findView<TextView>(R.id.name).text = data.name

        // Out-of-source takes precedence over progressInfo, and the tag is hidden when neither
        // applies.
        if (data.isOutSource()) {
            holder.findView<TextView>(R.id.home_channel_recommend_tv).run {
                setVisibility(View.VISIBLE)
                text = "站外来源"
            }
        } else if (data.progressInfo.isNotEmpty()) {
            holder.findView<TextView>(R.id.home_channel_recommend_tv).run {
                setVisibility(View.VISIBLE)
                val ss = SpannableString(data.progressInfo)
                // Example: "ABCDEFG" has length 7, so characters 3 to 5 (D, E, F) turn red and the
                // last character stays default. Strings shorter than 5 get no span.
                if(ss.length>=5)ss.setSpan(ForegroundColorSpan(Color.RED), 3, data.progressInfo.length-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                text = ss
            }
        } else {
            holder.findView<TextView>(R.id.home_channel_recommend_tv).setVisibility(View.GONE)
        }

        // Type 2 marks a video and 1 anything else, reported together with the holder's current
        // layout position.
        mOnViewClickListener?.onViewShown(data.sourceId, holder.layoutPosition, if (data.isVideo) 2 else 1, data)
    }


}
