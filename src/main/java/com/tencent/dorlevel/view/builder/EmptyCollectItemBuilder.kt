/*
 * Sizes and fills a placeholder cell for an empty collection row. The view factory computes a
 * shared cell size from the screen width, and the binder applies that size to each item, doubling
 * the width when the data is long. getItemView must run before boundDataToItem, because the cell
 * fields start at 0 and are written only there.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.EmptyCollectData
import com.tencent.dorlevel.widget.LaputaViewHolder

/**
 * Empty Collect item
 */
class EmptyCollectItemBuilder: BaseItemBuilder<EmptyCollectData>() {
    /**
     * Both fields are written in getItemView and read in boundDataToItem, and they stay 0 until a
     * view has been created.
     */
    var cellWidth = 0
    var cellHeight = 0

    override fun getItemView(context: Context, parent: ViewGroup): View {
        // The screen width, minus the horizontal margin, the right margin and two item gaps, is
        // split into three equal cells.
        cellWidth = (ViewUtil.getScreenWidth() - context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin) - context.resources.getDimensionPixelSize(R.dimen.ranking_comic_margin_right) - context.resources.getDimensionPixelSize(R.dimen.ranking_comic_item_horizontal_margin) * 2) / 3
        // Height follows width through a fixed divisor, with the result truncated: a 300 px cell
        // gives 168 px.
        cellHeight = (cellWidth / 1.7777777777777777).toInt()
        return LayoutInflater.from(context).inflate(R.layout.item_horizontal_bottom, parent, false)
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: EmptyCollectData,
                                listener: OnViewClickListener?,
                                mRVScrollListen: RecyclerView.OnScrollListener?,
                                businessId: Int,
                                tabName: String,
                                third_id: String,
                                itemStyle: ItemStyle?
    ) {
        val container = holder.itemView
        val layoutParams = container.layoutParams
        // If the view has no layout params yet, no size is applied, but the placeholder image
        // below is still set.
        layoutParams?.let {
            // A long cell spans two cell widths, so a 300 px cell becomes 600 px.
            layoutParams.width = if (data.isLongLong) cellWidth * 2 else cellWidth
            layoutParams.height = cellHeight
            container.layoutParams = layoutParams
        }

        val placeholder = holder.findView(R.id.my_collect_item_placeholder) as ImageView
        placeholder.setImageResource(
                if (data.isLongLong) {
                    R.drawable.my_collect_item_placeholder_long
                } else R.drawable.my_collect_item_placeholder_short
        )
    }

}
