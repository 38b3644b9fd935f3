/*
 * Builds recommendation cards sized so two fit across the screen. getItemView works out the card
 * width from the screen width once, caches it and the cover size in fields, and gives each
 * inflated card that width. boundDataToItem then loads the cover at the cached size and fills in
 * the tag, title and description. The cover size is set only in getItemView, so a card bound
 * before any getItemView call requests its image at 0 by 0.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.RecommendModuleItemData
import com.tencent.dorlevel.view.helper.PlaceHolderHelper
import com.tencent.dorlevel.widget.LaputaViewHolder

class PopularUpdateItemBuilder : BaseItemBuilder<RecommendModuleItemData>() {
    private val TAG = "PopularUpdateItemBuilder"
    /**
     * Zero means not yet computed. It stays zero, and is tried again on the next getItemView,
     * whenever the screen width read is not positive.
     */
    private var itemWidth = 0
    private var imgWidth = 0
    private var imgHeight = 0

    override fun getItemView(context: Context, parent: ViewGroup): View {

        // first holds the screen width
        val screenDisplay: Pair<Int, Int>
        if (itemWidth == 0) {
            screenDisplay = ViewUtil.instance.getScreenDisplay(context)
            if (screenDisplay.first > 0) {
                // 42dp is taken off and the rest halved: a 1080px screen at density 3 gives (1080
                // - 126) / 2 = 477px, and imgHeight is then 477 * 186 / 332 = 267 after integer
                // division.
                itemWidth = (screenDisplay.first - ConvertUtil.dp2px(42F, context)) / 2
                LogUtil.instance.debug(TAG, "itemWith:$itemWidth")
                imgWidth = itemWidth
                imgHeight = itemWidth * 186 / 332

            }
            LogUtil.instance.debug("calculateUtil", "calculate the item with and height")
        }
        val view = LayoutInflater.from(context).inflate(R.layout.item_recommend_module_item_layout, parent, false)
        val layoutparams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        layoutparams.width = itemWidth
        // getDimension returns a float pixel size, which toInt truncates.
        layoutparams.bottomMargin = context!!.resources.getDimension(R.dimen.layout_margin_bottom).toInt()
        view.layoutParams = layoutparams
        return view

    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: RecommendModuleItemData, mOnViewClickListener: OnViewClickListener?, mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {
        val cover = holder.findView<SimpleDraweeView>(R.id.cover)

        val hierarchy = cover.hierarchy

        // The placeholder and failure images are set on every bind, before the load starts, so
        // they apply to this request.
        hierarchy.setPlaceholderImage(PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_loading_l))
        hierarchy.setFailureImage(PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_error_l))
        ImageLoader.loadImage(cover, Uri.parse(data.coverUrl), imgWidth, imgHeight)

        LogUtil.instance.debug(TAG, "module name :${data.moduleName},module business type : ${data.businessType}")
        if (!data.tag.isBlank()) {
            holder.findView<TextView>(R.id.tag).text = data.tag
            holder.findView<TextView>(R.id.tag).visibility = View.VISIBLE
            holder.findView<ImageView>(R.id.tagImg).visibility = View.VISIBLE
            // Type 2 gets the video icon; type 1 and any other value get the fire icon.
            if (data.businessType == 1) {
                holder.findView<ImageView>(R.id.tagImg).setImageResource(R.drawable.icon_fire)
            } else if (data.businessType == 2) {
                holder.findView<ImageView>(R.id.tagImg).setImageResource(R.drawable.icon_play_video)
            }else{
                holder.findView<ImageView>(R.id.tagImg).setImageResource(R.drawable.icon_fire)
            }
        } else {
            // Both tag views are hidden with GONE, so a reused card that last showed a tagged item
            // shows no stale tag and takes no space for it.
            holder.findView<TextView>(R.id.tag).visibility = View.GONE
            holder.findView<ImageView>(R.id.tagImg).visibility = View.GONE
        }
        holder.findView<TextView>(R.id.title).text = data.title
        holder.findView<TextView>(R.id.desc).text = data.desc
    }

}
