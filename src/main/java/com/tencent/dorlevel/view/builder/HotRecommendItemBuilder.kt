/*
 * Builds the cards of a recommendation module, laid out three across the screen. getItemView
 * computes the card and image sizes once from the screen width, caches them in the builder's
 * fields and inflates each card at that width. boundDataToItem reuses the cached sizes to request
 * the cover image, shows or hides the tag, fills in the title and description and reports the item
 * as shown. The sizes are filled in only by getItemView, so binding before any inflate requests
 * the image at zero width and height.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.RecommendModuleItemData
import com.tencent.dorlevel.widget.LaputaViewHolder

class HotRecommendItemBuilder : BaseItemBuilder<RecommendModuleItemData>() {
    /**
     * Zero means the sizes have not been computed yet, and that is what triggers the calculation
     * in getItemView.
     */
    private var itemWidth = 0
    private var imgHeight = 0
    private var imgWidth = 0
    private var itemHeight = 0
    private val TAG = "HotRecommendItemBuilder"

    override fun getItemView(context: Context, parent: ViewGroup): View {
        //屏幕宽度分3份
        if (itemWidth == 0) {
            ViewUtil.instance.getScreenDisplay(context).apply {
                if (first > 0) {
                    // Example: with a 1080 px wide screen and 51dp converting to 153 px, itemWidth
                    // is (1080 - 153) / 3 = 309. That gives imgHeight = 309 * 390 / 288 = 418 and
                    // itemHeight = 309 * 288 / 216 = 412, using integer division.
                    itemWidth = (first - ConvertUtil.dp2px(51f, context)) / 3
                    imgHeight = itemWidth * 390 / 288
                    imgWidth = itemWidth
                    itemHeight = itemWidth * 288 / 216
                }
            }
            LogUtil.debug("calculateUtil", "calculate the item with and height")
        }
        return LayoutInflater.from(context).inflate(R.layout.item_hot_recommend_item_layout, parent, false).apply {
            // Only the width is fixed to the computed third. The height stays WRAP_CONTENT, and
            // the bottom margin comes from a dimension resource.
            layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                width = itemWidth
                bottomMargin = context.resources.getDimension(R.dimen.layout_margin_bottom).toInt()
            }
        }
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: RecommendModuleItemData, onViewClickListener: OnViewClickListener?, scrollListener: RecyclerView.OnScrollListener?, businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {
        holder.findView<SimpleDraweeView>(R.id.cover).apply {
            hierarchy.apply {
                setPlaceholderImage(R.drawable.ic_module_item_long_placeholder)
                setFailureImage(R.drawable.ic_module_item_long_fail)
            }
            // The image is requested at imgWidth by itemHeight, a 216:288 ratio.
            ImageLoader.loadImg(this, ImageUrlUtils.formatUrl(data.coverUrl), imgWidth, itemHeight)
        }

        // A blank tag (empty or whitespace only) hides both the tag text and its icon. Otherwise
        // both are made visible again, which also resets views recycled from a blank-tag item.
        if(!data.tagText.isBlank()){
            holder.findView<TextView>(R.id.tag).setText(data.tagText)
            holder.findView<TextView>(R.id.tag).visibility = View.VISIBLE
            holder.findView<ImageView>(R.id.tagImg).visibility = View.VISIBLE
            val builder = StringOptimizer.obtainStringBuilder().append("module name :").append(data.moduleName)
                    .append(",module business type : ").append(data.businessType)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.debug(TAG, builder.toString())
            // businessType 2 gets the play-video icon, while 1 and every other value get the fire
            // icon.
            if(data.businessType == 1){
                holder.findView<ImageView>(R.id.tagImg).setImageResource(R.drawable.icon_fire)
            }else if(data.businessType == 2){
                holder.findView<ImageView>(R.id.tagImg).setImageResource(R.drawable.icon_play_video)
            }else{
                holder.findView<ImageView>(R.id.tagImg).setImageResource(R.drawable.icon_fire)
            }
        }
        else {
            holder.findView<TextView>(R.id.tag).visibility = View.GONE
            holder.findView<ImageView>(R.id.tagImg).visibility = View.GONE
        }

        holder.findView<TextView>(R.id.title).setText(data.title)
        holder.findView<TextView>(R.id.desc).setText(data.desc)

        // The item is reported as shown at its layout position, with 2 for new items and 1
        // otherwise. Nothing is reported when no listener is given.
        onViewClickListener?.onViewShown(data.sourceId, holder.layoutPosition, if (data.isNewItem) 2 else 1, data)
    }

}
