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
import com.tencent.dorlevel.view.data.RecommendTipData

/**
 * The recommend tab's tip row (type 34). The tip of type 2 is removed on login
 * (RecommendFragmentAccountStateHandler), so it asks the user to log in; a tap goes to the list's listener.
 */
class RecommendTipItemBuilder : BaseItemBuilder<RecommendTipData>() {

    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.uikit_item_hint, parent, false)
    }

    override fun boundDataToItem(
        context: Context,
        holder: LaputaViewHolder,
        data: RecommendTipData,
        mOnViewClickListener: OnViewClickListener?,
        mRVScrollListen: RecyclerView.OnScrollListener?,
        businessId: Int,
        tabName: String,
        third_id: String,
        itemStyle: ItemStyle?
    ) {
        val hint = holder.findView<TextView>(R.id.uikit_item_hint)
        hint.setText(R.string.uikit_recommend_tip_login)
        hint.setOnClickListener { mOnViewClickListener?.onViewClick(it, data, holder.adapterPosition) }
    }
}
