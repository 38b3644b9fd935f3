package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.router.Router
import com.tencent.dorlevel.utils.extensions.PreferenceExt
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.RecommendTabOperateData
import com.tencent.dorlevel.widget.LaputaViewHolder

/**
 * The recommend tab's operation row (type 44, RecommendTabOperateData): the big activity strip's text; a tap
 * opens its page. The id of a strip taken off the list is kept ([setLocalBannerId]).
 */
class RecommendTabOperatorItemBuilder : BaseItemBuilder<RecommendTabOperateData>() {

    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.uikit_item_hint, parent, false)
    }

    override fun boundDataToItem(
        context: Context,
        holder: LaputaViewHolder,
        data: RecommendTabOperateData,
        mOnViewClickListener: OnViewClickListener?,
        mRVScrollListen: RecyclerView.OnScrollListener?,
        businessId: Int,
        tabName: String,
        third_id: String,
        itemStyle: ItemStyle?
    ) {
        val strip = data.operationBannerData
        val hint = holder.findView<TextView>(R.id.uikit_item_hint)
        hint.text = strip?.notificationText ?: ""
        hint.setOnClickListener {
            if (!strip?.url.isNullOrEmpty()) Router.buildRelative(strip!!.url).go(context)
        }
    }

    companion object {
        fun setLocalBannerId(id: String) = PreferenceExt.setValue("recommend_tab_operate", "local_banner_id", id)
    }
}
