package com.tencent.dorlevel.publisher

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.publisher.audio.PublishItem
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.builder.BaseItemBuilder
import com.tencent.dorlevel.widget.LaputaViewHolder

/**
 * Item type 14: one label found by the label picker's search (AddLabelsActivity). The item carries
 * the label name in filePath and its category's name in coverPath; a click hands the item to the
 * list's listener.
 */
class PublisherItemBuilder : BaseItemBuilder<PublishItem>() {

    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.social_item_search_label, parent, false)
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: PublishItem,
                                 mOnViewClickListener: OnViewClickListener?,
                                 mRVScrollListen: RecyclerView.OnScrollListener?,
                                 businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {
        holder.findView<TextView>(R.id.social_label_name).text = data.filePath ?: ""
        holder.findView<TextView>(R.id.social_label_category).text = data.coverPath ?: ""
        holder.itemView.setOnClickListener {
            mOnViewClickListener?.onViewClick(it, data, holder.layoutPosition)
        }
    }
}
