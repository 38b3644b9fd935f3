/*
 * Supplies a loading row for a list. getItemView inflates the base_post_loading layout, and the
 * row shows that layout unchanged whatever BaseData it is given.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.widget.LaputaViewHolder

class PostLoadingItemBuilder: BaseItemBuilder<BaseData>() {

    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.base_post_loading, parent, false)
    }

    /**
     * The body is empty, so the data, listeners, businessId, tabName, third_id and itemStyle are
     * all ignored, and nothing on the row is changed per position.
     */
    override fun boundDataToItem(context: Context,
            holder: LaputaViewHolder,
            data: BaseData,
            mOnViewClickListener: OnViewClickListener?,
            mRVScrollListen: RecyclerView.OnScrollListener?,
            businessId: Int,
            tabName: String,
            third_id: String,
            itemStyle: ItemStyle?) {

    }
}
