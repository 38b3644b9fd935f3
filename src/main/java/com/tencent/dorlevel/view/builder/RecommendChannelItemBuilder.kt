/*
 * Builds the recommended-channel cells of a RecyclerView list from ChannelData. getItemView works
 * out the cell and image sizes the first time it runs on this builder instance and sizes every
 * inflated cell from them. boundDataToItem then fills the title, description, cover image and
 * optional badge, and sends clicks to the listener. The size fields are shared state:
 * boundDataToItem passes imgWidth and imgHeight to the image loader, so it relies on getItemView
 * having already run on the same instance, or both are still 0.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.ChannelData
import com.tencent.dorlevel.widget.LaputaViewHolder

class RecommendChannelItemBuilder : BaseItemBuilder<ChannelData>() {

    companion object

    /**
     * 条目宽高
     */
    var itemWidth = 0
    var itemHeight = 0

    /**
     * 图片宽高
     */
    var imgWidth = 0
    var imgHeight = 0


    override fun getItemView(context: Context, parent: ViewGroup): View {
        // imgWidth acts as the "already measured" flag, so the resources and screen are read only
        // once per builder; if the dimension resolves to 0 this block runs again on every call.
        if (0 == imgWidth) {
            imgWidth = context.resources.getDimensionPixelSize(
                    R.dimen.recommend_channel_width)
            imgHeight = context.resources.getDimensionPixelSize(
                    R.dimen.recommend_channel_height)

            val deviceWidth = ViewUtil.instance.getScreenDisplay(context).first
            //根据不同机型的屏幕来完成item的自适应
            if (deviceWidth > 0) {
                // Three cells per row after subtracting 46dp of total spacing, e.g. 1080px wide
                // and dp2px giving 138 yields 942 / 3 = 314px wide, then 314 * 0.8333333 = 261px
                // high.
                itemWidth = (deviceWidth - ConvertUtil.dp2px(46f, context)) / 3
                itemHeight = ((itemWidth * 0.8333333f)).toInt()
            }
            LogUtil.instance.debug("calculateUtil", "calculate the item with and height")
        }
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_recom_channel, parent, false)

        var layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        // The fixed cell size replaces the WRAP_CONTENT values the params were created with.
        layoutParams.width = itemWidth
        layoutParams.height = itemHeight
        // getDimension returns a float pixel value; toInt truncates it rather than rounding.
        layoutParams.bottomMargin = context.resources.getDimension(R.dimen.recommend_channel_bottom).toInt()

        itemView.layoutParams = layoutParams

        return itemView
    }

    override fun boundDataToItem(context: Context,
                                 holder: LaputaViewHolder,
                                 data: ChannelData,
                                 mOnViewClickListener: OnViewClickListener?,
                                 mRVScrollListen: RecyclerView.OnScrollListener?,
                                 businessId: Int,
                                 tabName: String,
                                 third_id: String,
                                 itemStyle:ItemStyle?) {

        val topImg = holder.findView(R.id.tab_oper_image) as SimpleDraweeView
        val title = holder.findView(R.id.tab_name) as TextView
        val desc = holder.findView(R.id.tab_desc) as TextView

        title.text = data.behavTabId
        desc.text = data.desc

        // A blank name falls back to the bundled default_channel_img drawable, so a recycled view
        // never keeps the previous channel's cover.
        if (data.name.isNotBlank()) {
            ImageLoader.loadImage(topImg, ImageUrlUtils.getUri(data.name), imgWidth, imgHeight)
        } else {
            ImageLoader.loadImage(topImg, ImageLoader.DrawableUriUtil.getUri(R.drawable.default_channel_img), imgWidth, imgHeight)
        }

        // Visibility is set in both branches because holders are reused, and a badge shown for one
        // channel must be hidden again for the next.
        if (data.originName.isNotBlank()) {
            val redMark = holder.findView(R.id.red_mark) as SimpleDraweeView
            ImageLoader.loadImage(redMark, ImageUrlUtils.getUri(data.originName),
                    context.resources.getDimensionPixelSize(R.dimen.recom_channel_red_mark_width),
                    context.resources.getDimensionPixelSize(R.dimen.recom_channel_red_mark_height))
            redMark.visibility = View.VISIBLE
        } else {
            val redMark = holder.findView(R.id.red_mark) as SimpleDraweeView
            redMark.visibility = View.GONE
        }


        val addImg = holder.findView(R.id.add_img) as ImageView
        addImg.setOnClickListener {
            if (null != mOnViewClickListener) {
                // The position is read when the click happens, not captured at bind time, so it
                // reflects where the holder sits at that moment.
                mOnViewClickListener.onViewClick(it, data, holder.getAdapterPosition())
            }
        }

        val itemLayout = holder.findView(R.id.rl_recommend_channel) as RelativeLayout
        // Both this listener and the add button's listener pass the same data and position; the
        // listener can only tell them apart by the clicked view passed as the first argument.
        itemLayout.setOnClickListener {
            if (null != mOnViewClickListener) {
                mOnViewClickListener.onViewClick(it, data, holder.getAdapterPosition())
            }
        }
    }
}
