/*
 * Inflates the item_ranking_text_new layout and fills it from a PostData by reusing the parent's
 * ranking binding, then adding the formatted view count and the post content text.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.LaputaViewHolder

/**
 * 新排名 文本
 */
class RankingTextNewItemBuilder : RankingTextItemBuilder() {

    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.item_ranking_text_new, parent, false)
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: PostData, mOnViewClickListener: OnViewClickListener?, mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int, tabName: String, third_id: String,itemStyle:ItemStyle?) {
        // The shared ranking fields and click handling are bound by the parent first; the two text
        // views below are this layout's own additions.
        super.bindRankingData(holder, data, tabName, mOnViewClickListener)
        (holder.findView(R.id.post_view_count) as TextView).text = ConvertUtil.number2String(data.viewCount)
        (holder.findView(R.id.post_content) as TextView).text = data.content
    }

}
