/*
 * Builds a single ImageView item for PublisherAddItemData and binds it. On each bind the item is
 * resized to the data's width and height and shows the data's image. Clicks are passed to the
 * shared listener along with the item's current position.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PublisherAddItemData
import com.tencent.dorlevel.widget.LaputaViewHolder

/**
 * Builder for [com.tencent.dorlevel.view.data.PublisherAddItemData]
 * */
class PublisherAddItemBuilder : BaseItemBuilder<PublisherAddItemData>() {

    override fun getItemView(context: Context, parent: ViewGroup): View {
        val view = ImageView(context)
        view.id = R.id.publisher_add_item
        return view
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: PublisherAddItemData,
                                 mOnViewClickListener: OnViewClickListener?,
                                 mRVScrollListen: RecyclerView.OnScrollListener?,
                                 businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {
        // A view without layout params gets new 0×0 ones, which then differ from any non-zero size
        // in the data and so get assigned.
        val layoutParams = holder.itemView.layoutParams ?: ViewGroup.LayoutParams(0, 0)
        // 设置item宽高
        if (layoutParams.width != data.width || layoutParams.height != data.height) {
            layoutParams.width = data.width
            layoutParams.height = data.height
            holder.itemView.layoutParams = layoutParams
        }
        // The item view is itself the ImageView carrying this id, so the lookup returns the root
        // view.
        val item = holder.findView<ImageView>(R.id.publisher_add_item)

        item.setImageResource(data.imageResId)
        // Each bind replaces the earlier listener. layoutPosition is read when the click happens,
        // so it reflects moves made after binding.
        item.setOnClickListener {
            mOnViewClickListener?.onViewClick(it, data, holder.layoutPosition)
        }
    }
}
