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
import com.tencent.dorlevel.view.data.ComplexUserData

/**
 * A user row (type 90): avatar, nick and introduction; a tap opens the user's homeUrl, or goes to the
 * listener when it is empty.
 */
class ComplexUserItemBuilder : BaseItemBuilder<ComplexUserData>() {

    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.uikit_item_cover_text, parent, false)
    }

    override fun boundDataToItem(
        context: Context,
        holder: LaputaViewHolder,
        data: ComplexUserData,
        mOnViewClickListener: OnViewClickListener?,
        mRVScrollListen: RecyclerView.OnScrollListener?,
        businessId: Int,
        tabName: String,
        third_id: String,
        itemStyle: ItemStyle?
    ) {
        holder.findView<SimpleDraweeView>(R.id.uikit_item_cover).setImageURI(data.headUrl)
        holder.findView<TextView>(R.id.uikit_item_title).text = data.nick
        holder.findView<TextView>(R.id.uikit_item_subtitle).text = data.introduce
        holder.itemView.setOnClickListener {
            if (data.homeUrl.isNotEmpty()) Router.buildRelative(data.homeUrl).go(context)
            else mOnViewClickListener?.onViewClick(it, data, holder.adapterPosition)
        }
    }
}
