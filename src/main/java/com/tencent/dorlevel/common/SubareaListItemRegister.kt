/*
 * Builds view holders for the subarea channel list. getItemView inflates the layout matching a
 * view type through GlobalViewHolderCreator, and create wraps that view in the holder class for
 * the same type. Both methods switch on the same four types (2046, 2047, 2050, 2051), so the two
 * tables must stay in step. A type present in only one of them ends with a null holder.
 */
package com.tencent.dorlevel.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder
import com.tencent.dorlevel.feedlist.holder.ViewHolderCreator
import com.tencent.dorlevel.list.framework.GlobalViewHolderCreator
import com.tencent.dorlevel.navigation.subarea.viewholder.MyChannelViewHolder
import com.tencent.nijigen.navigation.subarea.viewholder.RecommendChannelCollectionViewHolder
import com.tencent.dorlevel.navigation.subarea.viewholder.RecommendChannelItemViewHolder
import com.tencent.nijigen.navigation.subarea.viewholder.SubscribedChannelViewHolder

class SubareaListItemRegister : ViewHolderCreator {
    override fun create(context: Context?, parent: ViewGroup, viewType: Int): BaseViewHolder<*>? {
        var viewHolder:BaseViewHolder<*>? = null
        // An unknown type gives a null view here, so the when is skipped and create returns null.
        getItemView(parent, viewType)?.run {
            // Each case must match a case in getItemView. For example, 2050 inflates
            // subarea_recom_channel and is wrapped by RecommendChannelCollectionViewHolder.
            when (viewType) {
                2046 -> viewHolder = RecommendChannelItemViewHolder(this)
                2047 -> viewHolder = SubscribedChannelViewHolder(this)
                2050 -> viewHolder = RecommendChannelCollectionViewHolder(this)
                2051 -> {
                    viewHolder = MyChannelViewHolder(this)
                }
                else -> {
                }
            }
        }
        // Null when the type has no layout in getItemView or no case in the when above.
        return viewHolder
    }

    private fun getItemView(parent: ViewGroup, viewType: Int): View? {
        // Returns null for any type outside the four mapped here, which is what makes create
        // return null for that type.
        return when (viewType) {
            2046 -> GlobalViewHolderCreator.createView(parent, R.layout.recommend_channel_item)
            2047 -> GlobalViewHolderCreator.createView(parent, R.layout.subarea_my_channel_item)
            2050 -> GlobalViewHolderCreator.createView(parent, R.layout.subarea_recom_channel)
            2051 -> {
                GlobalViewHolderCreator.createView(parent, R.layout.subarea_my_channel)
            }
            else -> null
        }
    }
}
