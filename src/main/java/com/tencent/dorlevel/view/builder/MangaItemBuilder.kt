/*
 * Inflates and fills a list row for one manga, video or novel item: a cover image, a type badge, a
 * hot-value count, a highlighted name, the author, slash-joined tags, separator lines, a read
 * button and a discount label. getItemView creates the row, and boundDataToItem then looks up each
 * child by id on the holder and fills it, one bind step per part. When businessId is 0, an
 * exposure report is sent before any view is filled. No state is kept between rows. Every bind
 * step writes its views on each call, so values left by a reused holder are overwritten.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.DraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.StringUtil
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.convertOuterId
import com.tencent.dorlevel.view.data.MangaData
import com.tencent.dorlevel.widget.LaputaViewHolder

class MangaItemBuilder : BaseItemBuilder<MangaData>() {

    override fun getItemView(context: Context, parent: ViewGroup): View {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        return LayoutInflater.from(context).inflate(
                R.layout.base_manga_item,
                parent,
                false
        )
    }

    override fun boundDataToItem(
            context: Context,
            holder: LaputaViewHolder,
            data: MangaData,
            viewClickListener: OnViewClickListener?,
            scrollListener: RecyclerView.OnScrollListener?,
            businessId: Int,
            tabName: String,
            third_id: String,
            itemStyle: ItemStyle?
    ) {
        if(businessId == 0){
            // The report sends the converted outer id, or "" when there is no source info, "1" or
            // "" depending on isNew(), and the layout position as text.
            reportClickAboutSearch(tabName,third_id,null,data.reportObjType,data.reportRetId,null,data.sourceInfo?.outer_id?.convertOuterId()?:"",if(data.isNew())"1" else "",holder.layoutPosition.toString())
        }
        bindCover(context, holder, data)
        bindType(holder, data)
        bindHotValue(holder, data, context)
        bindName(holder, data)
        bindSubhead(holder, data)
        bindSeparation(data,holder)
        bindReadBtn(context, holder, data, viewClickListener)
        bindDiscount(holder, data)
    }

    /**
     * The label shows only when discount is non-null and its text is non-empty. For example, a
     * discount with text "" still ends up GONE.
     */
    private fun bindDiscount(holder: LaputaViewHolder, data: MangaData) {
        val discountTv = holder.findView<TextView>(R.id.manga_discount)
        if (data.discount != null) {
            discountTv.text = data.discount?.text
            val show = (data.discount?.text.orEmpty().length > 0)
            discountTv.visibility = if (show) View.VISIBLE else View.GONE
        } else {
            discountTv.visibility = View.GONE
        }
    }

    private fun bindSeparation(data: MangaData,holder: LaputaViewHolder) {
        val separation = holder.findView<View>(R.id.separation)
        val lastSeparation = holder.findView<View>(R.id.manga_item_last_separation)
        // 1: normal separation, 2: last-item separation, otherwise none
        when(data.config.optInt("showSeparationType",1)){
            // A config without showSeparationType falls back to 1, so the normal separator shows
            // by default.
            1 -> {
                separation.visibility  = View.VISIBLE
                lastSeparation.visibility = View.GONE
            }
            2 -> {
                separation.visibility  = View.GONE
                lastSeparation.visibility = View.VISIBLE
            }
            else -> {
                separation.visibility  = View.GONE
                lastSeparation.visibility = View.GONE
            }
        }
    }

    private fun bindCover(context: Context, holder: LaputaViewHolder, data: MangaData) {
        val comicCover = holder.findView<DraweeView<*>>(R.id.comic_cover)
       // The cover is requested at 80 by 104 dp, converted to pixels for this context's density.
       ImageLoader.loadImage(comicCover, ImageUrlUtils.getCoverUrl(data.cover), ConvertUtil.dp2px(80f, context),
                ConvertUtil.dp2px(104f, context))
    }

    private fun bindType(holder: LaputaViewHolder, data: MangaData) {
        val typeView = holder.findView<ImageView>(R.id.comic_cover_type)
        // Visibility is forced back to VISIBLE on each bind, so a recycled row never keeps the
        // badge hidden.
        typeView.visibility = View.VISIBLE
        when (data.type) {
            MangaData.TYPE_VIDEO -> {
                typeView.setImageResource(R.drawable.comic_type_video_icon)
            }
            MANGA_LIGHT_NOVEL -> {
                typeView.setImageResource(R.drawable.comic_type_novel_icon)
            }
            else -> {
                //漫画类型
                typeView.setImageResource(R.drawable.comic_type_comic_icon)
            }
        }
    }

    private fun bindHotValue(holder: LaputaViewHolder, data: MangaData, context: Context) {
        // The icon is chosen by the same type == TYPE_VIDEO test as the badge, and it is placed to
        // the left of the formatted playNumber.
        val drawable = getHotValueIcon(context, data.type == MangaData.TYPE_VIDEO)
        val hotValueView = holder.findView<TextView>(R.id.comic_cover_count)
        hotValueView.visibility = View.VISIBLE
        hotValueView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        hotValueView.text = ConvertUtil.number2String(data.playNumber)
    }

    private fun bindName(holder: LaputaViewHolder, data: MangaData) {
        val name = holder.findView<TextView>(R.id.name)
        // Parts of the name matching the item's keyword are highlighted.
        name.text = StringUtil.setHighLightText(data.name, data.keyword)
    }

    private fun bindSubhead(holder: LaputaViewHolder, data: MangaData) {
        val author = holder.findView<TextView>(R.id.author)
        author.text = data.author

        val tag = holder.findView<TextView>(R.id.tag)
        val sb = StringBuilder()
        val tagSize = data.tags.size
        // "/" goes between tags but never after the last one: ["a","b","c"] gives "a/b/c". An
        // empty list gives "", which clears any earlier text.
        data.tags.forEachIndexed { index, s ->
            sb.append(s)
            if (index < tagSize - 1) {
                sb.append("/")
            }
        }
        tag.text = sb.toString()
    }

    private fun bindReadBtn(context: Context, holder: LaputaViewHolder, data: MangaData,viewClickListener: OnViewClickListener?) {
        val read = holder.findView<Button>(R.id.read)
        // The label depends on the isVideo flag, not on the type comparison used by bindType and
        // bindHotValue.
        read.text = if (data.isVideo) {
            context.getString(R.string.search_play_video)
        } else {
            context.getString(R.string.search_watch_manga_immediately)
        }

        // The click listener is replaced on each bind, so it always carries the current data.
        // adapterPosition is read at click time, not bind time. With a null viewClickListener,
        // clicks do nothing.
        read.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View) {
                viewClickListener?.onViewClick(read,data,holder.adapterPosition)
            }
        })

    }

    companion object {
        /**
         * The same check is also exposed here, so callers outside this builder can get the
         * matching hot-value icon.
         */
        fun getHotValueIcon(context: Context, isVideo: Boolean): Drawable {
            val drawable = if (isVideo) {
                context.resources.getDrawable(R.drawable.classify_item_video_play_icon)
            } else {
                context.resources.getDrawable(R.drawable.classify_item_rank_icon)
            }
            return drawable
        }
    }


}
