package com.tencent.nijigen.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tencent.nijigen.R
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder
import com.tencent.nijigen.list.framework.IListItemCreator
import com.tencent.dorlevel.feedlist.holder.ViewHolders
import com.tencent.nijigen.navigation.subarea.viewholder.HotChannelItemViewHolder
import com.tencent.nijigen.navigation.subarea.viewholder.HotChannelViewHolder
import com.tencent.nijigen.navigation.subarea.viewholder.MyChannelViewHolder
import com.tencent.nijigen.navigation.subarea.viewholder.RecommendChannelCollectionViewHolder
import com.tencent.nijigen.navigation.subarea.viewholder.RecommendChannelItemViewHolder
import com.tencent.nijigen.navigation.subarea.viewholder.SubscribedChannelViewHolder

class SubareaListItemRegister : IListItemCreator {
    /**
     * Both whens must list the same types. A type that gets a view but has no holder branch
     * inflates a layout that is then thrown away, and the caller gets null.
     */
    override fun createViewHolder(context: Context?, parent: ViewGroup, viewType: Int): BaseViewHolder<*>? {
        var viewHolder:BaseViewHolder<*>? = null
        // Inside run, this is the inflated view, which is passed to the holder constructor.
        getItemView(parent, viewType)?.run {
            when (viewType) {
                2046 -> viewHolder = RecommendChannelItemViewHolder(this)
                2047 -> viewHolder = SubscribedChannelViewHolder(this)
                2048 -> viewHolder = HotChannelViewHolder(this)
                2049 -> viewHolder = HotChannelItemViewHolder(this)
                2050 -> viewHolder = RecommendChannelCollectionViewHolder(this)
                2051 -> {
                    viewHolder = MyChannelViewHolder(this)
                }
                else -> {
                }
            }
        }
        return viewHolder
    }

    /**
     * Inflates only for 2046–2051. Any other type returns null without inflating, so
     * createViewHolder returns null.
     */
    private fun getItemView(parent: ViewGroup, viewType: Int): View? {
        return when (viewType) {
            2046 -> ViewHolders.create(parent, R.layout.recommend_channel_item)
            2047 -> ViewHolders.create(parent, R.layout.subarea_my_channel_item)
            2048 -> ViewHolders.create(parent, R.layout.subarea_hot_channel_item)
            2049 -> ViewHolders.create(parent, R.layout.subarea_hot_channel_child_item)
            2050 -> ViewHolders.create(parent, R.layout.subarea_recom_channel)
            2051 -> {
                ViewHolders.create(parent, R.layout.subarea_my_channel)
            }
            else -> null
        }
    }
}
