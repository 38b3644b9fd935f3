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
import com.tencent.dorlevel.view.data.SearchEntranceData

/**
 * The search entrance row (type 95): the top work's cover, the category name and the ranking name; a tap on
 * the title opens the category (catalogUrl), on the subtitle the ranking (rankingUrl).
 */
class SearchEntranceItemBuilder : BaseItemBuilder<SearchEntranceData>() {

    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.uikit_item_cover_text, parent, false)
    }

    override fun boundDataToItem(
        context: Context,
        holder: LaputaViewHolder,
        data: SearchEntranceData,
        mOnViewClickListener: OnViewClickListener?,
        mRVScrollListen: RecyclerView.OnScrollListener?,
        businessId: Int,
        tabName: String,
        third_id: String,
        itemStyle: ItemStyle?
    ) {
        holder.findView<SimpleDraweeView>(R.id.uikit_item_cover).setImageURI(data.topWorkCover)
        holder.findView<TextView>(R.id.uikit_item_title).apply {
            text = data.catalogName
            setOnClickListener { if (data.catalogUrl.isNotEmpty()) Router.buildRelative(data.catalogUrl).go(context) }
        }
        holder.findView<TextView>(R.id.uikit_item_subtitle).apply {
            text = data.rankingName
            setOnClickListener { if (data.rankingUrl.isNotEmpty()) Router.buildRelative(data.rankingUrl).go(context) }
        }
    }
}
