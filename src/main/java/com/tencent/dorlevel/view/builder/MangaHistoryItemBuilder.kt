package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.router.Router
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.widget.LaputaViewHolder
import com.tencent.dorlevel.navigation.profile.data.MangaHistoryData

/**
 * A reading-history row (type 41): cover, work name and the chapter last read; a tap opens the work's
 * jumpUrl, or goes to the listener when the item has none.
 */
class MangaHistoryItemBuilder : BaseItemBuilder<MangaHistoryData>() {

    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.uikit_item_cover_text, parent, false)
    }

    override fun boundDataToItem(
        context: Context,
        holder: LaputaViewHolder,
        data: MangaHistoryData,
        mOnViewClickListener: OnViewClickListener?,
        mRVScrollListen: RecyclerView.OnScrollListener?,
        businessId: Int,
        tabName: String,
        third_id: String,
        itemStyle: ItemStyle?
    ) {
        holder.findView<SimpleDraweeView>(R.id.uikit_item_cover).setImageURI(data.coverUrl)
        holder.findView<TextView>(R.id.uikit_item_title).text = data.name
        holder.findView<TextView>(R.id.uikit_item_subtitle).text = data.sectionName
        holder.itemView.setOnClickListener {
            if (data.jumpUrl.isNotEmpty()) Router.buildRelative(data.jumpUrl).go(context)
            else mOnViewClickListener?.onViewClick(it, data, holder.adapterPosition)
        }
    }
}
