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
import com.tencent.dorlevel.view.data.GuessYouChasingItemData

/**
 * One cell of the "guess you are chasing" row (type 65): cover, name and the chapter reached; a tap opens
 * videoDetailUrl when the item has one, else goes to the listener.
 */
class GuessYouChasingItemBuilder : BaseItemBuilder<GuessYouChasingItemData>() {

    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.uikit_item_grid_cell, parent, false)
    }

    override fun boundDataToItem(
        context: Context,
        holder: LaputaViewHolder,
        data: GuessYouChasingItemData,
        mOnViewClickListener: OnViewClickListener?,
        mRVScrollListen: RecyclerView.OnScrollListener?,
        businessId: Int,
        tabName: String,
        third_id: String,
        itemStyle: ItemStyle?
    ) {
        holder.findView<SimpleDraweeView>(R.id.uikit_item_cover).setImageURI(data.coverUrl)
        holder.findView<TextView>(R.id.uikit_item_title).text = data.comicName
        holder.itemView.setOnClickListener {
            if (data.videoDetailUrl.isNotEmpty()) Router.buildRelative(data.videoDetailUrl).go(context)
            else mOnViewClickListener?.onViewClick(it, data, holder.adapterPosition)
        }
    }
}
