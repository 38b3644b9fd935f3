package com.tencent.dorlevel.list.framework

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder
import com.tencent.dorlevel.feedlist.holder.ViewHolderFactory
import com.tencent.dorlevel.list.EmptyViewHolder

/**
 * Creates the holder of a view type through the registered ViewHolderCreators; a type no creator
 * knows gets an empty holder (an empty view), so the list still shows the other items.
 */
object GlobalViewHolderCreator {

    fun create(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return ViewHolderFactory.create(parent.context, parent, viewType) ?: EmptyViewHolder(View(parent.context))
    }

    /** The item view of layout [layoutId], inflated for [parent] (not attached to it). */
    fun createView(parent: ViewGroup, layoutId: Int): View {
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }

    /** [createView] under the other version's name. */
    fun inflateView(parent: ViewGroup, layoutId: Int): View = createView(parent, layoutId)
}
