package com.tencent.nijigen.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tencent.nijigen.R
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder
import com.tencent.nijigen.list.framework.IListItemCreator
import com.tencent.nijigen.list.framework.inflateAsViewHolderRootView
import com.tencent.nijigen.msgCenter.ChatItemViewHolder
import com.tencent.nijigen.msgCenter.MsgEntranceViewHolder

class MessageTabItemRegister : IListItemCreator {

    /**
     * Returns null for any viewType other than 43 or 47. A new type needs a case here and a layout
     * in getItemView, because a holder is only built once a view exists.
     */
    override fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseViewHolder<*>? {
        var viewHolder: BaseViewHolder<*>? = null
        val view = getItemView(parent, viewType)
        if (view != null) {
            viewHolder = when (viewType) {
                43 -> ChatItemViewHolder(view)
                47 -> MsgEntranceViewHolder(view)
                else -> null
            }
        }
        return viewHolder
    }

    private fun getItemView(parent: ViewGroup, viewType: Int): View?
            = when (viewType) {
        43 -> parent.inflateAsViewHolderRootView(R.layout.item_chat)
        47 -> parent.inflateAsViewHolderRootView(R.layout.layout_msg_tab_header)
        else -> null
    }

}
