package com.tencent.dorlevel.view.builder

import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.LaputaViewHolder

/**
 * Base of the ranking list's post rows (RankingTextNewItemBuilder, RankingMediaItemBuilder): the parts
 * every ranking row shares. A tap on the row goes to the list's listener with the post and its position.
 */
abstract class RankingTextItemBuilder : BaseItemBuilder<PostData>() {

    protected fun boundCommonToItem(holder: LaputaViewHolder, data: PostData, listener: OnViewClickListener?) {
        holder.itemView.setOnClickListener { listener?.onViewClick(it, data, holder.adapterPosition) }
    }

    /** The ranking rows of a tab ([tabName]) bind the same shared parts. */
    protected fun bindRankingData(holder: LaputaViewHolder, data: PostData, tabName: String, listener: OnViewClickListener?) {
        boundCommonToItem(holder, data, listener)
    }
}
