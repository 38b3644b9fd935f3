/*
 * Builds a recommendation module row: a title, an optional "more" link, a three-column grid of
 * child items and an optional banner image. getItemView inflates the layout and attaches the
 * shared spacing decoration to the inner grid. It also records imgWidth, which boundDataToItem
 * later uses to size the banner, so every row built by this builder shares the width from the most
 * recent inflation. Binding fills the views only when the module has child items. Every click, on
 * the row or on a child, is passed to the caller's listener.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.FrescoUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.UrlUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.utils.load
import com.tencent.dorlevel.view.BaseAdapter
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.RecommendModuleData
import com.tencent.dorlevel.view.helper.PlaceHolderHelper
import com.tencent.dorlevel.widget.LaputaViewHolder
import com.tencent.dorlevel.widget.common.GridSpaceItemDecoration

class HotRecommendBuilder : BaseItemBuilder<RecommendModuleData>() {
    val TAG = "HotRecommendBuilder"
    /**
     * One decoration instance is created per builder and added to the inner RecyclerView of each
     * inflated row, with 3 columns matching the GridLayoutManager span set while binding.
     */
    private val itemDecoration: GridSpaceItemDecoration = GridSpaceItemDecoration(3, ConvertUtil.dp2px(7f, BaseApplicationLike.gApplicationLike.application.applicationContext), false)
    private var imgWidth = 0

    override fun getItemView(context: Context, parent: ViewGroup): View {
        var screenDisplay: Pair<Int, Int> = ViewUtil.getScreenDisplay(context)
        // If the reported width is not positive, imgWidth keeps its previous value, which is 0
        // before any successful measurement.
        if (screenDisplay.first > 0) {
            imgWidth = screenDisplay.first - ConvertUtil.dp2px(36f, context)
        }
        val inflate: View = LayoutInflater.from(context).inflate(R.layout.item_recommend_module_layout, parent, false)
        var recycleHotRecommend: RecyclerView = inflate.findViewById(R.id.recycleHotRecommend)
        recycleHotRecommend.addItemDecoration(itemDecoration)
        return inflate!!
    }

    override fun boundDataToItem(
        context: Context,
        holder: LaputaViewHolder,
        data: RecommendModuleData,
        listener: OnViewClickListener?,
        mRVScrollListen: RecyclerView.OnScrollListener?,
        businessId: Int,
        tabName: String,
        third_id: String,
        itemStyle: ItemStyle?
    ) {
        // With an empty itemList nothing is rebound, so a recycled holder keeps the title, grid
        // and banner from whatever it showed before.
        if (data!!.itemList.isNotEmpty()) {
            var recycleHotRecommend: RecyclerView = holder.findView(R.id.recycleHotRecommend) as RecyclerView
            var titleDesc: TextView = holder.findView(R.id.titleDesc) as TextView
            titleDesc.text = data!!.titleDesc
            // The else branch removes the click listener as well as hiding the arrow and text, so
            // a recycled row cannot still open the previous module's link.
            if (data!!.jumpUrl.isNotBlank()) {
                (holder.findView(R.id.moreLayout) as RelativeLayout).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        listener?.onViewClick(view, data, holder.adapterPosition)
                    }
                })
                (holder.findView(R.id.arrow) as ImageView).visibility = View.VISIBLE
                var moreDesc: TextView = holder.findView(R.id.moreDesc) as TextView
                moreDesc.text = data!!.moreDesc
                moreDesc.visibility = View.VISIBLE
            } else {
                (holder.findView(R.id.moreDesc) as TextView).visibility = View.GONE
                (holder.findView(R.id.arrow) as ImageView).visibility = View.GONE
                (holder.findView(R.id.moreLayout) as RelativeLayout).setOnClickListener(null)
            }
            // A new layout manager and adapter are created on every bind, so the grid always
            // reflects this module's itemList.
            var glManager = GridLayoutManager(context, 3)
            glManager.orientation = GridLayoutManager.VERTICAL
            recycleHotRecommend.layoutManager = glManager
            LogUtil.d(TAG, "the number of module is " + data.itemList!!.size)
            var adapter = BaseAdapter<BaseData>(context)
            adapter.resetAdapterData(data.itemList)
            // Child clicks report the child's own data and its position within the inner grid, not
            // the outer row's position.
            adapter.mOnViewClickListener = object : OnViewClickListener {
                override fun onViewClick(v: View, data: BaseData, position: Int) {
                    listener?.onViewClick(v, data, position)
                }
            }
            recycleHotRecommend.adapter = adapter
            var bigImg = holder.findView(R.id.bigImg) as SimpleDraweeView
            var imgHierarchy = bigImg.hierarchy
            imgHierarchy.setPlaceholderImage(PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_loading_l))
            imgHierarchy.setFailureImage(PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_error_l))
            // The banner is shown only when both the image URL and its jump URL are non-blank.
            // Otherwise it is hidden, which also covers recycled rows.
            if (data.imgUrl.isNotBlank() && data.imgJumpUrl.isNotBlank()) {
                bigImg.visibility = View.VISIBLE
                // The height keeps a 678:380 ratio using integer division, for example imgWidth
                // 1044 gives 1044*380/678 = 585.
                FrescoUtil.load(bigImg, UrlUtil.toUri(data.imgUrl), imgWidth, imgWidth * 380 / 678)
                bigImg.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        listener?.onViewClick(v, data, holder.adapterPosition)
                    }
                })
            } else {
                bigImg.visibility = View.GONE
            }
            // The impression is reported only for modules with items, using the holder's current
            // adapter position.
            listener?.onViewShown(data!!.id, holder.adapterPosition, data!!.itemType, data)
        }
    }


}
