/*
 * Maps profile-collection list view types to view holders in two steps: getItemView makes the item
 * view for the type, then create wraps it in the holder for that same type. An unknown type
 * returns null. Types 72, 73 and 74 share one layout and one holder class. Type 44 is built as a
 * view object in code instead of being inflated from a layout.
 */
package com.tencent.dorlevel.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.SUItemViewProfileCollectPrivateSwitch
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder
import com.tencent.dorlevel.feedlist.holder.ViewHolderCreator
import com.tencent.dorlevel.list.framework.GlobalViewHolderCreator
import com.tencent.nijigen.navigation.profile.collect.ProfileCollectBottomHintItemViewHolder
import com.tencent.dorlevel.navigation.profile.collect.ProfileCollectHeaderViewHolder
import com.tencent.nijigen.navigation.profile.collect.ProfileCollectMediaPostItemViewHolder
import com.tencent.nijigen.navigation.profile.collect.ProfileCollectPrivateSwitchViewHolder
import com.tencent.nijigen.navigation.profile.collect.ProfileCollectTextPostItemViewHolder

class ProfileCollectItemRegister : ViewHolderCreator {

    override fun create(context: Context?, parent: ViewGroup, viewType: Int): BaseViewHolder<*>? {
        var viewHolder: BaseViewHolder<*>? = null
        // A null context falls back to the parent's context, because getItemView needs a non-null
        // Context to build the type 44 view.
        val view = getItemView(context ?: parent.context, parent, viewType)
        if (view != null) {
            viewHolder = when (viewType) {
                10 -> ProfileCollectBottomHintItemViewHolder(view)
                22 -> ProfileCollectHeaderViewHolder(view)
                44 -> ProfileCollectPrivateSwitchViewHolder(view)
                72, 73,
                74 -> ProfileCollectMediaPostItemViewHolder(view)
                2061 -> ProfileCollectTextPostItemViewHolder(view)
                else -> null
            }
        }
        return viewHolder
    }

    /**
     * Every type listed here must also appear in create's when, or its view is built and then
     * dropped, leaving a null holder.
     */
    private fun getItemView(context: Context, parent: ViewGroup, viewType: Int): View? = when (viewType) {
        10 -> GlobalViewHolderCreator.createView(parent, R.layout.base_post_to_bottom_hint)
        22 -> GlobalViewHolderCreator.createView(parent, R.layout.profile_collect_list_item)
        44 -> SUItemViewProfileCollectPrivateSwitch(context)
        72, 73, 74 -> {
            GlobalViewHolderCreator.createView(parent, R.layout.item_ranking_media)
        }
        2061 -> GlobalViewHolderCreator.createView(parent, R.layout.item_ranking_text_new)
        else -> null
    }
}
