/*
 * Binds a trending discussion topic to a list row. getItemView inflates the row layout, and
 * boundDataToItem fills in the topic title and its discussion count from DiscussionItemData. The
 * listener, business, tab and style parameters are accepted but not used here.
 */
package com.tencent.dorlevel.navigation.subarea.itembuilder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.subarea.model.DiscussionItemData
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.builder.BaseItemBuilder
import com.tencent.dorlevel.widget.LaputaViewHolder

/**
 * 热门讨论话题
 */
class DiscussionItemBuilder : BaseItemBuilder<DiscussionItemData>() {
    /**
     * Passing attachToRoot as false lets the parent supply layout params while the RecyclerView
     * handles attaching the row itself.
     */
    override fun getItemView(context: Context, parent: ViewGroup)
            = LayoutInflater.from(context).inflate(R.layout.item_discussion, parent, false)

    /**
     * A count of exactly zero shows the literal "0" without calling the formatter, and any other
     * count goes through ConvertUtil.
     */
    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: DiscussionItemData, mOnViewClickListener: OnViewClickListener?, mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {
        (holder.findView(R.id.discussion_title) as TextView).text = data.title
        (holder.findView(R.id.tv_discuss_count) as TextView).text =
                if (data.discussCount == 0L) "0"
                else ConvertUtil.number2StringForPlayNumber(data.discussCount)
    }
}
