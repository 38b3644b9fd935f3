/*
 * Inflates a title_drop_list_item row and copies a TagItemData's text and checked flag onto its
 * CheckedTextView. The click listener, scroll listener, business id, tab name, third id and style
 * arguments are not used.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.TagItemData
import com.tencent.dorlevel.widget.LaputaViewHolder

class TagItemBuilder : BaseItemBuilder<TagItemData>() {

    override fun getItemView(context: Context,parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.title_drop_list_item,parent,false)
    }

    override fun boundDataToItem(context: Context,holder: LaputaViewHolder,data: TagItemData
                                 , mOnViewClickListener: OnViewClickListener?
                                 , mRVScrollListen: RecyclerView.OnScrollListener?
                                 , businessId: Int, tabName: String, third_id: String
                                 , itemStyle: ItemStyle?) {
        val title = (holder.findView(R.id.item_text) as CheckedTextView)
        title.text = data.text
        // The checked state is assigned on every bind, both true and false, so a recycled row
        // never keeps the previous item's check mark.
        title.isChecked = data.checked
    }
}
