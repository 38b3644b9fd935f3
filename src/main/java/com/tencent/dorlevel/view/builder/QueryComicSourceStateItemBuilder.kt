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
import com.tencent.dorlevel.pureReader.source.QueryComicSourceState

/**
 * The state row of the reader's change-source list (type 98): type 0 while the sources load, type 1 when
 * loading failed; a tap goes to the listener (ChangeSourceDialog queries again).
 */
class QueryComicSourceStateItemBuilder : BaseItemBuilder<QueryComicSourceState>() {

    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.uikit_item_hint, parent, false)
    }

    override fun boundDataToItem(
        context: Context,
        holder: LaputaViewHolder,
        data: QueryComicSourceState,
        mOnViewClickListener: OnViewClickListener?,
        mRVScrollListen: RecyclerView.OnScrollListener?,
        businessId: Int,
        tabName: String,
        third_id: String,
        itemStyle: ItemStyle?
    ) {
        val hint = holder.findView<TextView>(R.id.uikit_item_hint)
        hint.setText(if (data.type == 0) R.string.reader_change_source_doing else R.string.uikit_query_source_failed)
        hint.setOnClickListener {
            if (data.type != 0) mOnViewClickListener?.onViewClick(it, data, holder.adapterPosition)
        }
    }
}
