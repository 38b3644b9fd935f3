/*
 * Builds list-item view holders for two view types in two steps: getItemView first inflates a
 * layout chosen by the view type, then create wraps that view in the holder for the same type.
 * Both when-blocks therefore have to list the same types.
 */
package com.tencent.dorlevel.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tencent.nijigen.R
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder
import com.tencent.dorlevel.feedlist.holder.ViewHolderCreator
import com.tencent.dorlevel.list.framework.GlobalViewHolderCreator
import com.tencent.dorlevel.msgCenter.ChatItemViewHolder
import com.tencent.dorlevel.msgCenter.MsgEntranceViewHolder

class MessageTabItemRegister : ViewHolderCreator {

    override fun create(context: Context?, parent: ViewGroup, viewType: Int): BaseViewHolder<*>? {
        var viewHolder: BaseViewHolder<*>? = null
        val view = getItemView(parent, viewType)
        // An unknown type gives no view, so no holder is built; for example, type 99 leaves
        // viewHolder null and create returns null.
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
        43 -> GlobalViewHolderCreator.createView(parent, R.layout.item_chat)
        47 -> GlobalViewHolderCreator.createView(parent, R.layout.layout_msg_tab_header)
        else -> null
    }

}
