package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.widget.LaputaViewHolder

/**
 * Fallback for an item type no builder knows: an empty row of zero height, so the row takes no
 * space in the list and shows nothing.
 */
class UnknownItemBuilder : BaseItemBuilder<BaseData>() {

    override fun getItemView(context: Context, parent: ViewGroup): View {
        return View(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        }
    }

    override fun boundDataToItem(
        context: Context,
        holder: LaputaViewHolder,
        data: BaseData,
        mOnViewClickListener: OnViewClickListener?,
        mRVScrollListen: RecyclerView.OnScrollListener?,
        businessId: Int,
        tabName: String,
        third_id: String,
        itemStyle: ItemStyle?
    ) {
        // Nothing to show for an unknown type.
    }
}
